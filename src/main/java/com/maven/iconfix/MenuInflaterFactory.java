package com.maven.iconfix;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Handles only the internal icon menu item view. Returning null for every other name lets the
 * inflater create those views its usual way.
 */
public class MenuInflaterFactory implements LayoutInflater.Factory {

	LayoutInflater inflater;
	
	public MenuInflaterFactory(LayoutInflater inflater) {
		this.inflater = inflater;
	}
	
	/**
	 * The parser stores the view in views[0] and then stops inflation by throwing. inflate reports
	 * that as InflateException, which is expected here.
	 */
	static void createViewFallback(String name, AttributeSet attrs, LayoutInflater inflater, View[] views) {
		try {
			inflater.inflate(new ViewCaptureParser(views, inflater, name, attrs), null, false);
			//never should reach
		} catch (InflateException e) {
			//continue
		}
	}
	
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		try {
			if (name.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView")) {
				View[] views = new View[1];	
				try {	
					views[0] = inflater.createView(name, null, attrs);
				} catch (InflateException e) {
					//retry through a parser that creates the view while being inflated
					createViewFallback(name, attrs, inflater, views);
				}
				// The background is applied in a later message on this thread's looper, not during
				// inflation. The thread must have a Looper. Nothing is posted when no view was made.
				if (views[0] != null) {
					new Handler().post(new SetBackgroundRunnable(this, views));
				}
				return views[0];				
			}
		} catch (InflateException e) {
			//ignore and return null
		} catch (ClassNotFoundException e) {
			
		}
		return null;
	}

}
