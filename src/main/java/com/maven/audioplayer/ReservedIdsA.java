/*
 * Declares no fields or methods; the class body is empty.
 */
package com.maven.audioplayer;

public final class ReservedIdsA {
}
