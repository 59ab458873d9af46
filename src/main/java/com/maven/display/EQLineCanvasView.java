/*
 * Draws an equalizer response as a curve through one point per band, plus either a grid or, in
 * screen preview mode, a caption along a horizontal path. Callers store integer levels with
 * setPointY. Each onDraw turns them into pixel points with updatePoints and passes the coordinates
 * to SplineCurve.drawCurve. Paint, placeholder points and the caption path are built once in
 * initialize on the first onLayout, so drawing depends on layout having run first. Setters only
 * store values, and a change shows on the next draw.
 */
package com.maven.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class EQLineCanvasView extends View{
	/**
	 * Band and level counts are static and shared by every instance. The constructors size the
	 * arrays from bandCount + extraBands, while later loops reread these fields, so they must not
	 * change once a view exists.
	 */
	public static int levelCount = 25;
	public static int extraBands = 0;
	public static int bandCount = 7 ; //eq的所有波段
	private Paint paint;
	/**
	 * Set by the first initialize call, so later layouts skip setup and the text size and caption
	 * path keep the size from that first layout.
	 */
	public boolean initialized = false;
    /**
     * Background resource IDs, where -1 means none; onDraw then leaves the background alone for
     * that state.
     */
    private int originalBackground = -1;
    private int touchBackground =-1;
    private boolean pressed;
    /**
     * Raw per-band levels from setPointY, while points holds their pixel positions, recomputed on
     * every draw.
     */
    private int[] pointValues ;
    private FloatPoint[] points ;
    private int lineWidth =1;
    private int lineColor = Color.WHITE;
    private String previewText = "HipHop";
    /**
     * Horizontal line at four fifths of the height, built once in initialize; the preview caption
     * is drawn along it.
     */
    private Path path = new Path();
    private boolean screenPreView = false;
    private boolean showGrid = false;
    
    public EQLineCanvasView(Context context, AttributeSet attrs,
			int defStyle) {
    	super(context, attrs, defStyle);
    	pressed = false;
    	pointValues = new int[bandCount+extraBands];
    	points = new FloatPoint[bandCount+extraBands];
	}
    public EQLineCanvasView(Context context, AttributeSet attrs){
    	super(context, attrs);
    	pressed = false;
    	pointValues = new int[bandCount+extraBands];
    	points = new FloatPoint[bandCount+extraBands];
    }
    public EQLineCanvasView(Context context){
    	super(context);
    	pressed = false;
    	pointValues = new int[bandCount+extraBands];
    	points = new FloatPoint[bandCount+extraBands];
    }
    
	/**
	 * Limits a percentage to 0..100, so 120 becomes 100 and -5 becomes 0.
	 */
	private float clamp(float value)
	{
		if (value < 0.0F)
			value = 0.0F;
		else if (value > 100)
			value = 100;
		return value;
	}

    private Paint createLinePaint(int color, int width)
    {
      Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      linePaint.setStrokeWidth(width);
      linePaint.setAntiAlias(true);
      linePaint.setColor(color);
      linePaint.setStyle(Paint.Style.STROKE);
      linePaint.setStrokeJoin(Paint.Join.ROUND);
      linePaint.setStrokeCap(Paint.Cap.ROUND);
      return linePaint;
    }
    
    // coordinates are percentages of the given width and height
    private void drawSegment(float startX, float startY, float endX, 
                              float endY, int width, int height, Canvas canvas,
                              Paint linePaint)
    {
      // Clamping keeps every end inside the view, and each percentage is then scaled, e.g. startX
      // 50 on a width of 400 gives x1 = 200.
      startX = clamp(startX);
      startY = clamp(startY);
      endX = clamp(endX);
      endY = clamp(endY);
      float x1  ;   
      if (startX != 0){
    	 x1 =  width * (startX / 100.0f);     	  
      }else
    	 x1 = 0.0f;       
      float y1  ;      
      if (startY != 0) 
      {
    	 y1  =  height * (startY / 100.0f); 
      }else
    	 y1 = 0.0f;
      float x2 ; 
      if (endX != 0) {
    	 x2 = width * (endX / 100.0f);	      
      }else
    	 x2 = 0.0f;
      float y2 ;
      if (endY != 0)
    	 y2 = height * (endY / 100.0f);
      else
    	 y2 = 0.0f;
      canvas.drawLine(x1, y1, x2, y2, linePaint);
    }   
	
    /**
     * Guarded by initialized so it runs once; onDraw uses paint, which is null until this runs.
     */
    private void initialize()
    {
    	if (initialized ) return ;
         paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	 paint.setAntiAlias(true);
    	 paint.setStyle(Paint.Style.FILL_AND_STROKE);
    	 paint.setStrokeJoin(Paint.Join.ROUND);
    	 paint.setStrokeCap(Paint.Cap.SQUARE);
    	 paint.setTextAlign(Paint.Align.CENTER);
    	 // Text size is a third of the height at first layout, e.g. 30 for a 90-pixel view.
    	 paint.setTextSize(getHeight()/3);
    	 for (int i = 0 ;i < bandCount+extraBands;i++){
    		 // Placeholder x = i+1 and y = 0, which updatePoints overwrites before each draw.
    		 points[i] =  new FloatPoint(i+1,0.0F);
    	 }
    	int w = getWidth();
    	int h = getHeight();
    	path.moveTo(0,h*4/5);
    	path.lineTo(w,h*4/5);
        initialized = true;
    }
    /**
     * Maps each pointValues entry to pixels. x spreads the bands across the usable width, and y
     * rises from originY by levelHeight per level, so positive levels sit above the baseline.
     */
    private void updatePoints()
    {
      float w = getWidth();
      float h = getHeight();
      float paddingTop =  (int) (h/5.9f) ;
      float blockWidth = w/(bandCount + extraBands);
      float levelHeight = h/levelCount;
      float curX = 0.0F ;
      float originY = h/2.0F;
      if (screenPreView )
      {
    	 curX = 0;
    	 paddingTop =  (int) (h/5.9f); 
    	 // In preview the curve is centred in the height left after removing paddingTop twice,
    	 // e.g. h = 118 gives paddingTop 20, originY 39 and levelHeight 78/26 = 3.
    	 originY = (h - paddingTop*2)/2.0f;
    	 blockWidth = w /(bandCount + extraBands);
    	 levelHeight = ( originY *2.0f) /( levelCount +1);
      }
      else
      {     
    	  // Normal mode leaves a margin on each side: width 1000 gives curX 44, right edge 957 and
    	  // blockWidth (957 - 44)/7 ≈ 130.4 for seven bands.
    	  curX = 0.044f * w;
    	  w = 0.957f * w;
    	  blockWidth = (w - curX)/(bandCount + extraBands);
    	  // E.g. h = 200 gives levelHeight 146/27 ≈ 5.41 and originY 91, so level 5 sits at y ≈ 64
    	  // and level -5 at y ≈ 118.
    	  levelHeight = (h *0.73f)/ (levelCount+2);   	  
    	  originY = h * 0.455f;
      }
      for (int i  = 0; i < bandCount + extraBands; i++)
      {
    	  // First and last points are pinned to curX and w, and inner ones sit at block centres
    	  // shifted by one block, e.g. band 1 at 44 + 65.2 + 130.4 ≈ 239.6 with the numbers above.
    	  if (i == 0) 
             points[i].setX(curX);
    	  else if (i == bandCount + extraBands -1)
    		 points[i].setX(w);
    	  else
    	      points[i].setX(curX + 0.5f *blockWidth + i * blockWidth);      
    	  float levelOffset = levelHeight * this.pointValues[i] * -1.0f;
    	  float curY = originY + levelOffset;
    	  if (screenPreView)
    	   {
		   	  // In preview, y is kept at 2 or more so that high levels are not drawn above the top
		   	  // edge.
		   	  if(curY <= 2) {
		   		points[i].setY(2);
		   	  }else {
		   		points[i].setY(curY);
		   	 }
    	   }
    	   else
   	 	   {
   	  		 points[i].setY(curY);
   	 	   }   	  
      }
    }
    public String getPreviewText() {
		return this.previewText;
	}
    protected void onDraw(Canvas canvas)
    {
    	super.onDraw(canvas);
    	// Points are rebuilt on every draw, so new levels and sizes show without extra calls.
    	updatePoints();
    	paint.setStrokeWidth(lineWidth);
    	paint.setColor(lineColor);  
        // pressed only changes in preview mode, in onTouchEvent, and it switches between the touch
        // and original backgrounds.
        if (pressed)
        {
          if (touchBackground != -1) 
        	this.setBackgroundResource(touchBackground);          
        }else if (originalBackground != -1){
          this.setBackgroundResource(originalBackground);                    
        }
        // drawCurve takes parallel double arrays, so the float points are copied out each frame.
        double[] arrayX = new  double[bandCount + extraBands];
        double[] arrayY = new  double[bandCount + extraBands];
        for (int i = 0; i< bandCount + extraBands; i++)
        {
        	arrayX[i] = (double)this.points[i].x;
        	arrayY[i] = (double)this.points[i].y;
        }
        int width = this.getWidth();
        int height = this.getHeight();   
        SplineCurve.drawCurve(0, arrayX, arrayY, canvas, paint);
        if (!screenPreView) {
        	if (showGrid){
                Paint linePaintEQ ;
                int i ;
                if (originalBackground != -1) {
                	linePaintEQ = createLinePaint(Color.WHITE,1);                	
                	// Eight white vertical lines at 0/7 to 7/7 of the width, drawn only when an
                	// original background is set; the seven divisions are fixed whatever bandCount
                	// is.
                	for (i= 0; i <= 7; i++){
                		drawSegment((float)(100 * (i/7.0F)),0.0F,(float)(100*(i/7.0F)),100,width,height,canvas,linePaintEQ);
                	}
                }
                linePaintEQ = createLinePaint(Color.BLACK,1);
                drawSegment(0.0F,50.0F,100.0F,50.0F,width,height,canvas,linePaintEQ);
        	}             
        }else {
            // Preview draws the caption instead of the grid with a 1-pixel white stroke. lineWidth
            // and lineColor are set again at the start of the next draw.
            paint.setStrokeWidth(1);
            paint.setColor(Color.WHITE);
            canvas.drawTextOnPath(this.previewText, this.path, 0.0F, 0.0F, paint);
        }       
    }
    
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
      super.onLayout(changed, left, top, right, bottom);
      // Setup runs here because width and height are known only after layout.
      initialize();
    }
    
    public boolean onTouchEvent(MotionEvent event)
    {
      if (screenPreView){
    	  int action = event.getAction();
          // 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP. Only preview mode tracks presses
          // and redraws, and every event still goes to View's handler.
          if (action == 0)
          {
            pressed = true;
            invalidate();
          }
          else if (action == 1){      	
            pressed = false;
            invalidate();              
          }        
      }
      return super.onTouchEvent(event);
    }
    public void setLineColor(int color)
    {
      this.lineColor = color;
    }
    
    public void setLineWidth(int width){
    	 this.lineWidth = width;
    }

    public void setOriginalBackground(int resId) {
      this.originalBackground = resId;
    }
    
    /**
     * index must be below the band count the view was built with, and no redraw is requested.
     */
    public void setPointY(int level ,int index) 
    {
      this.pointValues[index] = level;
    }
    public void setPointY(int[] points)
    {
       // Copies the whole argument, so it must not be longer than the band count; entries past its
       // length keep their old levels.
       for (int i =0; i < points.length; i++)
       {
    	   this.pointValues[i] = points[i];
       }
    }
    public void setScreenPreView(boolean preView) {
      this.screenPreView  = preView;
    }
    public void setTextPreViewMode(String text) {
      this.previewText = text;
    }  
    public void setTouchBackground(int resId) {
      this.touchBackground = resId;    
    }
}
