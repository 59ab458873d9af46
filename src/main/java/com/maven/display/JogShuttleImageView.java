package com.maven.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * JogShuttle ImageView
 */

public class JogShuttleImageView extends ImageView {

	// Constant define
	public static final String TAG = "SSH_JogShuttle_2012.04.25-0943";
	/**
	 * DIRECTION_FORWARD takes the input as the real angle and reports fromUser false.
	 * DIRECTION_STILL shows the magnetized real angle. NO_DIRECTION redraws without notifying the
	 * listener.
	 */
	public static final int DIRECTION_FORWARD = 1;
	public static final int DIRECTION_STILL = 0;
	public static final int NO_DIRECTION = -1;

	// Variable define

	// --- User config

	/**
	 * whether the real angle is clamped to the start/end rotate range
	 */
	private boolean clamp = true;

	/** one time initial */
	private boolean initialized = false;

	// --- base info
	/** width and height of displayed image */
	private int width = 0;
	private int height = 0;

	/** center position */
	private int centerX = 0;
	private int centerY = 0;

	/** bitmaps used */
	private Bitmap frameBitmap = null;
	private Bitmap originalBitmap = null;
	private Bitmap touchBitmap = null;

	/** whether fill parent by stretching or not */
	private boolean stretchWidth = true;
	private boolean stretchHeight = true;

	/** resource ids of the original and touched images */
	private int originalResId = 0;
	private int touchResId = 0;
	private int originalWidth = 0;
	private int originalHeight = 0;
	private int touchWidth = 0;
	private int touchHeight = 0;
	private float widthScale = 0;
	private float heightScale = 0;
	private Matrix matrix = new Matrix();
	private Bitmap scaledOriginal = null;
	private Bitmap scaledTouch = null;
	private Matrix scaleMatrix = new Matrix();

	// ---other status
	/** whether user is touching */
	private boolean touching = false;
	/** whether touchable */
	private boolean touchEnabled = false;
	/** background image id */
	private int backgroundResId = 0;
	/** extra image view id */
	private int extraResId = 0;

	/** offical real angle, encoded, float, can be negative */
	private float realAngle = 0;
	/** last input angle passed to the rotation update */
	private float lastAngle = 0;
	/** use start angle instead of start rotate */
	private boolean useStartAngle = false;
	private float startAngle = 0;
	/**
	 * angle scale relative to the 0 - 360 range
	 */
	private float angleScale = 1f;
	/** start rotation angle, in 0 - 360 range */
	private float startRotate = 10;
	/** end rotation angle, in 0 - 360 range */
	private float endRotate = 350;
	/**
	 * standard 0 degree offset using in rotation angle display i.e. when angle
	 * is 45 degree , display 45 + angleOffset degree angle relative 0 degree in
	 * unit rotation
	 */
	private float angleOffset = -180;

	/** magnet range offset */
	private float magnetOffset = 0f;
	/** magnet basical angle */
	private float magnetAngle = 180;
	private float savedAngle = 0;
	/** last rotation angle when touch */
	private float lastTouchAngle = 0;
	private boolean cantRotate = false;
	/** drawing facility */
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Canvas canvas = new Canvas();
	private Matrix rotateMatrix = new Matrix();
	/** remember last rotation for applying relative rotate */
	private float lastRotation = 0f;
	/**
	 * Package-visible so ShuttleLayoutTask can apply it after the post in setupLayoutParams.
	 */
	LinearLayout.LayoutParams layoutParams = null;

	// --- listener

	private OnAngleListener angleListener = null;

	// --- development/Debug
	/** whether output log or not */
	private boolean debug = false;

	public JogShuttleImageView(Context context) {
		super(context);
	}

	public JogShuttleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JogShuttleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void logInfo(String message) {
		if (debug) {
			Log.i(TAG, message);
		}
	}

	/**
	 * check whether angle2 falls within range1..range2. returns false when
	 * range1 and range2 are equal.
	 */
	private boolean isAngleInRange(float range1, float range2, float angle1, float angle2) {
		// Only angle2 is tested. The bounds may come in either order and both ends are inclusive,
		// so an empty range (equal bounds) never matches.
		if (range1 != range2) {
			// range1 range2 not equals
			if (!(range1 < range2)) {
				float swap = range1;
				range1 = range2;
				range2 = swap;
			}
			return (range2 >= angle2 && range1 <= angle2);
		} else {
			// range1 range2 equals
			return false;
		}
	}

	/**
	 * tell distance
	 */
	private float touchDistance(float _centerX, float _centerY, float _touchX, float _touchY) {
		// Plain Euclidean distance in view pixels.
		double distance = Math.sqrt(Math.pow(Math.abs(_centerX - _touchX), 2) + Math.pow(Math.abs(_centerY - _touchY), 2));
		logInfo("distance c:" + distance + ",w/4:" + width / 4);
		return (float) distance;
	}

	/**
	 * Without a start angle, startRotate is multiplied by angleScale because updateRotation
	 * divides the delta by it. With startRotate 10 and scale 2 the input is 20 and the real angle
	 * is 10.
	 */
	private void restoreAngle() {
		if (useStartAngle) {
			updateRotation(startAngle, DIRECTION_FORWARD);
		} else {
			updateRotation(startRotate * angleScale, DIRECTION_STILL);
		}

	}

	/**
	 * The real angle moves by the shortest arc from the previous input, so crossing 0/360 does not
	 * jump. With lastAngle 350 and input 10 the delta is -340, which becomes +20.
	 */
	private void updateRotation(float rotation, int direction) {
		boolean fromUser = false;
		float rotate = rotation;
		boolean isForward = (direction == DIRECTION_FORWARD ? true : false);
		float delta = rotate - lastAngle;
		delta = shortestArc(delta);
		realAngle += delta / angleScale;

		// The clamp applies to the accumulated real angle, not to the raw input.
		if (clamp) {
			if (realAngle < startRotate) {
				realAngle = startRotate;
			} else if (realAngle > endRotate) {
				realAngle = endRotate;
			}
		}

		// The unclamped input is stored, so the next delta is measured from where the finger was
		// and not from the clamped angle.
		lastAngle = rotate;

		logInfo("real:" + realAngle);

		// magnetize reads the realAngle field. It snaps to magnetAngle only inside ±magnetOffset.
		float magnetized = magnetize(realAngle);
		// In forward mode the drawn angle is the raw input and the magnet result is discarded.
		if (isForward) {
			// forward mode takes the given angle as real angle
			realAngle = rotate;
		} else {
			rotate = magnetized;
		}
		applyRelativeRotate(rotate);
		// angleListener must be registered before the first layout, because restoreAngle reaches
		// this call with a real direction.
		if (direction != NO_DIRECTION) {
			angleListener.onAngleChanged(rotate, !isForward ? true : fromUser);
		}
	}

	private void logError(String string) {
		if (debug) {
			Log.e(TAG, string);
		}
	}

	private float computeAngle(float centerX, float centerY, float touchX, float touchY) {
		float currentAngle = 0;
		// centerY - touchY flips screen y, so angles grow counterclockwise. A touch straight above
		// the center gives 90.
		currentAngle = (float) (Math.atan2(deltaY(centerY, touchY), deltaX(touchX, centerX)) * 180 / Math.PI);
		if (currentAngle < 0) {
			// Maps atan2's -180..180 onto 0..360.
			currentAngle = 360 + currentAngle;
		}
		return currentAngle;
	}

	private boolean isInMagnetRange(float magnet, float angle) {
		boolean magnetable = false;
		boolean cross360 = false;
		boolean cross0 = false;

		// With magnet 350 and offset 20, max wraps to 10 and the match ranges are 0..10 and
		// 330..360. With magnetOffset 0, max equals min and nothing snaps.
		float max = magnet + magnetOffset;
		cross360 = false;
		if (max > 360) {
			max = max % 360;
			cross360 = true;
		}

		float min = magnet - magnetOffset;
		cross0 = false;
		if (min < 0) {
			min = 360 + min;
			cross0 = true;
		}
		if (!cross360 && !cross0) {
			magnetable = magnetable | isAngleInRange(max, min, magnet, angle);
		} else {
			// update magnet range start to end
			magnetable = magnetable | isAngleInRange(max, 0, magnet, angle);
			magnetable = magnetable | isAngleInRange(360, min, magnet, angle);
		}
		return magnetable;
	}

	private float magnetize(float angle) {
		logInfo("magnet");
		if (isInMagnetRange(magnetAngle, realAngle)) {
			return magnetAngle;
		}
		return realAngle;
	}

	/** return a - b ( relative to x axis ) */
	private float deltaX(float a, float b) {
		return a - b;
	}

	/** Layout Relative Method */

	private void setupLayoutParams() {
		// Squares the view to its shorter side and overwrites width/height. The params are posted
		// so they are applied after the current layout pass instead of inside it.
		if (width > height) {
			layoutParams = new LinearLayout.LayoutParams(height, height);
			width = height;
		} else {
			layoutParams = new LinearLayout.LayoutParams(width, width);
			height = width;
		}
		post(new ShuttleLayoutTask(this));
	}

	private float shortestArc(float delta) {
		// A delta of 300 gives -60 and -300 gives 60. At exactly ±180 the original delta is kept.
		float mirror = 360 - Math.abs(delta);
		if (delta > 0) {
			mirror *= -1;
		}
		logInfo("mirror:" + mirror + ",legacy:" + delta);
		if (Math.abs(mirror) < Math.abs(delta)) {
			logInfo("mirror:" + mirror);
			return mirror;
		} else {
			logInfo("legacy:" + delta);
			return delta;
		}

	}

	/** return (a - b) */
	private float deltaY(float a, float b) {
		return a - b;
	}

	/** Applying relative rotate to the whole image */
	private void applyRelativeRotate(float rotate) {

		lastRotation = rotate;

		// angleOffset sets which image direction counts as 0 degrees.
		rotateImage(angleOffset + rotate);
		logInfo("Relative Rotate : " + rotate);
	}

	private void rotateImage(float rotate) {
		// postRotate turns clockwise on screen, so the counterclockwise angle is subtracted from
		// 360.
		drawRotatedFrame(360f - rotate);
		setImageBitmap(frameBitmap);
	}

	private void drawRotatedFrame(float rotation) {
		long t = System.currentTimeMillis();
		logInfo("time1:" + (System.currentTimeMillis() - t));
		logInfo("action lastImageSetRotate:" + lastRotation);
		// Clears to transparent so the corners left empty by rotation don't keep the previous
		// frame.
		frameBitmap.eraseColor(Color.TRANSPARENT);
		logInfo("time2:" + (System.currentTimeMillis() - t));
		canvas.setBitmap(frameBitmap);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		logInfo("time3:" + (System.currentTimeMillis() - t));
		rotateMatrix.reset();
		// Rotates about the middle of the squared frame.
		rotateMatrix.postRotate(rotation, width / 2, height / 2);
		logInfo("time4:" + (System.currentTimeMillis() - t));
		if (touching) {
			canvas.drawBitmap(scaledTouch, rotateMatrix, paint);
		} else {
			canvas.drawBitmap(scaledOriginal, rotateMatrix, paint);
		}
		logInfo("time5:" + (System.currentTimeMillis() - t));
	}

	/** Public method */

	/** release memory anyway */
	public void release() {
		// initialized stays true, so these bitmaps are not rebuilt after release and the view
		// cannot draw again.
		if (frameBitmap != null) {
			frameBitmap.recycle();
			frameBitmap = null;
		}
		if (originalBitmap != null) {
			originalBitmap.recycle();
			originalBitmap = null;
		}
		if (touchBitmap != null) {
			touchBitmap.recycle();
			touchBitmap = null;
		}
		if (scaledOriginal != null) {
			scaledOriginal.recycle();
			scaledOriginal = null;
		}
		if (scaledTouch != null) {
			scaledTouch.recycle();
			scaledTouch = null;
		}

		logInfo("jog_release is Done");
	}

	/** use the given angle as initial angle instead of start rotate */
	public void setStartAngle(float angle) {
		useStartAngle = true;
		startAngle = angle;
	}

	/** set rotate angle range */
	public void setRotateRange(float startRotation, float endRotation) {
		// Zero or negative bounds are ignored and the previous value is kept. There is no upper
		// bound check.
		if (startRotation > 0) {
			startRotate = startRotation;
		} else {
			logError("Error startRotate Value, 0 <= startRotate <=360");
		}
		if (endRotation > 0) {
			endRotate = endRotation;
		} else {
			logError("Error endRotate Value, 0 <= endRotate <=360");
		}
	}

	/**
	 * rotate to the given angle; with DIRECTION_STILL the angle is relative to
	 * the last angle
	 * */
	public void rotateTo(float rotate, int direction) {

		// With DIRECTION_STILL the value is an offset from lastAngle. Other directions treat it as
		// absolute.
		float angle = rotate;
		// rotating mode
		if (direction == DIRECTION_STILL) {
			angle += lastAngle;
		}
		updateRotation(angle, direction);
	}

	/**
	 * set two Image : origin and touched
	 * 
	 * @param resOriginal
	 *            origin image resource
	 * @param resTouch
	 *            touched image resource
	 * @param w
	 *            stretch width
	 * @param h
	 *            stretch height
	 * @param backgroudImage
	 *            background image resource
	 * @param centerImage
	 *            extra image resource
	 * @param _touchEnabled
	 *            whether touchable
	 *            */
	public void setImages(int resOriginal, int resTouch, boolean w, boolean h, int backgroudImage, int centerImage, boolean _touchEnabled) {
		// Must be called before the first layout: initView decodes these ids once.
		originalResId = resOriginal;
		touchResId = resTouch;
		stretchWidth = w;
		stretchHeight = h;
		backgroundResId = backgroudImage;
		extraResId = centerImage;
		touchEnabled = _touchEnabled;
	}

	/**
	 * set clamp attibute
	 * 
	 * @param enabled
	 *            if true the angle is kept within the rotate range
	 */
	public void setClamp(boolean enabled) {
		clamp = enabled;
	}

	/** if you find angle is not same to the encoded angle */
	public void setAngleScale(float scale) {
		// Must be non-zero, since every delta is divided by it. With scale 2, a full 360 input
		// turn moves the real angle 180.
		angleScale = scale;
	}

	/**
	 * set magnet absolute angle
	 * 
	 * @param magnet
	 *            angle to magnet and the x axis of image
	 * @param magnetOffset
	 *            detection range to it
	 * */
	public void setMagnet(float magnet, float magnetOffset) {
		magnetAngle = magnet;
		this.magnetOffset = magnetOffset;
	}

	/** whether output debug info or not */
	public void setDebug(boolean enabled) {
		debug = enabled;
	}

	/**
	 * angle offset to the system x axis in angle
	 * */
	public void setAngleOffset(float offset) {
		angleOffset = offset;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Runs on every layout, but initView does its work only once.
		initView();
	}

	/** initial view */
	private void initView() {

		// the width and height should be get on view can get in this function

		if (!initialized) {
			logInfo("init()");

			// Sizes are only known once layout has run.
			width = getWidth();
			height = getHeight();

			// Must precede the center and scale computations, which rely on the squared size.
			setupLayoutParams();

			centerX = width / 2;
			centerY = height / 2;
			setScaleType(ScaleType.FIT_CENTER);

			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPurgeable = true;
			opts.inDither = true;
			opts.inSampleSize = 1;

			originalBitmap = BitmapFactory.decodeResource(this.getResources(), originalResId, opts);
			originalWidth = originalBitmap.getWidth();
			originalHeight = originalBitmap.getHeight();
			touchBitmap = BitmapFactory.decodeResource(this.getResources(), touchResId, opts);
			touchWidth = touchBitmap.getWidth();
			touchHeight = touchBitmap.getHeight();

			widthScale = (float) width / (float) originalWidth;
			heightScale = (float) height / (float) originalHeight;

			// Same size and config as the decoded image. It must exist before restoreAngle draws
			// into it.
			frameBitmap = Bitmap.createBitmap(width, height, originalBitmap.getConfig());

			scaleMatrix.reset();

			if (stretchWidth && stretchHeight) {
				scaleMatrix.postScale(widthScale, heightScale);
			} else if (stretchHeight) {
				scaleMatrix.postScale(1, heightScale);
			} else if (stretchWidth) {
				scaleMatrix.postScale(widthScale, 1);
			} else {
				scaleMatrix.postScale(1, 1);
			}

			scaledOriginal = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, scaleMatrix, true);

			scaledTouch = Bitmap.createBitmap(touchBitmap, 0, 0, touchWidth, touchHeight, scaleMatrix, true);
			// A bad background id is only logged, so initialization still completes.
			try {
				setBackgroundResource(backgroundResId);
			} catch (Exception e) {
				logError("Invalid iTouchBackgroundOriginal Id");
			}
			// hard initial
			restoreAngle();
			logInfo("Init() width:" + width + ",height:" + height + ",widthCorrect:" + centerX + ",heightCorrect:" + centerY);
			// Set last, so if decoding throws, the next layout retries the whole setup.
			initialized = true;
		} else {
			logInfo("already init()");
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean processed = true;
		logInfo("onTouchEvent");
		int action = event.getAction();

		float touchX = event.getX();
		float touchY = event.getY();
		// only logs the distance here
		touchDistance(centerX, centerY, touchX, touchY);

		// Touches within a quarter of the width from the center do not rotate: width 400 gives
		// radius 100.
		float minCircle = width / 4;

		float rotateAngle = 0;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			logInfo("DOWN");
			// Down is handled only when clamping. Resetting lastAngle to the finger's angle keeps
			// the first move from jumping by the gap between finger and dial.
			if (clamp) {
				rotateAngle = computeAngle(centerX, centerY, touchX, touchY);
				touching = true;
				logInfo("action rotate:" + rotateAngle);
				this.applyRelativeRotate(lastRotation);

				lastAngle = rotateAngle;
			}

			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			logInfo("MOVE & UP");
			rotateAngle = computeAngle(centerX, centerY, touchX, touchY);

			// using different initial direction
			if (!clamp) {
				// Without clamping the input is rotated into the display's offset frame.
				rotateAngle = rotateAngle - angleOffset;
			}

			if (action == MotionEvent.ACTION_UP) {
				touching = false;
			}

			boolean canRotate = false;
			canRotate = touchDistance(centerX, centerY, touchX, touchY) < minCircle ? false : true;

			if (canRotate) {
				// The first event back outside the inner circle only redraws and takes the finger's
				// angle as lastAngle, as a down does. Rotation resumes on the next one.
				if (cantRotate) {
					this.applyRelativeRotate(lastRotation);
					lastAngle = rotateAngle;
					cantRotate = false;
					logInfo("1");
				} else {
					updateRotation(rotateAngle, DIRECTION_STILL);
					lastTouchAngle = rotateAngle;
					logInfo("canRotate" + rotateAngle);
					logInfo("2");
				}
			} else {
				// Redraw at the current angle, which also switches the bitmap back once touching
				// is cleared.
				this.applyRelativeRotate(lastRotation);
				logInfo("cantRotate" + rotateAngle);
				cantRotate = true;

				logInfo("3");
			}
			processed = true;
			break;
		default:
			// Other actions are left to ImageView.
			processed = super.onTouchEvent(event);
		}
		return processed;
	}

	/** register angle change listener */
	public void setOnAngleListener(OnAngleListener angleListener) {
		this.angleListener = angleListener;
	}

}
