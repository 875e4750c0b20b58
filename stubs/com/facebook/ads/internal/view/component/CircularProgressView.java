// Stand-in for Meta Audience Network's SDK type com.facebook.ads.internal.view.component.CircularProgressView (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads.internal.view.component;

public class CircularProgressView {
}
