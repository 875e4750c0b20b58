package com.unity3d.services.core.webview.bridge

/** Instances shared by the SDK's services. */
object SharedInstances {
    /**
     * One sender for the process; every service reading this shares it.
     */
    val webViewEventSender: IEventSender = object : IEventSender {}
}
