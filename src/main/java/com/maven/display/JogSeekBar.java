/*
 * An ImageView that shows a dial bitmap rotated about the bottom centre of the view, so only the
 * upper half of the scaled image is visible, and maps the touch angle to a progress value.
 * configure() must set the resource ids before the first layout, because onLayout forces the
 * bounds to a 2:1 shape and then calls initialize once to decode and scale the bitmaps. Touches
 * are turned into an angle around the pivot, limited, stored as progress and redrawn through
 * setAngle, rotateTo, redraw and drawRotated, which paints the idle or the touched bitmap plus the
 * two time labels. The listener is told when tracking starts and stops.
 */
package com.maven.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Semicircular jog control that behaves like a seek bar.
 */
public class JogSeekBar extends ImageView {

	public static final int NO_ID = -1;
	public static final int NO_ANGLE = -1;
	public static final int ONE = 1;
	public static final int ZERO = 0;
	
	public static final String LOG_TAG = "SSH_JogSeekbar_2012.03.31_1551";
	
	/**
	 * Set only at the end of initialize; later layouts skip decoding and scaling, even after
	 * recycleBitmaps has released the bitmaps.
	 */
	boolean initialized = false;
	
	int viewWidth =0; //view size
	int viewHeight =0;
	/**
	 * widthCorrect and heightCorrect are the rotation pivot used for touch maths: the horizontal
	 * centre and, with heightCorrectFactor 2, the bottom edge (an odd height of 201 gives 100 * 2
	 * = 200).
	 */
	int widthCorrect =0; //view size correct
	int heightCorrect =0;

	Bitmap original = null;
	Bitmap tackets = null;
	
	
	boolean scaleWidth = true;
	boolean scaleHeight = true;
	
	int iTouchOriginal = 0;
	int iTouchTackets = 0;
	
	
	int widthOriginal =0;
	int heightOriginal =0;
	int widthTackets =0;
	int heightTackets =0;
	
	float scaleRWidth = 0;
	float scaleRHeight = 0;
	
	/**
	 * Doubles the vertical scale so that the resized bitmap is twice the view height, which puts
	 * the image centre on the bottom edge.
	 */
	int heightCorrectFactor = 2;
	
	float scaledWidth = 0;
	float scaledHeight = 0;
	
	Matrix matrix = new Matrix();
	Matrix resizeMatrix = new Matrix();
	
	Bitmap resizedOriginal = null;
	Bitmap resizedTackets = null;
	Bitmap modifiedBitmap = null;
	
	int originalWidth = 0;
	int originalHeight = 0;
	
	boolean showLabels = false;
	int iTouchBackgroundOriginal = 0;
	int iTouchTacketsBackGround = 0;
	
	
	float minAngle = 0;
	float maxAngle = 180;
	/**
	 * Evaluated once at construction from the two initialisers above, so it is 180 unless those
	 * fields are changed in code.
	 */
	float angleRange = (this.maxAngle - this.minAngle);  
	
	/**
	 * Starts equal to the 180° range, so by default one progress unit equals one degree.
	 */
	int max = (int)maxAngle;
	int progress = 0;
	
	boolean powerEnabled = true;
	int textSize = -1;
	
	String stringLeft = "0:00";
	String stringRight = "0:00";
	
	
	Bitmap bitmapRotated = null;  
	
	/**
	 * The last accepted clamped angle; ACTION_UP redraws at it and a MOVE is taken only when the
	 * angle differs from it.
	 */
	float lastAngle = 0;
	
	/**
	 * Chooses which bitmap drawRotated paints: the touched one while tracking, the idle one
	 * otherwise.
	 */
	boolean touching = false;
	
	
	/** Canvas */
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Matrix tempMatrix = new Matrix();
	/**
	 * One Canvas is reused for every frame and retargeted at bitmapRotated in drawRotated.
	 */
	Canvas canvas = new Canvas();
	Matrix rotateMatrix = new Matrix(); 
	
	JogSeekBarListener listener = null;
	
	LinearLayout.LayoutParams layoutParams = null;
	
	private boolean debug = false;
	
	
	public JogSeekBar(Context context) {
		super(context);
	}

	public JogSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public JogSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/*
	 * Gets the horizontal distance from the center of rotation.
	 */
	private float deltaX(float touchX, float pivotX){
	    return touchX - pivotX;
	}

	/*
	 * Gets the vertical distance from the center of rotation.
	 */
	private float deltaY(float viewY, float touchY){
	    return viewY - touchY;
	}
	
	/*Calculate rotateTo angle between two points*/
	private float angleOf(float viewWidthCorrect, float viewHeightCorrect, float x,
			float y) {

		// atan2 of (pivotY - y, x - pivotX) flips the screen y axis so angles grow
		// counter-clockwise: a touch to the right of the pivot gives 0, straight above gives 90,
		// to the left gives 180.
		float angle = (float) (Math.atan2(deltaY(viewHeightCorrect, y), deltaX(x, viewWidthCorrect)) * 180
				/ Math.PI);
		// Maps atan2's range of -180..180 to 0..360, so a touch below and left of the pivot gives
		// -170 + 360 = 190 rather than -170.
		if (angle < ZERO) {
			angle = (angle+360);
		}

		return angle;
	}
	
	private String minutes(int totalSeconds){
		int total = totalSeconds;		
		String minutes = Integer.toString(total/60);
		return minutes;
	}
	
	/**
	 * Pads the remainder to two digits, so 65 seconds gives "05" here and "1" from minutes(),
	 * which the setters join as "1:05".
	 */
	private String seconds(int totalSeconds){
		int total = totalSeconds;	
		String seconds = Integer.toString(total%60);
		int i =0;
		int len = seconds.length();
		
		String secondsNew ="";
		for (i=2; i>len; i--){
			secondsNew = "0" + secondsNew;
		}
		secondsNew += seconds;
		return secondsNew;
	}

	/*Start Rotating Bitmap*/
	private void drawRotated(int canvasHeight , float angle){

		long startTime = System.currentTimeMillis();
		
		// The bitmap is reused between frames, so it is cleared first or the previous rotation
		// would remain under the new one.
		bitmapRotated.eraseColor(Color.TRANSPARENT);
		
		canvas.setBitmap(bitmapRotated);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		rotateMatrix.reset();
		// Rotates about the bottom centre of the view, which is the centre of the resized image
		// when both scale flags are set.
		rotateMatrix.postRotate(angle,viewWidth/2,viewHeight);
		
		long startTime1 = System.currentTimeMillis();
		logInfo("-Time1: " + (startTime1-startTime));
		if(touching){
			canvas.drawBitmap(
					resizedTackets, rotateMatrix, paint);
			
		}else{
			canvas.drawBitmap(
					resizedOriginal, rotateMatrix, paint);
			
		}
		long startTime2 = System.currentTimeMillis();
		logInfo("-Time2: " + (startTime2-startTime));
		// The label radii come from the scaled image size, so radiusY equals the view height when
		// height scaling is on and the labels sit just above the bottom edge.
		drawTimeLabels(canvas, paint, (int)(scaledWidth/2.0F), (int)(scaledHeight/2.0F),  
				stringLeft,stringRight,false);
		long startTime3 = System.currentTimeMillis();
		logInfo("-Time3: " + (startTime3-startTime));
	}

	/*Mandatory init like a contructor ; initialize all params*/
	private void initialize(int width, int height) {
		// Runs its body only once, because onLayout calls it on every layout pass.
		if(!initialized){
			logInfo("init()");
			applyLayoutParams(width, height);
			viewWidth = width; //X
			viewHeight = height; //Y
			
			widthCorrect =  viewWidth / 2;
			heightCorrect =  (viewHeight / 2) * heightCorrectFactor;
			
			
			this.setScaleType(ScaleType.MATRIX);
			BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
			factoryOptions.inPurgeable = true;
			factoryOptions.inDither = true;
			factoryOptions.inSampleSize = 1;
			
			// Uses the ids stored by configure, so configure has to run before the view is first
			// laid out.
			original = BitmapFactory.decodeResource(getResources(), iTouchOriginal, factoryOptions);
			tackets = BitmapFactory.decodeResource(getResources(), iTouchTackets, factoryOptions);
			
			 
			 widthOriginal = original.getWidth(); //Original
			 heightOriginal = original.getHeight(); //Original
			 
			 widthTackets = tackets.getWidth(); //Original
			 heightTackets = tackets.getHeight(); //Original
			 
			 
			 scaleRWidth = ((float)viewWidth/(float)widthOriginal);
			 // With the factor of 2, a 100 px tall view and a 50 px image give 100 / 50 * 2 = 4,
			 // so the image becomes 200 px tall.
			 scaleRHeight = ((float)viewHeight/(float)heightOriginal)*heightCorrectFactor;
			 
			 /*Size on screen*/
			 
			 scaledWidth = widthOriginal * scaleRWidth;
			 scaledHeight = heightOriginal * scaleRHeight;
			 
			 resizeMatrix.reset();
			 
			 // scaledWidth and scaledHeight above always use both ratios, even when a flag leaves
			 // one axis unscaled here, so touch radii and label positions assume full scaling.
			 if((scaleWidth) && (scaleHeight)){
					resizeMatrix.postScale(scaleRWidth, scaleRHeight);
				}
			 else	if(scaleHeight){
				 resizeMatrix.postScale(1, scaleRHeight);
			 }
			 else	if(scaleWidth){
				 resizeMatrix.postScale(scaleRWidth, 1);
			 }
			 else{
				 resizeMatrix.postScale(1, 1);
			 }
			
			resizedOriginal = Bitmap.createBitmap(original, 0, 0, widthOriginal,
						heightOriginal, resizeMatrix, true);
			
			resizedTackets = Bitmap.createBitmap(tackets, 0, 0, widthTackets,
					heightTackets, resizeMatrix, true);
			
			// The frame bitmap matches the view size, so the parts of the rotated image that fall
			// outside it are cut off.
			bitmapRotated = Bitmap.createBitmap(viewWidth, viewHeight,
					original.getConfig());
			
			
			try{
				setBackgroundResource(iTouchBackgroundOriginal);
			}catch(Exception e){
				logError ("Invalid iTouchBackgroundOriginal Id");
			}

			
			ViewGroup.LayoutParams params = getLayoutParams();
			originalWidth = params.width;
			originalHeight = params.height;

			// 360 is above maxAngle, so setAngle limits it to 180 and the first frame is drawn
			// with a 180° rotation.
			setAngle(360);
			
			
			logInfo("Init() width:" + viewWidth + ",height:" + viewHeight + ",widthCorrect:"
					+ widthCorrect + ",heightCorrect:" + heightCorrect);
			
			initialized = true;
		}else{
			logInfo("Already Init()");
		}
	}

	private void drawTimeLabels(Canvas canvas, Paint paint, int radiusX,int radiusY,String left,String right,boolean showGuides) {
		
		Path path = new Path();
		
		// For radiusX = 200: labels sit 20 px above radiusY, each path starts 81.6 px in from its
		// outer edge and stops 42.6 px from the centre.
		float radiusFactorY = (float)(radiusX/10.0); /*For show tackets from very bottom of view*/
		float innerTextOffset = (float)((radiusX)/(4.7)); /*Text offset from the center*/
		float outerTextOffset = (float)((radiusX)/(2.45)); /*Text offset from the outer edge*/
		
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		paint.setStrokeWidth((float) 1.0);  
		
		
		// -1 is the value meaning no size was set through setStringSize; the text size then
		// follows the radius, for example 20 for radiusX 200.
		if (textSize == -1) {
			paint.setTextSize((int) (radiusX / 10));
		} else {
			paint.setTextSize(textSize);
		}

		//Left side
		
		path.reset();
		path.moveTo(0+outerTextOffset, radiusY - radiusFactorY);
		path.lineTo(radiusX - innerTextOffset, radiusY - radiusFactorY);
		
		if (showGuides) {
			paint.setColor(Color.GREEN);
			canvas.drawPath(path, paint);
		}
		
		paint.setColor(Color.WHITE);
		// Right alignment on the left path pushes the left label toward the centre, and the right
		// label uses left alignment for the mirror effect.
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawTextOnPath(left, path, 0, 0, paint);
		
		//Right side
		
		
		path.reset();
		path.moveTo(radiusX + innerTextOffset, radiusY- radiusFactorY);
		path.lineTo(radiusX * 2 - outerTextOffset, radiusY - radiusFactorY);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.LEFT);
		canvas.drawTextOnPath(right, path, 0, 0, paint);
		
		if (showGuides) {
			paint.setColor(Color.GREEN);
			canvas.drawPath(path, paint);
		}
		
		if (showGuides) {
			//center
			path.reset();
			path.moveTo(radiusX, 0.0F);
			path.lineTo(radiusX, radiusY);
			canvas.drawPath(path, paint);
		}
		
		path.close();
		
	}
	
	private void drawLeftLabel(Canvas canvas,Paint paint,int middleX,int topY, int startY, String left,boolean showGuides) {
		
		Path path = new Path();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		path.moveTo(startY, middleX);
		path.cubicTo(startY, topY, startY, startY, middleX, startY);
		
		paint.setColor(Color.GREEN);
		paint.setStrokeWidth((float) 1.0);
		if (showGuides) {
			canvas.drawPath(path, paint);
		}
		
		paint.setTextSize(textSize);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.LEFT);
		canvas.drawTextOnPath(left, path, 0, 0, paint);
		path.close();
	}
	
	private void drawRightLabel(Canvas canvas,Paint paint,int middleX,int topY, int startY, String right,boolean showGuides) {
		Path path = new Path();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		path.moveTo(middleX, startY);		
		path.cubicTo(middleX, startY, middleX*2-startY, startY, middleX*2-startY, topY);
		
		
		paint.setColor(Color.GREEN);
		paint.setStrokeWidth((float) 1.0);
		if (showGuides) {
			canvas.drawPath(path, paint);
		}
		
		paint.setTextSize(textSize);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawTextOnPath(right, path, 0, 0, paint);
		path.close();
	}

	private void drawDualLabels(Canvas canvas,Paint paint,int middleX,int topY, int startY, String left,String right,boolean showGuides) {
		
		
		Path path = new Path();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);

		paint.setColor(Color.GREEN);
		paint.setStrokeWidth((float) 1.0);
		
		
		paint.setTextSize(textSize);
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		
		
		//left
		path.moveTo(startY, topY);
		path.cubicTo(startY, topY, startY, startY, middleX, startY);
		paint.setTextAlign(Paint.Align.LEFT);
		canvas.drawTextOnPath(left, path, 0, 0, paint);
		path.reset();
		
		//right
		path.moveTo(middleX, startY);
		path.cubicTo(middleX, startY, middleX*2-startY, startY, middleX*2-startY, topY);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawTextOnPath(right, path, 0, 0, paint);
		
		if (showGuides) {
			canvas.drawPath(path, paint);
		}
		path.close();
	}



	private void logInfo(String message) {
		if(debug){
		    Log.i(LOG_TAG, message);
		}
	}
	
	private boolean isInRotateScope(float valueY) {
	    logInfo("canRotateScope :" + valueY);
	    
		// The value is the height above the pivot, so touches up to 10 px below the bottom line
		// still count; inside a 2:1 view almost every touch passes.
		if(valueY > -10){
	    	return true;
	    }
		return false;
	}
	
	private boolean isBeyondRadius(float x2,float y2, float x1, float y1, float maxDis) {

	    // Absolute differences feed a plain Euclidean distance; the check is strict, so a touch
	    // exactly at maxDis is not beyond.
	    float dx = x2<x1 ? x1-x2 : x2-x1; 
	    float dy = y2<y1 ? y1-y2 : y2-y1; 

	    float distance = (float) Math.sqrt((Math.pow(dx, 2) + Math.pow(dy, 2)));
	    
	    logInfo("dis:" + distance + "," + maxDis);    
	    
	    if(distance > maxDis){
	    	return true;
	    }
	    
		return false;
	}
	/*Method designed for rotation bitmap angle*/
	private void rotateTo(float angle) {
		// An angle of 0 becomes a 360° rotation (no visible turn) and 90 becomes 270.
		redraw(360.0F - angle);
	}

	
	
	
	/*angle 0 - 360 degree*/
	private void redraw(float angle) {
		/*Main function:rotate Bitmap*/
		long startTime = System.currentTimeMillis();
		logInfo("time1:" + (System.currentTimeMillis()-startTime));
		
		// After recycleBitmaps original is null, so this branch only logs instead of drawing with
		// released bitmaps.
		if(original != null){

			drawRotated(viewHeight/2, angle); 
			setImageBitmap(bitmapRotated);
		}else{
			logError("Error Bitmap Show");
		}
	}
	
	/* angle 0 - 360 degree */
	private void setAngle(float angle) {
		// Limits every requested angle to 0..180 before drawing, which is also what limits touch
		// angles between 220 and 300 that clampAngle passes through.
		if (angle < this.minAngle) {
			angle = this.minAngle;
		} else if (angle > this.maxAngle) {
			angle = this.maxAngle;
		}
		rotateTo(angle); // reverse it so that it rotates counter-clockwise.
	}

	
	/*Add any restrictions*/
	private float clampAngle(float angle) {
	    // Above 300 means just below the right end of the arc and snaps to 0; 180 to 220 is just
	    // below the left end and snaps to 180. Values of 300, 220 or below stay as they are.
	    if (angle > 300) {
			angle = 0;
		} else if (angle < 220 && angle > 180) {
			angle = 180;
		}
		return angle;
	}
	

	/**
	 * Sets the maximum value of the slider; the default value is the full 180°.
	 */
	public void setMax(int max) {
		this.max = max;
	}

	/**
	 * 
	 * Sets the listener notified of touch tracking.
	 */
	public void setOnSeekBarChangeListener(JogSeekBarListener listener) {
		this.listener = listener;
	}

	/**
	 * Sets the progress amount.
	 */
	public void setProgress(int progress) {

		this.progress = progress;
		// With max 180: progress 0 gives angle 180, progress 45 gives 135, and progress 180 gives
		// 0. A max of 0 divides by zero.
		setAngle(180 - progress * this.angleRange / this.max);
	}

	/**
	 * Gets the maximum progress (AKA the perimeter of the arc).
	 */
	public int getMax() {
		return max;
	}

	/*
	 * REMAINING = MAX - PROGRESS
	 */
	public int getRemaining() {
		// With max 180 and progress 50 this returns 130; no check keeps progress within 0..max.
		return max - progress;
	}

	public boolean recycleBitmaps() {
		boolean recycled = false;
		// Only the source and resized bitmaps are released, and only when both originals are
		// present; bitmapRotated is kept.
		if (original != null && resizedOriginal != null) {
			
			resizedOriginal.recycle();
			resizedOriginal = null;
			
			original.recycle();
			original = null;

			resizedTackets.recycle();
			resizedTackets = null;

			tackets.recycle();
			tackets = null;

			recycled = true;
		
		}
		return recycled;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		
		int new_right = right, new_top = top;

		// Too narrow for 2:1: with left and top 0, right 400 and bottom 300, the top moves to 300
		// - 200 = 100, giving 400 x 200.
		if (new_right < bottom * 2) {
			new_top = bottom - new_right / 2;
		} else {
			// Too wide: this sets new_right to bottom * 2, so right 800 and bottom 300 becomes 600
			// x 300.
			new_right -= new_right - bottom * 2;
		}
		
		/*Lock View size always as 2x1*/
		initialize(new_right - left, bottom - new_top);
		
		// The adjusted bounds go to the superclass so that the image is laid out at the same 2:1
		// size given to initialize.
		super.onLayout(changed, left, new_top, new_right, bottom);
	}

	private void applyLayoutParams(int width, int height) {
		layoutParams = new LinearLayout.LayoutParams(width, height);
		// Stores fixed-size LinearLayout params and posts the task, so it runs on the UI thread
		// after this layout pass instead of during it.
		post(new SeekBarLayoutTask(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		int action = event.getAction();
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:  
			logInfo("onTouchEvent DOWN");
			break;
		case MotionEvent.ACTION_MOVE:  
			logInfo("onTouchEvent MOVE");
			break;
		case MotionEvent.ACTION_UP:  
			logInfo("onTouchEvent UP");
			break;
		default:
			break;
		}
		
		boolean accepted = false;
		
	    float angle = 0;
	    
		// With power disabled, every touch skips the angle handling; an UP still reaches the stop
		// callback below and the other actions go to the superclass.
		if(powerEnabled){  
			
			if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE 
					|| action == MotionEvent.ACTION_UP){
					float x = event.getX();
					float y = event.getY();
					// Positive when the touch is above the pivot line, which here is the bottom
					// edge of the view.
					float heightAbovePivot = (heightCorrect )-y;
					
					float rawAngle = angleOf(widthCorrect, heightCorrect, x,y);
					angle = clampAngle(rawAngle);
		
				
					boolean inRotateScope = isInRotateScope(heightAbovePivot);
				

					// A repeated angle is not treated as a valid move, so it falls through to the
					// superclass handler instead of being consumed. A down is taken at any angle.
					if(inRotateScope && (action == MotionEvent.ACTION_DOWN || lastAngle!=angle)){
						accepted = true;
					}
					
					//On the initial touch, only accept touches beyond the inner radius
					if(accepted){
						if(action == MotionEvent.ACTION_DOWN){
							float innerRadiusRatio = (float)0.8;
							
							
						
							// A drag may start only in the outer ring: with a 400 px image width
							// the touch must be more than 0.8 * 200 = 160 px from the pivot.
							accepted = isBeyondRadius(x,y,widthCorrect, heightCorrect, innerRadiusRatio*(scaledWidth/2.0F));
							
						 }
					}
			
			}
			
				if (accepted) {
					lastAngle = angle;
					// Converts degrees to progress: angle 90 with max 180 gives 90, and angle 45
					// with max 1000 gives 250, truncated to an int.
					progress =(int) (max * angle / angleRange);
					logError("Progress:" + progress);
					if (action == MotionEvent.ACTION_DOWN) {
						if (listener != null) {
							listener.onStartTrackingTouch(this);
						}
						// Set before setAngle so the frame drawn now already uses the touched
						// bitmap.
						touching = true;
						setAngle(angle);
						logInfo("DOWN "+angle);
						return true;
					} else if (action == MotionEvent.ACTION_MOVE) {
						touching = true;
						setAngle(angle);
						logInfo("MOVE "+angle);
						return true;
					}
				}
			
		}
		// Reached for every UP, accepted or not and powered or not, so the stop callback can fire
		// without a matching start.
		if (action == MotionEvent.ACTION_UP) {
			if (listener != null) {
				listener.onStopTrackingTouch(this);
			}
			touching = false;
			setAngle(lastAngle);
		} else {
		// A rejected DOWN or MOVE and all other actions go to the ImageView handler, whose return
		// value is passed on.
		return super.onTouchEvent(event);
		}
		return true;
	}

	public void setPowerEnabled(boolean enabled) {
		powerEnabled = enabled;
	}

	/**
	 * Converts the left string to minutes and seconds and sets it.
	 */
	public void setStringLeft(int timeInMilisec) {
		
		// Integer division drops milliseconds, so 65,999 becomes 65 and shows as "1:05"; -500
		// becomes 0 and shows "0:00".
		int secondsTemp = timeInMilisec / 1000;
		
		String minutes = null;
		String seconds = null;
		
		// Only values of -1000 ms or less give a negative second count and the "ERROR" text.
		if (secondsTemp >= 0) {
			minutes = minutes(secondsTemp);
			seconds = seconds(secondsTemp);
			stringLeft = minutes + ":" + seconds;
		} else {
			stringLeft = "ERROR";
		}
	}

	/**
	 * Converts the right string to minutes and seconds and sets it.
	 */	
	public void setStringRight(int timeInMilisec) {
		
		int secondsTemp = timeInMilisec / 1000;
		
		String minutes = null;
		String seconds = null;
		
		if (secondsTemp >= 0) {
			minutes = minutes(secondsTemp);
			seconds = seconds(secondsTemp);
			stringRight = minutes + ":" + seconds;
		} else {
			stringRight = "ERROR";
		}
	}
	
	
	/**
	 * Sets the text size which will be used for left and right labels.
	 */
	public void setStringSize(int size){
		textSize = size;
	}
	
	/**
	 * Configures variables required for the JogSeekBar component.
	 */
	public void configure(int originalId,int tacketsId,boolean scaleWidth,
			boolean scaleHeight, 
			int touchBackground,
			int tacketsBackground,
			boolean showLabels){
		
		// Only stores values; they take effect in initialize, which runs once, so calling this
		// after the first layout does not change the bitmaps.
		this.iTouchOriginal = originalId;  
		this.iTouchTackets = tacketsId;
		
		
		this.scaleWidth = scaleWidth;
		this.scaleHeight = scaleHeight;
		
		this.showLabels = showLabels;
		
		this.iTouchBackgroundOriginal = touchBackground;
		this.iTouchTacketsBackGround = tacketsBackground;
	}
	
	public void setDebug(boolean debug){
		this.debug  =  debug;
	}

	private void logError(String message) {
		if(debug){
		    Log.e(LOG_TAG, message);
		}
	}
}
