/*
 * Describes one row of the Room table "voice": the source text, the result, the language pair,
 * audio URLs, a collect value and a time. The same constructor serves both Room and the Parcelable
 * path. writeToParcel writes the fields in constructor order, and EntityParcelCreator reads them
 * back by position, so the two must change together.
 */
package cn.syvivia.translator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "voice")
data class TranslateVoiceEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "trans_cont")
    val transCont: String = "",
    @ColumnInfo(name = "trans_res")
    val transRes: String = "",
    @ColumnInfo(name = "trans_from")
    val transFrom: String = "",
    @ColumnInfo(name = "trans_to")
    val transTo: String = "",
    @ColumnInfo(name = "voice_source_trans_url")
    val voiceSourTransUrl: String = " ",
    @ColumnInfo(name = "speech_synthesis_from_url")
    val speechSynthesisFromUrl: String? = null,
    @ColumnInfo(name = "speech_synthesis_to_url")
    var speechSynthesisToUrl: String? = null,
    @ColumnInfo(name = "is_collect")
    val isCollect: Int = 0,
    @ColumnInfo(name = "trans_time")
    val transTime: Long = 0L,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(uid)
        dest.writeInt(id)
        dest.writeString(transCont)
        dest.writeString(transRes)
        dest.writeString(transFrom)
        dest.writeString(transTo)
        dest.writeString(voiceSourTransUrl)
        dest.writeString(speechSynthesisFromUrl)
        dest.writeString(speechSynthesisToUrl)
        dest.writeInt(isCollect)
        dest.writeLong(transTime)
    }

    class EntityParcelCreator: Parcelable.Creator<TranslateVoiceEntity> {
        override fun createFromParcel(parcel: Parcel): TranslateVoiceEntity {
            return TranslateVoiceEntity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<out TranslateVoiceEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = EntityParcelCreator()
    }
}
