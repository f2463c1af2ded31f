package com.melberel.redroseflowerwallpaper.domain

import android.os.Parcel
import android.os.Parcelable

/** One wallpaper photo; it travels between screens as the `photo` extra. */
data class Photo(
    val photoId: String,
    val album: String,
    val created: String,
    val path: String,
    val thumbnail: String,
    val isFromNotif: Boolean = false
) : Parcelable {

    /**
     * The compiled form of the call with `isFromNotif` left out (bit 32 of [mask] set), in the
     * shape the Java callers use.
     */
    constructor(
        photoId: String,
        album: String,
        created: String,
        path: String,
        thumbnail: String,
        isFromNotif: Boolean,
        mask: Int,
        marker: Any?
    ) : this(photoId, album, created, path, thumbnail, if (mask and 32 != 0) false else isFromNotif)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photoId)
        dest.writeString(album)
        dest.writeString(created)
        dest.writeString(path)
        dest.writeString(thumbnail)
        dest.writeInt(if (isFromNotif) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(source: Parcel): Photo = Photo(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
        }
    }
}
