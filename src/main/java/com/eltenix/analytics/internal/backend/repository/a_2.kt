/*
 * An empty sealed base class; no subclass is declared here.
 */
package com.eltenix.analytics.internal.backend.repository

internal sealed class a_2
