package unnamed

/** The stored message of a DataStore: its bytes. */
class ByteStringStoreOuterClass {
    /**
     * Kept as raw bytes; reading them is up to the holder's user.
     */
    class ByteStringStore(val data: ByteArray)
}
