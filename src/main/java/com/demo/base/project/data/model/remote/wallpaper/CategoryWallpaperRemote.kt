/*
 * Carries one category name with its wallpapers, read by Gson from the "category" and "wallpapers"
 * keys, and flattens both into an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * agree on order: the category string, the wallpaper count, then each wallpaper's own fields
 * written inline by WallpaperRemote.
 */
package com.demo.base.project.data.model.remote.wallpaper

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CategoryWallpaperRemote(
    @SerializedName("category") val category: String? = null,
    @SerializedName("wallpapers") val wallpapers: List<WallpaperRemote>
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        // The count tells createFromParcel how many wallpaper records follow; e.g. two wallpapers
        // write 2, then two groups of thumb, image and flag.
        dest.writeInt(wallpapers.size)
        for (wallpaper in wallpapers) {
            wallpaper.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryWallpaperRemote> {
        override fun createFromParcel(parcel: Parcel): CategoryWallpaperRemote {
            val category = parcel.readString()
            val size = parcel.readInt()
            val wallpapers = ArrayList<WallpaperRemote>(size)
            repeat(size) {
                wallpapers.add(WallpaperRemote.CREATOR.createFromParcel(parcel))
            }
            return CategoryWallpaperRemote(category, wallpapers)
        }

        override fun newArray(size: Int): Array<CategoryWallpaperRemote?> {
            return arrayOfNulls(size)
        }
    }
}
