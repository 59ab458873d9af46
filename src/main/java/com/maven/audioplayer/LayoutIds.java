/*
 * Names 37 fixed int values, 0x7F030000 through 0x7F030024 in order, one per line. Each name
 * spells its value in hexadecimal, and the class holds no logic.
 */
package com.maven.audioplayer;

public final class LayoutIds {
	/**
	 * Base: 0x7F × 16777216 = 2130706432, plus 0x03 × 65536 = 196608, gives 2130903040. Each later
	 * line adds one.
	 */
	public static final int ID_7F030000=2130903040;
	public static final int ID_7F030001=2130903041;
	public static final int ID_7F030002=2130903042;
	public static final int ID_7F030003=2130903043;
	public static final int ID_7F030004=2130903044;
	public static final int ID_7F030005=2130903045;
	public static final int ID_7F030006=2130903046;
	public static final int ID_7F030007=2130903047;
	public static final int ID_7F030008=2130903048;
	public static final int ID_7F030009=2130903049;
	public static final int ID_7F03000A=2130903050;
	public static final int ID_7F03000B=2130903051;
	public static final int ID_7F03000C=2130903052;
	public static final int ID_7F03000D=2130903053;
	public static final int ID_7F03000E=2130903054;
	public static final int ID_7F03000F=2130903055;
	public static final int ID_7F030010=2130903056;
	public static final int ID_7F030011=2130903057;
	public static final int ID_7F030012=2130903058;
	public static final int ID_7F030013=2130903059;
	public static final int ID_7F030014=2130903060;
	public static final int ID_7F030015=2130903061;
	public static final int ID_7F030016=2130903062;
	public static final int ID_7F030017=2130903063;
	public static final int ID_7F030018=2130903064;
	public static final int ID_7F030019=2130903065;
	public static final int ID_7F03001A=2130903066;
	public static final int ID_7F03001B=2130903067;
	public static final int ID_7F03001C=2130903068;
	public static final int ID_7F03001D=2130903069;
	public static final int ID_7F03001E=2130903070;
	public static final int ID_7F03001F=2130903071;
	public static final int ID_7F030020=2130903072;
	public static final int ID_7F030021=2130903073;
	public static final int ID_7F030022=2130903074;
	public static final int ID_7F030023=2130903075;
	/**
	 * Last entry: 0x24 is 36, not 24, so the value is 2130903040 + 36 = 2130903076, and counting
	 * from 0x00 gives 37 entries.
	 */
	public static final int ID_7F030024=2130903076;
}
