/*
 * Passes on the current BillingPref.isPremium for each value it receives, and ignores the incoming
 * Boolean itself.
 */
package com.demo.base.project.utils

import com.base.billing.BillingPref
import kotlinx.coroutines.flow.FlowCollector

class BillingFlowCollector(val delegate: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        delegate.emit(BillingPref.isPremium)
    }
}
