package unnamed

/** The stored message of a DataStore: its bytes. */
class WebviewConfigurationStore {
    /**
     * The array is held as given, not copied.
     */
    class WebViewConfigurationStore(val data: ByteArray)
}
