/*
 * Stores whether the user is premium in Kotpref preferences, false by default.
 */
package com.base.billing

import com.chibatching.kotpref.KotprefModel

object BillingPref : KotprefModel() {
    var isPremium by booleanPref(default = false)
}
