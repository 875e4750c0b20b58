// Stand-in for Ogury (Presage)'s SDK type io.presage.interstitial.optinvideo.PresageOptinVideoCallback (an ad network's SDK, not on Maven Central); called members only.
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
}
