package com.eltenix.analytics.external.analytics

/** The properties of an install referral, in the order that ReferralEvent takes them. */
enum class DTDReferralProperty {
    /**
     * A property missing from the map reaches ReferralEvent as null and is left out.
     */
    Publisher,
    SubPublisher,
    Source,
    Campaign,
    SubCampaign,
    Content,
    Term
}
