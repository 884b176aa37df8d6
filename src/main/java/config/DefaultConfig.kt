/*
 * One eagerly created instance is shared through getInstance; interstitialAdHelper is lateinit, so
 * reading it before assignment throws UninitializedPropertyAccessException.
 */
package config

import com.base.ads.InterstitialAdHelper

/** App-wide ad configuration: the one interstitial helper, set by the application. */
class DefaultConfig private constructor() {
    lateinit var interstitialAdHelper: InterstitialAdHelper

    companion object {
        private val instance = DefaultConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
