/*
 * Tags categories and videos as Custom when built from local models or Remote when built from
 * remote ones, and parcels each constant as its name.
 */
package com.demo.base.project.data.model.enums

import android.os.Parcel
import android.os.Parcelable

enum class CategoryType : Parcelable {
    Custom,
    Remote;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CategoryType> {
        override fun createFromParcel(parcel: Parcel): CategoryType {
            // An unknown or null name makes this throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CategoryType?> {
            return arrayOfNulls(size)
        }

    }
}
