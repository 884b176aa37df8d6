/*
 * The extension invoke emits the current BillingPref.isPremium value into the receiving collector.
 */
package com.demo.base.project.utils

import com.base.billing.BillingPref
import kotlinx.coroutines.flow.FlowCollector

class BillingStateEmitter {
    suspend operator fun FlowCollector<Boolean>.invoke() {
        emit(BillingPref.isPremium)
    }
}
