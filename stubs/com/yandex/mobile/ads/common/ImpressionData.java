// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.common.ImpressionData (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.common;

/** An impression's data, as the SDK sends it. */
public class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }
}
