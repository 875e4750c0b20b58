// Stand-in for Ogury (Presage)'s SDK type io.presage.interstitial.optinvideo.PresageOptinVideo (an ad network's SDK, not on Maven Central); called members only.
package io.presage.interstitial.optinvideo;

/** An opt-in video; tells its callback. */
public class PresageOptinVideo {
    private PresageOptinVideoCallback callback;

    /**
     * Unlike Ogury's, never invoked.
     */
    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        this.callback = callback;
    }
}
