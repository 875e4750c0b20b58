package com.unity3d.services.core.webview.bridge

/** Sends events to the web view. */
interface IEventSender
