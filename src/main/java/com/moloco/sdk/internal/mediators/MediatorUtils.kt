package com.moloco.sdk.internal.mediators

/**
 * Checks if the given mediator is either MAX or LevelPlay.
 *
 * @param mediator The mediator to check.
 * @return `true` if the mediator is MAX or LevelPlay, `false` otherwise.
 */
fun isMaxOrLevelPlay(mediator: String?): Boolean {
    // A null mediator gives false, and matching is case-sensitive, so "max" does not match.
    return mediator == Mediator.MAX.name || mediator == Mediator.LevelPlay.name
}
