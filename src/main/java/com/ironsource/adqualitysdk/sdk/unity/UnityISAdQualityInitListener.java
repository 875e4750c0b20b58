package com.ironsource.adqualitysdk.sdk.unity;

/** The init listener the game's scripts implement (an AndroidJavaProxy); the error comes as its int code. */
public interface UnityISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    /**
     * message is free text; the failure itself is identified by the int error code.
     */
    void adQualitySdkInitFailed(int error, String message);
}
