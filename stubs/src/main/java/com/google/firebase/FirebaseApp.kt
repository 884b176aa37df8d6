// Stand-in for Firebase (com.google.firebase.FirebaseApp): starts nothing and records nothing.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        /**
         * This always gives a new instance and never null, whereas Firebase returns null when no
         * options can be loaded from the app's resources.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = FirebaseApp()
    }
}
