/*
 * Decides whether a coroutine scope is cancelled. Cancel cancels it with the given message, or
 * with its own name if there is none. DoNotCancel does nothing.
 */
package io.oblatec.sdk.statehandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

enum class CancellationOption {

  Cancel {
    override fun execute(
      scope: CoroutineScope?,
      message: String?
    ) {
      scope?.cancel(message ?: name)
    }
  },

  DoNotCancel;

  open fun execute(
    scope: CoroutineScope? = null,
    message: String? = null
  ) {
  }
}
