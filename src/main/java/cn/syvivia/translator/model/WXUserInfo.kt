/*
 * Carries a user profile in mutable fields, flattens it into a string map tagged with a fixed
 * source, and passes it through a Parcel. writeToParcel and createFromParcel must keep the same
 * field order, because a Parcel is read back by position.
 */
package cn.syvivia.translator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WXUserInfo(
    var city: String? = "",
    var country: String? = "",
    var headimgurl: String = "",
    var nickname: String = "",
    var openid: String = "",
    var province: String? = "",
    var sex: Int = 0,
    var unionid: String = "",
) : Parcelable {

    /**
     * Nullable location fields go through toString, so a null city becomes the text "null" rather
     * than an empty value. Keys are camel-cased, unlike the property names.
     */
    fun getMapInfo(): HashMap<String, String> = hashMapOf(
        "city" to city.toString(),
        "country" to country.toString(),
        "province" to province.toString(),
        "headImgUrl" to headimgurl,
        "nickName" to nickname,
        "openId" to openid,
        "sex" to sex.toString(),
        "unionId" to unionid,
        "source" to "WeChat"
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(city)
            writeString(country)
            writeString(headimgurl)
            writeString(nickname)
            writeString(openid)
            writeString(province)
            writeInt(sex)
            writeString(unionid)
        }
    }

    companion object CREATOR : Parcelable.Creator<WXUserInfo> {
        /**
         * The non-null properties use !!, which holds because writeToParcel only writes non-null
         * values for them.
         */
        override fun createFromParcel(parcel: Parcel): WXUserInfo {
            return WXUserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WXUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
