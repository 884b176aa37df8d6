/*
 * appModule is built once, on first access to DelegateModule, by running BillingLambda with kind 2
 * inside the module's definition block.
 */
package com.demo.base.project

import com.base.billing.BillingLambda
import org.koin.dsl.module

/**
 * The app's one Koin module: BillingLambda's registration kind fills it with the definitions of
 * app.network.AppModules under the types they build.
 */
object DelegateModule {
    val appModule = module { BillingLambda(2).invoke(this) }
}
