/*
 * One int constant whose name spells its value: 0x7F0A0000 is 2131361792.
 */
package com.maven.audioplayer;

public final class DimenIds {
	public static final int ID_7F0A0000=2131361792;
}
