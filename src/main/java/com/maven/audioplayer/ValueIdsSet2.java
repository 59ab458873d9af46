/*
 * Five public int constants, one each of 0x7f060000 through 0x7f060004, not in numeric order.
 */
package com.maven.audioplayer;

public final class ValueIdsSet2 {
	public static final int idFirst = 0x7f060000;
	public static final int idSecond = 0x7f060002;
	public static final int idThird = 0x7f060003;
	public static final int idFourth = 0x7f060004;
	public static final int idFifth = 0x7f060001;
}
