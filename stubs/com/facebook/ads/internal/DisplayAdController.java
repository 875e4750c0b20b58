// Stand-in for Meta Audience Network's SDK type com.facebook.ads.internal.DisplayAdController (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads.internal;

public class DisplayAdController {
}
