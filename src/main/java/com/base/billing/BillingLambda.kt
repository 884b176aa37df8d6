/*
 * Works as one function object whose kind selects its job. Kinds 0 and 1 test whether a
 * PremiumProduct's skuId equals an o_2's c, and any other kind fills a Koin module with the app's
 * definitions. The opt-in allows the Koin internal APIs used to build and index definitions by
 * hand. Callers must pass a Pair for kinds 0 and 1 and a Module otherwise, or the cast throws.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.base.billing

import com.android.billingclient.api.o_2
import com.demo.base.project.data.source.local.LocalDatabase
import com.demo.base.project.ui.addcard.AddCardViewModel
import com.demo.base.project.ui.call.SimulateCallViewModel
import com.demo.base.project.ui.language.LanguageViewModel
import com.demo.base.project.ui.main.MainViewModel
import com.demo.base.project.ui.seeall_video.SeeAllVideoViewModel
import local.LocalRepository
import com.demo.base.project.DelegateModule as AppModule
import app.network.AppModules as ModuleDefinitions
import kotlinx.coroutines.E_2
import remote.RemoteRepository
import repository.MediaRepository
import api.ApiService
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

class BillingLambda(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (this.kind) {
            0 -> {
                val (first, second) = value as Pair<PremiumProduct, o_2>
                // Returns a boxed Boolean that is true only when skuId equals c exactly, case
                // included.
                return first.skuId == second.c
            }

            1 -> {
                val (first, second) = value as Pair<PremiumProduct, o_2>
                return first.skuId == second.c
            }

            else -> {
                val module = value as Module
                val appModule = AppModule.appModule
                // Every definition below uses this root qualifier and no secondary types, so each
                // is registered under its own class alone.
                val rootQualifier = named("_root_")
                val noSecondaryTypes = emptyList<KClass<*>>()

                // Registers a shared instance
                fun single(type: KClass<*>, definition: ModuleDefinitions) {
                    val beanDefinition = BeanDefinition(rootQualifier, type, null, definition, Kind.Singleton, noSecondaryTypes)
                    val key = E_2.t(type, null, rootQualifier)
                    val instanceFactory = SingleInstanceFactory(beanDefinition)
                    // Indexing by primary type is what makes the definition resolvable from the
                    // module, since building the factory alone does not add it.
                    module.indexPrimaryType(instanceFactory)
                    Pair(module, instanceFactory)
                }

                // Registers a definition that builds a new instance on every request
                fun factory(type: KClass<*>, definition: ModuleDefinitions) {
                    val beanDefinition = BeanDefinition(rootQualifier, type, null, definition, Kind.Factory, noSecondaryTypes)
                    val key = E_2.t(type, null, rootQualifier)
                    // Unlike SingleInstanceFactory, this factory keeps no instance, so each lookup
                    // runs the definition again.
                    val instanceFactory = FactoryInstanceFactory(beanDefinition)
                    module.indexPrimaryType(instanceFactory)
                    Pair(module, instanceFactory)
                }

                // ModuleDefinitions values 0 to 4 back the five singletons and values 5 to 9 back
                // the five view-model factories. Each number is used once.
                single(LocalDatabase::class, ModuleDefinitions(0))
                single(ApiService::class, ModuleDefinitions(1))
                single(LocalRepository::class, ModuleDefinitions(2))
                single(RemoteRepository::class, ModuleDefinitions(3))
                single(MediaRepository::class, ModuleDefinitions(4))
                factory(MainViewModel::class, ModuleDefinitions(5))
                factory(AddCardViewModel::class, ModuleDefinitions(6))
                factory(SeeAllVideoViewModel::class, ModuleDefinitions(7))
                factory(SimulateCallViewModel::class, ModuleDefinitions(8))
                factory(LanguageViewModel::class, ModuleDefinitions(9))
                // The module is changed in place, and Unit is returned only to satisfy Function1.
                return Unit
            }
        }
    }
}
