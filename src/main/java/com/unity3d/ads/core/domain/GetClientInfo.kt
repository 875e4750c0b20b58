package com.unity3d.ads.core.domain

/** Gives the client's information for a request. */
interface GetClientInfo
