package androidx.fragment.app

/** The name the call screens' code uses for FragmentActivity (BaseActivity imports it under the same alias). */
typealias J_2 = FragmentActivity
