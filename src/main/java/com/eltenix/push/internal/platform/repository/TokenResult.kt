/*
 * Result of a token fetch: either the token string or a message saying why none was obtained.
 */
package com.eltenix.push.internal.platform.repository

sealed class TokenResult {
    data class Token(val token: String) : TokenResult()
    data class ExceptionMessage(val message: String) : TokenResult()
}
