/*
 * Eight public int constants, each a distinct value from 0x7f050000 to 0x7f050007, declared out of
 * numeric order.
 */
package com.maven.audioplayer;

public final class ValueIdsSet1 {
	public static final int idFirst = 0x7f050005;
	public static final int idSecond = 0x7f050003;
	public static final int idThird = 0x7f050001;
	public static final int idFourth = 0x7f050006;
	public static final int idFifth = 0x7f050002;
	public static final int idSixth = 0x7f050004;
	public static final int idSeventh = 0x7f050000;
	public static final int idEighth = 0x7f050007;
}
