package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * A detector of one ad network's SDK in the app: its name, the SDK class it looks for, the check
 * that loads that class, the bridge it attaches to the SDK and the SDK's (name, version) pair.
 */
public interface AdapterSource {
    String getAdUnitId();

    String getClassName() throws Exception;

    /**
     * Loads the class getClassName names; throws when it can't be loaded.
     */
    Class verify() throws Exception;

    BridgeBase getConfigApi();

    StringDecoder.ChunkDecoder getSdkInfo();
}
