// Stand-in for maio's SDK type jp.maio.sdk.android.MaioAdsListenerInterface (an ad network's SDK, not on Maven Central); called members only.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
