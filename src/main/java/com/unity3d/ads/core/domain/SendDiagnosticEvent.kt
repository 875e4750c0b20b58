package com.unity3d.ads.core.domain

/** Sends a diagnostic event. */
interface SendDiagnosticEvent
