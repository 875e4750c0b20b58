package com.moloco.sdk.publisher

/**
 * Why an ad failed to load or to show.
 */
data class MolocoAdError(
    val adUnitId: String,
    val errorType: ErrorType,
    val description: String,
) {
    /**
     * errorCode is the number callers see. Each type has its own code, from 2000 to 2003.
     */
    enum class ErrorType(val errorCode: Int) {
        /** The ad request didn't reach the server or the server failed it. */
        AD_LOAD_FAILED(2000),
        /** The bid response holds no bid. */
        AD_LOAD_NO_FILL(2001),
        /** The bid response is not a valid bid response. */
        AD_BID_PARSE_ERROR(2002),
        /** Show was called without a loaded ad. */
        AD_SHOW_ERROR(2003),
    }
}
