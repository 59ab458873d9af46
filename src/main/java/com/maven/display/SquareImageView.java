/*
 * ImageView that, after each layout pass, replaces its layout params with a square LinearLayout
 * size taken from the smaller of its current width and height, and gives itself a white background
 * with 1-pixel padding around the image.
 */
package com.maven.display;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SquareImageView extends ImageView{

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}


	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
		private void resizeToSquare() {
			int width = getWidth();
			int height = getHeight();
			LinearLayout.LayoutParams layoutParams;
			// A 300x200 view gets 200x200 params; a 200x300 view also gets 200x200.
			if (width > height) {
				layoutParams = new LinearLayout.LayoutParams(height, height);
			} else {
				layoutParams = new LinearLayout.LayoutParams(width, width);
			}
			setLayoutParams(layoutParams);
			setBackgroundColor(Color.WHITE);
			setPadding(1, 1, 1, 1);
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right,
				int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			resizeToSquare();
		}

}
