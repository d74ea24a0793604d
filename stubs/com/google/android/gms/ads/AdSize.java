// Stand-in for the banner ad service's AdSize (no registry here serves it): the one size the game asks for.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
