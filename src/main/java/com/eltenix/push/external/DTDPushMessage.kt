package com.eltenix.push.external

/**
 * A push message, with all the data it came with.
 */
class DTDPushMessage(val allPushData: Map<String, String>)
