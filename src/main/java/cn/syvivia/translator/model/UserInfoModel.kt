/*
 * Carries a user's nickname, ids, points, status, member expiry, lottery chances and avatar URL.
 * It is filled from JSON through Gson's SerializedName keys and passed between Android components
 * as a Parcelable. writeToParcel and UserInfoParcelCreator must keep the same field order, because
 * reads go by position.
 */
package cn.syvivia.translator.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and JSON keys
 * missing from the input keep these defaults.
 */
data class UserInfoModel(
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("openId")
    val openId: String? ="",
    @SerializedName("points")
    val points: Int = 0,
    @SerializedName("userStatus")
    val userStatus: Int = 0,
    @SerializedName("memberExpiryDate")
    val memberExpiryDate: Long = 0L,
    @SerializedName("lotteryChances")
    val lotteryChances: Int = 0,
    @SerializedName("headImgUrl")
    val headImgUrl: String? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickname)
        dest.writeString(userId)
        dest.writeString(openId)
        dest.writeInt(points)
        dest.writeInt(userStatus)
        dest.writeLong(memberExpiryDate)
        dest.writeInt(lotteryChances)
        dest.writeString(headImgUrl)
    }

    class UserInfoParcelCreator : Parcelable.Creator<UserInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserInfoModel {
            return UserInfoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out UserInfoModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = UserInfoParcelCreator()
    }
}
