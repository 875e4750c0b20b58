// Stand-in for InMobi's SDK type com.inmobi.rendering.InMobiAdActivity (an ad network's SDK, not on Maven Central); called members only.
package com.inmobi.rendering;

public class InMobiAdActivity {
}
