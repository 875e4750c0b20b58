// Stand-in for maio's SDK type jp.maio.sdk.android.AdFullscreenActivity (an ad network's SDK, not on Maven Central); called members only.
package jp.maio.sdk.android;

public class AdFullscreenActivity {
}
