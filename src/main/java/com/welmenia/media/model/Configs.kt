/*
 * Holds a set of optional display settings, a string list, a disclaimer text and three nullable
 * integer flags, and makes them Parcelable so they can travel through a Parcel. writeToParcel and
 * the Parcel constructor must read and write the fields in the same order.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class Configs(
    val ashNodeId: List<String>?,
    val disclaimerContent: String?,
    val isDisclaimer: Int?,
    val canLike: Int?,
    val canComment: Int?
) : Parcelable {
    // Each nullable Int is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    /**
     * The write order must match the constructor's read order exactly: list, then string, then
     * each Int as a flag plus a value. Reordering either side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ashNodeId)
        parcel.writeString(disclaimerContent)
        // A null writes only the 0 flag, while a value writes two ints; for example, canLike = 3
        // writes 1 and then 3.
        if (isDisclaimer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDisclaimer)
        }
        if (canLike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(canLike)
        }
        if (canComment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(canComment)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Configs> {
        override fun createFromParcel(parcel: Parcel): Configs {
            return Configs(parcel)
        }

        override fun newArray(size: Int): Array<Configs?> {
            return arrayOfNulls(size)
        }
    }

}
