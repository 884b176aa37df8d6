/*
 * Holds one wallpaper's thumbnail and image strings from Gson plus a premium flag, and writes them
 * to a Parcel that CREATOR reads back in the same order: thumb, image, then the flag.
 */
package com.demo.base.project.data.model.remote.wallpaper

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class WallpaperRemote(
    @SerializedName("thumb") val thumb: String? = null,
    @SerializedName("image") val image: String? = null,
    var isPremium: Boolean = false
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumb)
        dest.writeString(image)
        // The flag travels as an int, 1 or 0, and createFromParcel treats any non-zero value as
        // true.
        dest.writeInt(if (isPremium) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallpaperRemote> {
        override fun createFromParcel(parcel: Parcel): WallpaperRemote {
            return WallpaperRemote(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WallpaperRemote?> {
            return arrayOfNulls(size)
        }
    }
}
