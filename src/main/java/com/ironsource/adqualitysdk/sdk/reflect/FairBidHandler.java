/*
 * Gives the twenty-one handler classes FairBidBridge$1 to FairBidBridge$21 a common base that
 * keeps the bridge they were built for and implements BridgeBase.Handler. None of the subclasses
 * overrides handle, so a call through any of them reaches the base method and throws
 * UnsupportedOperationException carrying that subclass's name. The exception then travels back to
 * the script's call as that handler's failure.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/**
 * The handlers of FairBidBridge's table (FairBidBridge$1 to $21). Their bodies are not in the
 * project, so each fails, the way a handler's failure reaches the script's call.
 */
abstract class FairBidHandler implements BridgeBase.Handler {
    /**
     * The bridge passed at construction, fixed for the handler's life because it is final; being
     * package-private, the subclasses and other classes of the package can read it directly.
     */
    final FairBidBridge bridge;

    FairBidHandler(FairBidBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Every subclass inherits this method unchanged, so getClass().getName() yields the concrete
     * class, for example FairBidBridge$7 for the seventh handler, and the message tells which
     * table entry failed; the arguments and the context are not looked at.
     */
    @Override
    public Object handle(List<Object> args, CallContext context) {
        throw new UnsupportedOperationException("the body of " + getClass().getName() + " is not in the project");
    }
}

/**
 * Each subclass below only forwards the bridge to the base constructor, so the handlers differ by
 * class name alone, and that name is what the thrown message reports.
 */
final class FairBidBridge$1 extends FairBidHandler {
    FairBidBridge$1(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$2 extends FairBidHandler {
    FairBidBridge$2(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$3 extends FairBidHandler {
    FairBidBridge$3(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$4 extends FairBidHandler {
    FairBidBridge$4(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$5 extends FairBidHandler {
    FairBidBridge$5(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$6 extends FairBidHandler {
    FairBidBridge$6(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$7 extends FairBidHandler {
    FairBidBridge$7(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$8 extends FairBidHandler {
    FairBidBridge$8(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$9 extends FairBidHandler {
    FairBidBridge$9(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$10 extends FairBidHandler {
    FairBidBridge$10(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$11 extends FairBidHandler {
    FairBidBridge$11(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$12 extends FairBidHandler {
    FairBidBridge$12(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$13 extends FairBidHandler {
    FairBidBridge$13(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$14 extends FairBidHandler {
    FairBidBridge$14(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$15 extends FairBidHandler {
    FairBidBridge$15(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$16 extends FairBidHandler {
    FairBidBridge$16(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$17 extends FairBidHandler {
    FairBidBridge$17(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$18 extends FairBidHandler {
    FairBidBridge$18(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$19 extends FairBidHandler {
    FairBidBridge$19(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$20 extends FairBidHandler {
    FairBidBridge$20(FairBidBridge bridge) {
        super(bridge);
    }
}

final class FairBidBridge$21 extends FairBidHandler {
    FairBidBridge$21(FairBidBridge bridge) {
        super(bridge);
    }
}
