/*
 * Carries one video's thumb and video URIs, which Gson reads from the "thumb" and "video" keys,
 * plus an isPremium flag; it can be parcelled or turned into a Remote-tagged Video.
 */
package com.demo.base.project.data.model.remote.video

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.enums.CategoryType

data class VideoRemote(
    @field:SerializedName("thumb") var thumb: String? = null,
    @field:SerializedName("video") var video: String? = null,
    var isPremium: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel, and isPremium is stored as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumb)
        dest.writeString(video)
        dest.writeInt(if (isPremium) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoRemote> {
        override fun createFromParcel(parcel: Parcel): VideoRemote {
            return VideoRemote(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<VideoRemote?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null thumb or video becomes an empty string, and both ids are 0.
     */
    fun toVideo(name: String): Video {
        return Video(0, 0, name, thumb ?: "", video ?: "", false, CategoryType.Remote)
    }
}
