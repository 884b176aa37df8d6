/*
 * Whenever subscriptionState emits, whether true or false, asks the subscription activity to open
 * its target and finish.
 */
package com.base.billing

import kotlinx.coroutines.flow.FlowCollector

// Collector de subscriptionState
class SubscriptionStateCollector(private val activity: SubscriptionActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.openTargetAndFinish()
    }
}
