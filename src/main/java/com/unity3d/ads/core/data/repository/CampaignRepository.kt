package com.unity3d.ads.core.data.repository

/** Holds the loaded campaigns. */
interface CampaignRepository
