// Stand-in for the ad mediation host's banner size (an ad service, not in the project).
package com.ironsource.mediationsdk;

/** The size that the host asks a banner adapter for; the adapters size their banners themselves. */
public class ISBannerSize {
}
