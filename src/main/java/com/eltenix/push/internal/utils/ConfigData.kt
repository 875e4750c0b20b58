/*
 * One object holding a single compile-time string constant, elteNixTag.
 */
package com.eltenix.push.internal.utils

object ConfigData {
    const val elteNixTag = "Eltenix"
}
