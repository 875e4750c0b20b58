package com.eltenix.analytics.internal.domain.events

/** An install referral ("rf"); the arguments follow DTDReferralProperty's order. */
internal class ReferralEvent(
    publisher: String?,
    subPublisher: String?,
    source: String?,
    campaign: String?,
    subCampaign: String?,
    content: String?,
    term: String?
) : Event(
    "rf",
    mapOf(
        "publisher" to publisher,
        "subPublisher" to subPublisher,
        "source" to source,
        "campaign" to campaign,
        "subCampaign" to subCampaign,
        "content" to content,
        "term" to term
    )
)
