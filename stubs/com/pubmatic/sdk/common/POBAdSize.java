// Stand-in for the OpenWrap ad SDK's ad size (com.pubmatic.sdk.common.POBAdSize); the ad SDK is not in the project.
package com.pubmatic.sdk.common;

/** An ad's width and height in dp. */
public class POBAdSize {
    private final int width;
    private final int height;

    public POBAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getAdWidth() {
        return width;
    }

    public int getAdHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
