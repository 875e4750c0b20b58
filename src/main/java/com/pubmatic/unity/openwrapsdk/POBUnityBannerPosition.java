package com.pubmatic.unity.openwrapsdk;

/**
 * Preset banner positions; each value is the number that the game's scripts pass to
 * POBUnityBannerView.setBannerPosition.
 */
public enum POBUnityBannerPosition {
    TopCenter(0),
    TopLeft(1),
    TopRight(2),
    Center(3),
    /**
     * There is no value 4; the scripts pass these numbers, so renumbering breaks them.
     */
    BottomLeft(5),
    BottomRight(6),
    BottomCenter(7);

    private final int value;

    POBUnityBannerPosition(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
