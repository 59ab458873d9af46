/* Stand-in for the ad SDK (no ad service here): why no ad came. */
package com.google.ads;

public enum d {
	NETWORK_ERROR
}
