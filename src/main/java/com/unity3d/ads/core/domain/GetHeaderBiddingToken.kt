package com.unity3d.ads.core.domain

/** Gives the header bidding token. */
interface GetHeaderBiddingToken
