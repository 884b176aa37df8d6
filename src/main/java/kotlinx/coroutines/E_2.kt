/*
 * Exposes a few library calls as static methods through @JvmStatic: Koin's root scope and
 * definition key, cancelling a job, and a billing log event. The file-wide opt-in to Koin's
 * internal API covers every Koin call here at once.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kotlinx.coroutines

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Helpers that R8 merged into one class, called under this name; each member is one call of a
 * library's public API.
 */
object E_2 {
    /** The root Koin scope of an Android component. */
    @JvmStatic
    fun r(component: ComponentCallbacks): Scope = component.getKoin().scopeRegistry.rootScope

    /** The key under which Koin indexes a definition. */
    @JvmStatic
    fun t(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(type, qualifier, scopeQualifier)

    /**
     * Cancels with no cause, so the job ends with a plain CancellationException, and its children
     * are cancelled with it.
     */
    @JvmStatic
    fun g(job: Job) = job.cancel()

    /** A billing client log event. */
    @JvmStatic
    fun N(reason: Int, operation: Int, result: com.android.billingclient.api.i_2) =
        com.google.android.gms.internal.play_billing.zzfb(reason, operation, result)
}
