package com.unity3d.services.core.di

import kotlin.reflect.KClass

/**
 * Key of a service in [ServicesRegistry]: the service's class and a name that tells apart services
 * of the same class ("" when there is only one).
 */
data class ServiceKey(val named: String = "", val instanceClass: KClass<*>)
