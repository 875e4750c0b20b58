// Stand-in for Vungle (Liftoff)'s SDK type com.vungle.warren.VungleApiClient (an ad network's SDK, not on Maven Central); called members only.
package com.vungle.warren;

public class VungleApiClient {
}
