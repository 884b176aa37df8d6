/*
 * Boots the app the way a launcher would and captures its first screen. It finds the launcher
 * activity of the app's package through the package manager, builds and starts it, and drains the
 * main looper. It then measures and lays out the window's decor view at exactly 1080 by 1920. The
 * visible texts are collected depth-first and printed, and the same view tree is drawn into a
 * bitmap saved as PNG; native graphics mode makes the drawing produce real pixels.
 */
package com.demo.base.project

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import contentserver.ContentServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app (not a test; run on its own, see README): the content stand-in on 127.0.0.1, then
 * BaseApp and the launcher activity under Robolectric. Prints the screen's texts and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = ContentServer.start()
        System.setProperty("app.baseUrl", server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The !! throws if the package declares no launcher activity.
        val name = app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launch).setup().get()
        // Drains the main looper so that posted startup work runs before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // Explicit measure and layout give the views real sizes, which drawing them into the
        // bitmap needs.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // A TextView counts only if it is shown (it and all its ancestors are visible) and its
        // text is not blank; groups recurse child by child, in order.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        println("Screen ${activity.javaClass.simpleName}: " + texts(root).joinToString(" | "))
        // ARGB_8888 uses 4 bytes per pixel, so 1080 × 1920 × 4 is 8,294,400 bytes.
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target directory must already exist or opening the stream throws; PNG is lossless,
        // so the quality 100 is ignored.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/screen.png")
        server.stop()
    }
}
