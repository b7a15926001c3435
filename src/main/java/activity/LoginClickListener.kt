/*
 * Routes login screen events by the action code fixed at construction: 0 toggles the code field
 * between hidden and plain text, 1 opens the main screen, 2 starts Alipay authorization, and any
 * other value starts QQ login. Both third-party branches need idCheckBox checked, else a toast
 * shows. The Alipay branch rejects calls within 3 seconds of the last accepted one and builds a
 * random notify name. It then either deep-links into a qualifying installed client or opens the
 * web authorization activity, reporting early failures to the callback. The QQ branch hands the
 * login token and openId to the view model.
 */
package activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import androidx.appcompat.widget.AppCompatImageView
import app.di.AppGlobals
import app.network.AppConfig
import app.common.QqLoginListener
import app.ui.ActivityLauncher
import cn.syvivia.lab.SilkCore
import cn.syvivia.translator.MainActivity
import cn.syvivia.translator.activity.LoginActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.model.LoginTokenModel
import cn.syvivia.translator.view.CheckableImageView
import com.alipay.sdk.app.H5OpenAuthActivity
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.m.o.b
import com.alipay.sdk.m.y.q
import com.alipay.sdk.m.w.a as BizContext
import com.tencent.tauth.Tencent
import java.lang.ref.WeakReference
import java.security.SecureRandom
import java.util.UUID
import org.json.JSONException

class LoginClickListener(val activity: LoginActivity, val action: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                val checkableImageView: CheckableImageView = it as CheckableImageView
                // 明暗文转换
                activity.binding.civShowCode.isChecked = !activity.binding.civShowCode.isChecked
                // Unchecked hides the code, adding a password transformation only if the field has
                // none; checked clears it so the text shows plain.
                if (!checkableImageView.isChecked) {
                    if (activity.binding.etCode.transformationMethod == null) {
                        activity.binding.etCode.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                } else {
                    activity.binding.etCode.transformationMethod = null
                }
                // Puts the cursor after the last character, e.g. at index 6 for a six-character
                // code.
                activity.binding.etCode.setSelection(activity.binding.etCode.text.toString().length)
            }
            1 -> {
                val tokenModel: LoginTokenModel = it as LoginTokenModel

                // 进入主页并结束当前页面
                ActivityLauncher.launchActivity(activity, MainActivity::class.java)
                activity.finish()
            }
            2 -> {
                // 支付宝登录
                val imageView: AppCompatImageView = it as AppCompatImageView
                if (activity.binding.idCheckBox.isChecked) {
                    val map = HashMap<String, String>()
                    // The state is the Base64 form of the bytes of init, so it is the same on
                    // every call.
                    val bytes = "init".toByteArray(Charsets.UTF_8)
                    val state = Base64.encodeToString(bytes, Base64.DEFAULT)
                    map["url"] =
                        "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + SilkCore.instance.alipayAppId + "&scope=auth_base&state=" + state
                    val reference = WeakReference<Context>(activity)
                    val authTask = OpenAuthTask(activity)
                    val bizType = OpenAuthTask.BizType.AccountAuth
                    val callback = AlipayAuthCallback(reference, activity)
                    // registryEntry is created once and stored later under notifyName on the
                    // client path or under a fresh UUID on the web path.
                    val registryEntry = BizContext(activity, "", "")
                    // Set before the block because every result below is read back from authTask.c
                    // when posted; return@run just ends the branch.
                    authTask.c = callback
                    run {
                        // 同一任务不可重复执行，且 3 秒内不可再次调用
                        if (authTask.a) {
                            authTask.d.post(Runnable { authTask.c?.onResult(4000, "该 OpenAuthTask 已在执行", null) })
                            return@run
                        }
                        authTask.a = true
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // elapsedRealtime keeps counting through sleep and ignores wall-clock
                        // changes. OpenAuthTask.f is updated only after the check passes.
                        if (elapsedRealtime - OpenAuthTask.f <= 3000L) {
                            // E.g. last accepted call at 10000 ms and this one at 12500 ms gives
                            // 2500, so code 5000 is posted and f stays 10000; a call at 13100
                            // gives 3100 and passes.
                            authTask.d.post(Runnable { authTask.c?.onResult(5000, "3s 内重复支付", null) })
                            return@run
                        }
                        OpenAuthTask.f = elapsedRealtime

                        // 32 位随机回调标识
                        val random = SecureRandom()
                        val builder = StringBuilder()
                        // Each of the 32 rounds appends exactly one character: choice 0 adds
                        // 65..90 as a char (A to Z), choice 1 adds 97..122 (a to z), choice 2 a
                        // digit 0..9, so notifyName is always 32 characters long.
                        repeat(32) {
                            when (random.nextInt(3)) {
                                0 -> builder.append((random.nextInt(26) + 65).toChar())
                                1 -> builder.append((random.nextInt(26) + 97).toChar())
                                2 -> builder.append(random.nextInt(10))
                            }
                        }
                        val notifyName = builder.toString()

                        val params = HashMap(map)
                        params["mqpPkgName"] = authTask.b.packageName
                        params["mqpScene"] = "sdk"

                        // 查找已安装且签名有效的支付宝客户端
                        val candidates: List<b.b>? = com.alipay.sdk.m.l.a.d
                        val context: Context = authTask.b
                        var matched: q.c? = null
                        if (candidates != null) {
                            val iterator = candidates.iterator()
                            // Walks the candidates until one passes every check; running out sets
                            // matched to null, so a partly checked candidate never survives the
                            // loop.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    matched = null
                                    break
                                }
                                val candidate = iterator.next() ?: continue
                                var packageInfo: PackageInfo? = null
                                try {
                                    // Any failure, such as a package that is not installed, is
                                    // swallowed and leaves packageInfo null.
                                    packageInfo = context.packageManager.getPackageInfo(
                                        candidate.a,
                                        PackageManager.GET_SIGNATURES or PackageManager.GET_META_DATA
                                    )
                                } catch (e: Throwable) {
                                }
                                val signatures = packageInfo?.signatures
                                // A candidate is wrapped only when its package info has a
                                // non-empty signature array; otherwise matched becomes null for
                                // this round.
                                matched = if (packageInfo != null && signatures != null && signatures.isNotEmpty()) {
                                    q.c(packageInfo, candidate.b, candidate.c)
                                } else {
                                    null
                                }
                                // Stops on the first wrapped candidate for which both a checks
                                // return false.
                                if (matched != null && !matched.a(registryEntry) && !matched.a()) {
                                    break
                                }
                            }
                        }
                        // Repeats the loop's test, so matchedInfo is non-null only for a candidate
                        // that passed it, and a null candidate list leaves it null.
                        val matchedInfo: PackageInfo? =
                            if (matched != null && !matched.a(registryEntry) && !matched.a()) matched.a else null

                        // The client is launched directly only for a match whose versionCode is at
                        // least 122; e.g. 121, or no match at all, goes to the web path.
                        if (matchedInfo != null && matchedInfo.versionCode >= 122) {
                            // 直接拉起支付宝客户端授权
                            val bizParams = try {
                                authTask.a(bizType, params)
                            } catch (e: Throwable) {
                                authTask.d.post(Runnable { authTask.c?.onResult(4000, "业务参数错误", null) })
                                return@run
                            }
                            // The callback is stored under notifyName before the payload is built,
                            // so it stays stored even when the payload turns out empty.
                            OpenAuthTask.e.put(notifyName, authTask.c)
                            // A JSONException yields a null payload, which TextUtils.isEmpty
                            // treats as empty, leading to the code 4000 result below.
                            val payload = try {
                                authTask.a(elapsedRealtime, notifyName, bizType, bizParams)
                            } catch (e: JSONException) {
                                null
                            }
                            if (!TextUtils.isEmpty(payload)) {
                                // The deep link uses scheme alipays, authority platformapi and
                                // path startapp, carrying the fixed appId and the payload as query
                                // parameters.
                                val uri = Uri.Builder().scheme("alipays").authority("platformapi")
                                    .path("startapp").appendQueryParameter("appId", "20001129")
                                    .appendQueryParameter("payload", payload).build()
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                // NEW_TASK lets the start work from authTask.b, which is typed as
                                // a Context and not necessarily an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.setPackage(matchedInfo.packageName)
                                try {
                                    if (!TextUtils.isEmpty(notifyName)) {
                                        BizContext.a.b.put(notifyName, registryEntry)
                                    }
                                    authTask.b.startActivity(intent)
                                } catch (e: Throwable) {
                                }
                                return@run
                            }
                            authTask.d.post(Runnable { authTask.c?.onResult(4000, "参数错误", null) })
                        } else {
                            // 未安装可用客户端时走 H5 授权页
                            params["mqpScheme"] = "syvivia"
                            params["mqpNotifyName"] = notifyName
                            // The web path reuses the same params but replaces the sdk scene with
                            // landing and adds the scheme syvivia and the notify name.
                            params["mqpScene"] = "landing"
                            // Unlike the client path, an exception from authTask.a here is not caught.
                            val bizParams = authTask.a(bizType, params)
                            val intent = Intent(authTask.b, H5OpenAuthActivity::class.java)
                            intent.putExtra(
                                "url",
                                String.format("https://render.alipay.com/p/s/i?scheme=%s", Uri.encode(bizParams))
                            )
                            // The same UUID is the key in BizContext.a.a and the i_uuid_b_c extra,
                            // linking the launched activity to registryEntry.
                            val uuid = UUID.randomUUID()
                            BizContext.a.a.put(uuid, registryEntry)
                            intent.putExtra("i_uuid_b_c", uuid)
                            authTask.b.startActivity(intent)
                        }
                    }
                } else {
                    SimpleToast(activity, "请同意隐私政策和用户协议")
                }
            }
            else -> {
                // QQ登录
                val imageView: AppCompatImageView = it as AppCompatImageView
                if (activity.binding.idCheckBox.isChecked) {
                    Tencent.setIsPermissionGranted(true)
                    activity.tencent =
                        Tencent.createInstance(AppConfig.qqAppId, AppGlobals.app)
                    activity.uiListener = QqLoginListener { token, openId ->
                        activity.viewModel.queryQQUserInfo(token, openId)
                    }
                    // When the session is already valid, login is skipped and this branch does
                    // nothing further.
                    if (!activity.tencent!!.isSessionValid) {
                        activity.tencent!!.login(activity, "all", activity.uiListener)
                    }
                } else {
                    SimpleToast(activity, "请同意隐私政策和用户协议")
                }
            }
        }
    }
}
