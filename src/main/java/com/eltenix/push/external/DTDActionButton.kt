package com.eltenix.push.external

/**
 * A button of a push notification, with the data it carries.
 */
class DTDActionButton(val data: Map<String, String>)
