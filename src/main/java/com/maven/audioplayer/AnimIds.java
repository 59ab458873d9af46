/*
 * Four int constants whose names spell their values in hex, 0x7F040000 (2130968576) through
 * 0x7F040003.
 */
package com.maven.audioplayer;

public final class AnimIds {
	public static final int ID_7F040000=2130968576;
	public static final int ID_7F040001=2130968577;
	public static final int ID_7F040002=2130968578;
	public static final int ID_7F040003=2130968579;
}
