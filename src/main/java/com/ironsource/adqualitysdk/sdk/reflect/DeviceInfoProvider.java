package com.ironsource.adqualitysdk.sdk.reflect;

/** Gives the device's info, read from the activity in front. */
final class DeviceInfoProvider {
    private static final DeviceInfoProvider instance = new DeviceInfoProvider();

    static DeviceInfoProvider getInstance() {
        return instance;
    }

    /**
     * Reads the activity in front at each call, so two calls may see different activities.
     */
    DeviceInfo getDeviceInfo() {
        return new DeviceInfo(ActivityTracker.getInstance().getCurrentActivity());
    }
}
