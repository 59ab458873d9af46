/* Stand-in for the ad SDK (no ad service here): the ad listener. */
package com.google.ads;

public interface b {
	/** An ad was received. */
	void a(a_2 ad);

	void b(a_2 ad);

	void c(a_2 ad);

	void d(a_2 ad);

	/** No ad could be had. */
	void a(a_2 ad, d error);
}
