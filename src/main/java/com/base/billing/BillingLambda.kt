package com.base.billing

import com.android.billingclient.api.o_2
import com.demo.base.project.data.source.local.LocalDatabase
import com.demo.base.project.ui.addcard.AddCardViewModel
import com.demo.base.project.ui.call.CallViewModel
import com.demo.base.project.ui.language.LanguageViewModel
import com.demo.base.project.ui.main.MainViewModel
import com.demo.base.project.ui.seeall_video.SeeAllVideoViewModel
import datasource.DataSource
import di.AppModule
import di.ModuleDefinitions
import kotlinx.coroutines.E_2
import manager.DataManager
import prefs.AppPrefs
import repository.MainRepository
import kotlin.reflect.KClass

/**
 * Kinds 0 and 1 test whether a product and a details entry belong together. Any other kind
 * registers the dependency definitions into the module passed in.
 */
class BillingLambda(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (this.kind) {
            0 -> {
                val (first, second) = value as Pair<PremiumProduct, o_2>
                // The pair matches when the details' c equals the product's skuId.
                return first.skuId == second.c
            }

            1 -> {
                val (first, second) = value as Pair<PremiumProduct, o_2>
                return first.skuId == second.c
            }

            else -> {
                val module = value as r5.a_2
                val appModule = AppModule.appModule
                // Every definition uses this same qualifier and has no secondary types.
                val rootQualifier = u5.a_2.c
                val noSecondaryTypes = emptyList<KClass<*>>()

                // Registers a shared instance, also created at start when the module asks for it
                fun single(type: KClass<*>, definition: ModuleDefinitions) {
                    val beanDefinition = o5.b_2(rootQualifier, type, definition, o5.c_2.Singleton, noSecondaryTypes)
                    val key = E_2.t(type, null, rootQualifier)
                    val instanceFactory = org.koin.core.instance.e_2(beanDefinition)
                    module.a(key, instanceFactory, false)
                    if (module.a) {
                        module.b.add(instanceFactory)
                    }
                    Pair(module, instanceFactory)
                }

                // Registers a definition that builds a new instance on every request
                fun factory(type: KClass<*>, definition: ModuleDefinitions) {
                    // Unlike single, a factory is never added to module.b.
                    val beanDefinition = o5.b_2(rootQualifier, type, definition, o5.c_2.Factory, noSecondaryTypes)
                    val key = E_2.t(type, null, rootQualifier)
                    val instanceFactory = org.koin.core.instance.a_2(beanDefinition)
                    module.a(key, instanceFactory, false)
                    Pair(module, instanceFactory)
                }

                // Data-layer types are shared single instances. The view models below are
                // factories, so every request gets a new one.
                single(LocalDatabase::class, ModuleDefinitions(0))
                single(MainRepository::class, ModuleDefinitions(1))
                single(DataSource::class, ModuleDefinitions(2))
                single(DataManager::class, ModuleDefinitions(3))
                single(AppPrefs::class, ModuleDefinitions(4))
                factory(MainViewModel::class, ModuleDefinitions(5))
                factory(AddCardViewModel::class, ModuleDefinitions(6))
                factory(SeeAllVideoViewModel::class, ModuleDefinitions(7))
                factory(CallViewModel::class, ModuleDefinitions(8))
                factory(LanguageViewModel::class, ModuleDefinitions(9))
                // This kind is used only for its registrations, so it returns Unit.
                return Unit
            }
        }
    }
}
