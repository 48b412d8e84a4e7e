/*
 * Carries a house insert ad's title, image URL and link through an Intent as a Parcelable. The
 * Parcel constructor must read the strings in the order writeToParcel writes them: title,
 * imageUrl, link.
 */
package com.ralterix.android.ad.repository.model

import ad.parcel.InsertBeanCreator
import android.os.Parcel
import android.os.Parcelable

/** A house insert ad's content, handed to LocalInsertAdActivity. */
class InsertBean(val title: String, val imageUrl: String, val link: String) : Parcelable {
    /**
     * A null string from the parcel becomes "", so every field is non-null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsertBean> = InsertBeanCreator()
    }
}
