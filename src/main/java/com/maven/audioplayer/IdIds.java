/*
 * Six int constants named by their hex values, 0x7F090000 to 0x7F090005, listed out of numeric
 * order; each name matches its value.
 */
package com.maven.audioplayer;

public final class IdIds {
	public static final int ID_7F090004=2131296260;
	public static final int ID_7F090005=2131296261;
	public static final int ID_7F090002=2131296258;
	public static final int ID_7F090000=2131296256;
	public static final int ID_7F090001=2131296257;
	public static final int ID_7F090003=2131296259;
}
