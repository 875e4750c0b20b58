/*
 * A sealed type with two singleton cases; its nested a_2 is separate from the top-level a_2 class.
 */
package com.eltenix.analytics.internal.backend.repository

internal sealed class b {
    object b_2 : b()
    object a_2 : b()
}
