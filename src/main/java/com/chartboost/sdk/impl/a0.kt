package com.chartboost.sdk.impl

/** Told how l1's ad unit load ended. */
internal interface a0
