/*
 * Starts activity on the facade's service when one exists; with no service it does nothing and
 * logs nothing.
 */
package com.eltenix.analytics.internal.modues.analytics

internal class StartActivityAction(
    private val owner: AnalyticsFacade
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service != null) {
            service.startActivity()
        }
    }
}
