/*
 * Holds app-wide keys copied from SilkCore and the app files directory, all read once when
 * AppConfig is first accessed; each !! throws during that initialization if its source is still
 * null.
 */
package app.network

import app.di.AppGlobals
import language.LanguageCode
import cn.syvivia.lab.SilkCore
import java.io.File

object AppConfig {

    val defaultLanguage = LanguageCode.ZH

    // WECHAT
    val wechatAppId = SilkCore.instance.wechatAppId!!
    val wechatSecret = SilkCore.instance.wechatSecret!!

    // TIKTOK
    val tikTokClientKey = SilkCore.instance.tikTokClientKey!!
    val tiktokSecret = SilkCore.instance.tiktokSecret!!

    // QQ
    val qqAppId = SilkCore.instance.qqAppId!!

    val filesDir = File(AppGlobals.app!!.filesDir.path)

}
