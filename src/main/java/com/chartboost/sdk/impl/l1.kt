/*
 * One contract method takes a nullable request, a trait name string and two nullable callbacks.
 */
package com.chartboost.sdk.impl

internal interface l1 {
    fun a(
        appRequest: a1?,
        adTypeTraitsName: String,
        assetDownloadedCallback: h1?,
        adUnitLoaderCallback: a0?
    )
}
