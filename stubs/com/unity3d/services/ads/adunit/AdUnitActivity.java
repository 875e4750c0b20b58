// Stand-in for Unity Ads's SDK type com.unity3d.services.ads.adunit.AdUnitActivity (an ad network's SDK, not on Maven Central); called members only.
package com.unity3d.services.ads.adunit;

public class AdUnitActivity {
}
