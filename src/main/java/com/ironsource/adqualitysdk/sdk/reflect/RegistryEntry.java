package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * The detector registry's entries that are none of the project's detectors (those fill the other
 * entries, see DetectorRegistry). Each is keyed by a hidden string and the detector it stands for
 * is not in the project, so an entry detects nothing: each of its methods fails, and the registry
 * counts a failing check as not detected.
 */
abstract class RegistryEntry implements AdapterSource {
    /**
     * A fresh exception per call, so each failure carries the stack of the method that threw it.
     */
    private static UnsupportedOperationException missing() {
        return new UnsupportedOperationException("this registry entry's detector is not in the project");
    }

    @Override
    public String getAdUnitId() {
        throw missing();
    }

    @Override
    public String getClassName() {
        throw missing();
    }

    @Override
    public Class verify() {
        throw missing();
    }

    @Override
    public BridgeBase getConfigApi() {
        throw missing();
    }

    @Override
    public StringDecoder.ChunkDecoder getSdkInfo() {
        throw missing();
    }
}

/**
 * Each empty subclass is its own type and keeps RegistryEntry's failing methods unchanged.
 */
final class EleventhAdapterSource extends RegistryEntry {
}

final class TwelfthAdapterSource extends RegistryEntry {
}

final class ThirteenthAdapterSource extends RegistryEntry {
}

final class FourteenthAdapterSource extends RegistryEntry {
}

final class FifteenthAdapterSource extends RegistryEntry {
}

/**
 * The outer class is not an entry; only Primary and Secondary are.
 */
final class SixteenthAdapterSource {
    static final class Primary extends RegistryEntry {
    }

    static final class Secondary extends RegistryEntry {
    }
}

final class SeventeenthAdapterSource extends RegistryEntry {
}

final class EighteenthAdapterSource extends RegistryEntry {
}

final class NineteenthAdapterSource extends RegistryEntry {
}

final class TwentiethAdapterSource extends RegistryEntry {
}

final class TwentyFirstAdapterSource extends RegistryEntry {
}

final class TwentySecondAdapterSource extends RegistryEntry {
}

final class TwentyThirdAdapterSource extends RegistryEntry {
}

/**
 * The outer class is not an entry; only Primary and Secondary are.
 */
final class TwentyFifthAdapterSource {
    static final class Primary extends RegistryEntry {
    }

    static final class Secondary extends RegistryEntry {
    }
}

final class TwentySixthAdapterSource extends RegistryEntry {
}
