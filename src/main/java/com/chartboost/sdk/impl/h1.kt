package com.chartboost.sdk.impl

/** Told when an asset of l1's load has been downloaded. */
internal interface h1
