package com.maven.display;

/** angle change listener */
public interface OnAngleListener {
	/**
	 * fromUser is false only for DIRECTION_FORWARD updates, true otherwise.
	 */
	public void onAngleChanged(float angle, boolean fromUser);
}
