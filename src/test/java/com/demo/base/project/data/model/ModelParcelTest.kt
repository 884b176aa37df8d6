/*
 * Checks that the model classes come back unchanged from a Parcel round trip, and that a remote
 * video category maps onto the common Category shape. The test runs with a plain Application, so
 * the app's own startup is not involved.
 */
package com.demo.base.project.data.model

import android.os.Parcel
import android.os.Parcelable
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.enums.CategoryType
import com.demo.base.project.data.model.remote.video.CategoryVideoRemote
import com.demo.base.project.data.model.remote.video.VideoRemote
import com.demo.base.project.data.model.remote.wallpaper.CategoryWallpaperRemote
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModelParcelTest {

    /**
     * The value is written with its class name, the parcel is rewound, and the value is read back
     * with its own class loader. The parcel is recycled even when reading fails.
     */
    private fun <T : Parcelable> roundTrip(value: T): T {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            // Reading starts where writing left off, so the position must first be reset to 0.
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            return parcel.readParcelable(value.javaClass.classLoader)!!
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun parcelablesComeBackEqual() {
        val video = Video(3, 7, "Anna", "content://thumb", "content://video", true, CategoryType.Custom)
        val category = Category(7, "Mine", listOf(video, video.copy(id = 4, isPremium = false)), CategoryType.Custom)
        val wallpapers = CategoryWallpaperRemote("Sky", listOf(WallpaperRemote("t1", "i1", true), WallpaperRemote("t2", "i2")))
        // The cases cover nested lists, an enum, a premium flag left at its default and an empty
        // list.
        val values = listOf(
            video, category, CategoryType.Remote, VideoRemote("t", "v", true),
            WallpaperRemote("t", "i", true), wallpapers, CategoryWallpaperRemote("Empty", emptyList()),
        )
        for (value in values) {
            // Comparison uses equals, so every field must survive the trip.
            assertEquals(value, roundTrip(value))
        }
    }

    @Test
    fun toCategoryNamesVideosAfterTheCategoryAndTypesItRemote() {
        // The second video has no thumbnail and keeps the premium default.
        val remote = CategoryVideoRemote("friends", listOf(VideoRemote("a.jpg", "a.mp4", true), VideoRemote(null, "b.mp4")))
        val category = remote.toCategory()
        // The name is upper-cased, and videos are named after it with a 1-based index: friends
        // gives FRIENDS 1 and FRIENDS 2.
        assertEquals("FRIENDS", category.name)
        assertEquals(CategoryType.Remote, category.type)
        assertEquals(listOf("FRIENDS 1", "FRIENDS 2"), category.data!!.map { it.name })
        // A null thumbnail becomes an empty string.
        assertEquals(listOf("a.jpg", ""), category.data!!.map { it.thumb })
        // Each video, not only the category, carries the Remote type.
        assertEquals(CategoryType.Remote, category.data!![1].type)
    }
}
