/*
 * Rewrites the Cache-Control header of each outgoing request based on current connectivity.
 * Online, the OkHttp cache may reuse a response for a day. Offline, it serves stale cached copies.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor(
    private val contextHolder: ContextHolder,
) : Interceptor {
    @Suppress("DEPRECATION")
    override fun intercept(chain: Interceptor.Chain): Response {
        val cm = contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val availablePublicCache = "public, max-age=86400"
        @Suppress("DEPRECATION")
        val networkAvailable = cm.activeNetworkInfo?.isConnected == true
        val offlinePublicCache = "public, only-if-cached, max-stale=86400"
        val cacheControl =
            if (networkAvailable) {
                availablePublicCache
            } else {
                // With only-if-cached, OkHttp never goes to the network, so a response that is not
                // cached, or is past the 86400-second stale limit, comes back as a 504.
                offlinePublicCache
            }

        val request =
            chain.request().newBuilder().run {
                header("Cache-Control", cacheControl)
                build()
            }
        return chain.proceed(request)
    }
}
