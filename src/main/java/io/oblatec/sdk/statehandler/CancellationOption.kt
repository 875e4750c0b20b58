package io.oblatec.sdk.statehandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

enum class CancellationOption {

  /**
   * Cancels the scope, falling back to the constant's own name when no message is given.
   */
  Cancel {
    override fun execute(
      manager: CoroutineScope?,
      message: String?
    ) {
      manager?.cancel(message ?: name)
    }
  },

  /**
   * Leaves the scope running; the default execute does nothing.
   */
  DoNotCancel;

  open fun execute(
    manager: CoroutineScope? = null,
    message: String? = null
  ) {
  }
}
