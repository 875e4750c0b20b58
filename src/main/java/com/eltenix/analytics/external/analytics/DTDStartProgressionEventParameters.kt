package com.eltenix.analytics.external.analytics

/** Optional details of a started progression (e.g. a level attempt). */
class DTDStartProgressionEventParameters : Cloneable {
    var difficulty: Int? = null
    var source: String? = null

    /**
     * Field-by-field copy; validation may set source to null on the instance it gets.
     */
    public override fun clone(): DTDStartProgressionEventParameters =
        super.clone() as DTDStartProgressionEventParameters
}
