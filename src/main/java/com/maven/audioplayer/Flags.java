/*
 * Holds one compile-time boolean switch, ENABLED, fixed to true.
 */
package com.maven.audioplayer;

public final class Flags {

	public static final boolean ENABLED = true;

}
