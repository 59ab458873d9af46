/* Stand-in for the ad SDK (no ad service here): the banner size. */
package com.google.ads;

public enum AdSize {
	a
}
