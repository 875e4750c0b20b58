/*
 * Declares the logger that every adapter class in this package shares.
 */
package com.ironsource.adapters.custom.moloco

import com.moloco.sdk.adapter.AdapterLogger

internal val logger = AdapterLogger("IronsourceAdapter", false)
