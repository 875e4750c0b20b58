package com.moloco.sdk.publisher

/**
 * The show events of a banner: shown once it is on screen, hidden when it is destroyed.
 */
interface BannerAdShowListener : AdShowListener
