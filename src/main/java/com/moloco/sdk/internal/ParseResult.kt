package com.moloco.sdk.internal

/**
 * The outcome of a parse: the parsed value, or a description of what went wrong.
 */
sealed class ParseResult<out T, out E> {
    /**
     * Nothing on the unused side lets a Success or Failure stand for any ParseResult<T, E> through
     * covariance.
     */
    data class Success<T>(val value: T) : ParseResult<T, Nothing>()
    data class Failure<E>(val value: E) : ParseResult<Nothing, E>()
}
