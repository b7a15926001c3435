/*
 * Holds one translation record with its content, result, languages, time and media URLs, and makes
 * it Parcelable so it can be passed between Android components. writeToParcel and createFromParcel
 * move the fields in the same fixed order. Ints and the long use their typed calls, and the rest
 * are written as strings. Reordering either side shifts every later value.
 */
package cn.syvivia.translator.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ImageTranslateEntity(
    val fkUserid: Int,

    val id: Int,

    val imageOcrRes: String,

    val imageSourTransUrl: String,

    val isCollected: Int,

    var speechSynthesisFromUrl: String? = null,

    var speechSynthesisToUrl: String? = null,

    val transCont: String,

    val transFrom: String,

    val transRes: String,

    val transTime: Long,

    val transTo: String,

    val transType: String,

    val voiceSourTransUrl: String? = null
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ImageTranslateEntity> {
        override fun createFromParcel(parcel: Parcel): ImageTranslateEntity {
            // Only the two speech-synthesis URLs and voiceSourTransUrl may come back null. Every
            // other string read is asserted non-null and throws if the parcel holds null there.
            return ImageTranslateEntity(
                fkUserid = parcel.readInt(),
                id = parcel.readInt(),
                imageOcrRes = parcel.readString()!!,
                imageSourTransUrl = parcel.readString()!!,
                isCollected = parcel.readInt(),
                speechSynthesisFromUrl = parcel.readString(),
                speechSynthesisToUrl = parcel.readString(),
                transCont = parcel.readString()!!,
                transFrom = parcel.readString()!!,
                transRes = parcel.readString()!!,
                transTime = parcel.readLong(),
                transTo = parcel.readString()!!,
                transType = parcel.readString()!!,
                voiceSourTransUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageTranslateEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nullable URL strings are written as they are, so a null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fkUserid)
        parcel.writeInt(id)
        parcel.writeString(imageOcrRes)
        parcel.writeString(imageSourTransUrl)
        parcel.writeInt(isCollected)
        parcel.writeString(speechSynthesisFromUrl)
        parcel.writeString(speechSynthesisToUrl)
        parcel.writeString(transCont)
        parcel.writeString(transFrom)
        parcel.writeString(transRes)
        // transTime is written as a full long, matching readLong on the reading side.
        parcel.writeLong(transTime)
        parcel.writeString(transTo)
        parcel.writeString(transType)
        parcel.writeString(voiceSourTransUrl)
    }

    override fun describeContents(): Int {
        return 0
    }


}
