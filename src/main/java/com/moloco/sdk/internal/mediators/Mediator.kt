/*
 * isMaxOrLevelPlay compares these constant names as strings, so renaming a constant changes what
 * matches.
 */
package com.moloco.sdk.internal.mediators

enum class Mediator {
    MAX,
    LevelPlay,
    X3MADS
}
