/*
 * Four int constants covering 0x7f070000 to 0x7f070003, declared in descending order.
 */
package com.maven.audioplayer;

public final class ValueIdsSet3 {
	public static final int idFirst = 0x7f070003;
	public static final int idSecond = 0x7f070002;
	public static final int idThird = 0x7f070001;
	public static final int idFourth = 0x7f070000;
}
