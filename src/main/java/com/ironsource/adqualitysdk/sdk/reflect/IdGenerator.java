package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/** Ids: a random one for a session, and a sequence number for each call of nextId. */
final class IdGenerator {
    private static final AtomicLong sequence = new AtomicLong();

    private IdGenerator() {
    }

    /** The selectors (opcode flag + nonce): 0 gives the next sequence number. */
    static Object call(Object[] args, int flag, int nonce, int checksum) {
        // Any sum other than 0 is rejected; args and checksum are never read.
        if (flag + nonce != 0) {
            throw new IllegalArgumentException("no selector " + (flag + nonce));
        }
        return nextId();
    }

    static String generate() {
        return UUID.randomUUID().toString();
    }

    /**
     * Starts at 1 and is shared by all threads; AtomicLong keeps the numbers unique without a
     * lock.
     */
    static long nextId() {
        return sequence.incrementAndGet();
    }
}
