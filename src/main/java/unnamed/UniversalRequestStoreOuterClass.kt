package unnamed

/** The stored message of a DataStore: its bytes. */
class UniversalRequestStoreOuterClass {
    /**
     * Only bytes; the holder class keeps it a different type from ByteStringStore.
     */
    class UniversalRequestStore(val data: ByteArray)
}
