/*
 * Carries one dictionary result made of seven strings, mapped from JSON by Gson names, and lets it
 * be passed through an Android Parcel. Writing and reading go field by field in one fixed order,
 * so the two sequences must stay aligned.
 */
package cn.syvivia.translator.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DictResponseModel(
    @SerializedName("exampleSentence")
    val exampleSentence: String,

    @SerializedName("meaning")
    val meaning: String,

    @SerializedName("meaningTrans")
    val meaningTrans: String,

    @SerializedName("sentenceTrans")
    val sentenceTrans: String,

    @SerializedName("synonym")
    val synonym: String,

    @SerializedName("word")
    val word: String,

    @SerializedName("wordTrans")
    val wordTrans: String,
) : Parcelable {

    /**
     * The no-argument form fills every field with an empty string.
     */
    constructor() : this("", "", "", "", "", "", "")

    companion object CREATOR : Parcelable.Creator<DictResponseModel> {
        override fun createFromParcel(parcel: Parcel): DictResponseModel {
            // Reads fields in the same order that writeToParcel writes them. A null string read
            // here throws because of the non-null assertions.
            return DictResponseModel(
                exampleSentence = parcel.readString()!!,
                meaning = parcel.readString()!!,
                meaningTrans = parcel.readString()!!,
                sentenceTrans = parcel.readString()!!,
                synonym = parcel.readString()!!,
                word = parcel.readString()!!,
                wordTrans = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DictResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exampleSentence)
        parcel.writeString(meaning)
        parcel.writeString(meaningTrans)
        parcel.writeString(sentenceTrans)
        parcel.writeString(synonym)
        parcel.writeString(word)
        parcel.writeString(wordTrans)
    }

    /**
     * No file descriptors are written, so no special-contents flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
