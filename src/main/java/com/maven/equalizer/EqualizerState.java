/*
 * Caches an equalizer type and seven band levels, with per-slot change flags, in front of an
 * EqualizerSource. Setters only record and flag values; apply sends the cache to the native
 * MavenEqualizerSetParam, and flush applies when a relevant slot changed and can write flagged
 * slots back to the source. Band levels come from the source only for the custom type; other types
 * keep them at zero.
 */
package com.maven.equalizer;

import com.maven.InfoClass.EqualizerSource;
import com.maven.Maven.MavenEffect;

public class EqualizerState extends EffectBase implements EqualizerControl {

	public static final int TYPE_OFF = 0;
	public static final int TYPE_CUSTOM = 13;

	public static final int BAND_COUNT = 7;

	private final String tag = "EQ";
	
	private EqualizerSource source = null;
	
	// index 0 holds the equalizer type, 1..BAND_COUNT the band levels
	private int[] values = new int[BAND_COUNT + 1];
	/**
	 * Flags slots changed since the last flush that wrote to the source; flush uses them to decide
	 * whether to apply and what to write.
	 */
	private boolean[] changed = new boolean[BAND_COUNT + 1];
	private final boolean enabled = false;
	private final int defaultLevel = 4;
	
	public EqualizerState(EqualizerSource source) {
		this.source = source;
		values[0] = source.getEqType();
		// Bands are read only for the custom type; any other type leaves them at 0, matching
		// setType.
		if(values[0] == EqualizerState.TYPE_CUSTOM) {
			int[] bands = new int[BAND_COUNT];
			source.readBands(bands);
			for(int index = 1; index <= EqualizerState.BAND_COUNT; index ++)
				values[index] = bands[index - 1];
		}

		for(int index = 0; index <= EqualizerState.BAND_COUNT; index ++)
			this.changed[index] = false;
	}

	/**
	 * Narrows each cached band to short for the native call and returns its result; values go out
	 * whether or not they are flagged.
	 */
	@Override
	public int apply() {		
		return MavenEffect.MavenEqualizerSetParam(values[0], (short)values[1], (short)values[2], (short)values[3], (short)values[4], (short)values[5], (short)values[6], (short)values[7]);
	}
	
	/**
	 * With getFromSource and a source, indexes 0 through 7 are read live from the source without
	 * touching the cache; otherwise the cached slot is returned.
	 */
	@Override
	public int getValue(int index, boolean getFromSource) {	
		if(getFromSource && source != null)
			switch(index) {
				case 0:	return source.getEqType();
				case 1:	return source.getBand1();
				case 2:	return source.getBand2();
				case 3:	return source.getBand3();
				case 4:	return source.getBand4();
				case 5:	return source.getBand5();
				case 6:	return source.getBand6();
				case 7:	return source.getBand7();
			}
		return values[index];
	}
	
	/**
	 * Does nothing when the type is unchanged. A non-custom type zeroes every band and clears
	 * their flags, so only the type is flushed; switching to custom reloads all seven bands from
	 * the source and flags them, so the next flush applies and writes them back.
	 */
	@Override
	public void setType(int equalizerType) {
		if(values[0] != equalizerType) {
			values[0] = equalizerType;
			changed[0] = true;
			if(equalizerType != EqualizerState.TYPE_CUSTOM) {
				for(int index = 1; index <= EqualizerState.BAND_COUNT; index ++) {
					values[index] = 0;
					changed[index] = false;
				}
				return;
			}
			else
			if(equalizerType == EqualizerState.TYPE_CUSTOM)
				for(int index = 1; index <= EqualizerState.BAND_COUNT; index ++) {
					switch(index) {
						case 1:	values[index] = source.getBand1(); break;
						case 2:	values[index] = source.getBand2();	break;
						case 3:	values[index] = source.getBand3();	break;
						case 4:	values[index] = source.getBand4();	break;
						case 5:	values[index] = source.getBand5();	break;
						case 6:	values[index] = source.getBand6();	break;
						case 7:	values[index] = source.getBand7();	break;
					}
					changed[index] = true;
				}
		}
	}

	@Override
	public void setBand(int index, int value) {
		if(values[index] != value) {
			values[index] = value;
			changed[index] = true;
		}
	}
	
	/**
	 * Expects the type plus seven bands, eight entries; any other length is ignored, so a
	 * seven-band array changes nothing.
	 */
	@Override
	public void setBands(int[] bands) {
		if(bands.length == EqualizerState.BAND_COUNT + 1) {
			for(int index = 0; index < bands.length; index ++) {
				if(values[index] != bands[index]) {
					values[index] = bands[index];
					changed[index] = true;
				}
			}
		}
	}

	/**
	 * From the source, the loop shifts slots 0 to 6 up one from the top so none is overwritten,
	 * then the type goes into slot 0, giving type then bands 1 to 7. Otherwise the cached array
	 * itself is returned, so caller writes change the cache without setting flags.
	 */
	@Override
	public int[] getBands(boolean getFromSource) {		
		int[] bands;

		if(getFromSource && source != null) {
			bands = new int[EqualizerState.BAND_COUNT + 1];
			source.readBands(bands);
			// shift the bands up one slot to make room for the type at index 0
			for(int index = EqualizerState.BAND_COUNT - 1; index >= 0; index --)
				bands[index + 1] = bands[index];
			bands[0] = source.getEqType();
		}
		else bands = values;

		return bands;
	}

	/**
	 * Applies at most once: for the custom type only when some band is flagged, otherwise only
	 * when the type is flagged; the result stays 0 when nothing is applied. Flags clear only when
	 * setToSource is true, so a flush without it applies again next time.
	 */
	@Override
	public int flush(boolean setToSource) {
		int result = 0;

		if(values[0] == EqualizerState.TYPE_CUSTOM) {
			for(int index = 1; index < EqualizerState.BAND_COUNT + 1; index ++)
				if(changed[index]) {
					result = apply();
					break;
				}
		}
		else
		if(changed[0])
			result = apply();

		if(setToSource) {
			for(int index = 0; index < EqualizerState.BAND_COUNT + 1; index ++)
				if(changed[index]) {
					if(source != null)
						switch(index) {
							case 0:	source.setEqType(values[0]); break;
							case 1:	source.setBand1(values[1]);	break;
							case 2:	source.setBand2(values[2]);	break;
							case 3:	source.setBand3(values[3]);	break;
							case 4:	source.setBand4(values[4]);	break;
							case 5:	source.setBand5(values[5]);	break;
							case 6:	source.setBand6(values[6]);	break;
							case 7:	source.setBand7(values[7]);	break;
						}
					changed[index] = false;
				}
		}
		return result;
	}

}
