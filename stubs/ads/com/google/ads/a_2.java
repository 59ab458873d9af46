/* Stand-in for the ad SDK (no ad service here): the ad that listeners are told about. */
package com.google.ads;

public interface a_2 {
}
