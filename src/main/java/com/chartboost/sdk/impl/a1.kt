package com.chartboost.sdk.impl

/** The app request that l1 loads. */
internal class a1
