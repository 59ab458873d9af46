/*
 * Mutable pair of float coordinates, set by constructor, setters or public fields.
 */
package com.maven.display;

public class FloatPoint {
	public float x = 0;
	public float y = 0;

	public FloatPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public void setX(float x){
		this.x = x; 
	}
	
	public void setY(float y){
		this.y = y;
	}
}
