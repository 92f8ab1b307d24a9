/*
 * Holds an optional description and title plus a required url, and can travel between Android
 * components inside a Parcel. writeToParcel and createFromParcel must process the three strings in
 * the same order (description, title, url), because a Parcel is read back by position.
 */
package app.cloud.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Page(
    val description: String?,
    val title: String?,
    val url: String
) : Parcelable {
    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(title)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            // If the parcel holds a null for url, the !! throws a NullPointerException.
            return Page(parcel.readString(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = Creator()
    }
}
