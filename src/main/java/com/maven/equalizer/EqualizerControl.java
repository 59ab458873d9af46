/*
 * Declares equalizer type and band setters, applying, and reads or flushes that can involve a
 * backing source.
 */
package com.maven.equalizer;

public interface EqualizerControl {
	int apply();

	int getValue(int index, boolean getFromSource);
	
	void setType(int equalizerType);
	void setBand(int index, int value);
	void setBands(int[] bands);

	int[] getBands(boolean getFromSource);
	int flush(boolean setToSource);
}
