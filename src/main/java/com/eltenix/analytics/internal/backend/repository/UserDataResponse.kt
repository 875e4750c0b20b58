/*
 * A mutable backend response of optional user fields, all null by default. Its toString writes one
 * tab-indented line for each non-null field, in declaration order, or "Empty failed" when every
 * field is null.
 */
package com.eltenix.analytics.internal.backend.repository

/**
 * The properties are var, so they can be filled in after construction, and equals and hashCode
 * follow their current values.
 */
internal data class UserDataResponse(
    var created: Long? = null,
    var isNewUser: Boolean? = null,
    var firstVersion: String? = null,
    var payingCapacity: Long? = null,
    var paymentsCount: Long? = null,
    var paymentsSum: Double? = null,
    var subscriptionPaymentsCount: Long? = null,
    var subscriptionPaymentsSum: Double? = null,
    var subscriptionStatus: Long? = null,
    var channel: Long? = null,
    var campaign: Long? = null
) : BackendResponse() {
    override fun toString(): String {
        val buffer = StringBuffer()
        // Only null is tested, so false, 0 and an empty string are still printed.
        if (created != null) {
            buffer.append("\tcreated: ").append(created).append("\n")
        }
        if (isNewUser != null) {
            buffer.append("\tisNewUser: ").append(isNewUser).append("\n")
        }
        if (firstVersion != null) {
            buffer.append("\tfirstVersion: ").append(firstVersion).append("\n")
        }
        if (payingCapacity != null) {
            buffer.append("\tpayingCapacity: ").append(payingCapacity).append("\n")
        }
        if (paymentsCount != null) {
            buffer.append("\tpaymentsCount: ").append(paymentsCount).append("\n")
        }
        // The Double is printed in its standard text form: 12.5 stays 12.5, but ten million prints
        // as 1.0E7.
        if (paymentsSum != null) {
            buffer.append("\tpaymentsSum: ").append(paymentsSum).append("\n")
        }
        if (subscriptionPaymentsCount != null) {
            buffer.append("\tsubscriptionPaymentsCount: ").append(subscriptionPaymentsCount).append("\n")
        }
        if (subscriptionPaymentsSum != null) {
            buffer.append("\tsubscriptionPaymentsSum: ").append(subscriptionPaymentsSum).append("\n")
        }
        if (subscriptionStatus != null) {
            buffer.append("\tsubscriptionStatus: ").append(subscriptionStatus).append("\n")
        }
        if (channel != null) {
            buffer.append("\tchannel: ").append(channel).append("\n")
        }
        if (campaign != null) {
            buffer.append("\tcampaign: ").append(campaign).append("\n")
        }

        // For example, created = 10 and channel = 2 give two lines, with created first, and every
        // other field is skipped.
        return if (buffer.isNullOrEmpty()) {
            "Empty failed"
        } else {
            buffer.toString()
        }
    }
}
