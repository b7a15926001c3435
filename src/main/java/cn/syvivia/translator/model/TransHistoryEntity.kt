/*
 * Stores one translation record as a row of the Room table "translate", with uid generated on
 * insert. It can also be passed between Android components as a Parcelable. writeToParcel writes
 * all fifteen fields in constructor order, and TransHistoryEntityCreator reads them back in that
 * same order, so the two must always change together.
 */
package cn.syvivia.translator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "translate")
@Keep
data class TransHistoryEntity(
        @PrimaryKey(autoGenerate = true)
        val uid: Int,
        val fkUserid: Int,
        val id: Int,
        val imageOcrRes: String? = null,
        val imageSourTransUrl: String? = null,
        var isCollected: Int,
        var speechSynthesisFromUrl: String? = null,
        var speechSynthesisToUrl: String? = null,
        val transCont: String,
        val transFrom: String,
        val transRes: String,
        val transTime: Long,
        val transTo: String,
        val transType: String,
        val voiceSourTransUrl: String? = null,
) : Parcelable {

    class TransHistoryEntityCreator : Parcelable.Creator<TransHistoryEntity?> {
        override fun createFromParcel(parcel: Parcel): TransHistoryEntity? {
            // Reads are positional. The !! on transCont, transFrom, transRes, transTo and
            // transType throws if the parcel holds null at those positions, since those fields are
            // non-null.
            return TransHistoryEntity(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TransHistoryEntity?> {
            return arrayOfNulls<TransHistoryEntity>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TransHistoryEntityCreator()
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored. Each write here must stay aligned with the matching read in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(uid)
        dest.writeInt(fkUserid)
        dest.writeInt(id)
        dest.writeString(imageOcrRes)
        dest.writeString(imageSourTransUrl)
        dest.writeInt(isCollected)
        dest.writeString(speechSynthesisFromUrl)
        dest.writeString(speechSynthesisToUrl)
        dest.writeString(transCont)
        dest.writeString(transFrom)
        dest.writeString(transRes)
        dest.writeLong(transTime)
        dest.writeString(transTo)
        dest.writeString(transType)
        dest.writeString(voiceSourTransUrl)
    }
}
