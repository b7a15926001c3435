/*
 * Runs the login screen: phone login by password or one-time code, plus buttons for third-party
 * sign-in. initView wires everything once. A spinner picks the mode, and text watchers on the
 * phone and code fields toggle hints, the get-code button and the login button colour. Clicks and
 * LiveData updates go to LoginCallback, LoginMiscCallback and LoginClickListener with numeric
 * selectors. An event bus channel brings back authorization results. The tencent and uiListener
 * fields are shared with onActivityResult, which forwards results to the listener whenever one is
 * set.
 */
package cn.syvivia.translator.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import activity.LoginCallback
import activity.LoginClickListener
import activity.LoginMiscCallback
import link.AgreementTextBuilder
import link.UrlOpener
import app.common.QqLoginListener
import cn.syvivia.translator.base.SimpleToast
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.R
import cn.syvivia.translator.databinding.ActivityLoginBinding
import cn.syvivia.translator.model.WXUserInfo
import cn.syvivia.translator.view.spinner.SpinnerAdapter
import cn.syvivia.translator.view.spinner.SpinnerTextViewBaseAdapter
import cn.syvivia.translator.vm.LoginVM
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.Tencent
import dagger.hilt.android.AndroidEntryPoint
import statusbar.StatusBarHelper

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() , UrlOpener {

    val viewModel by viewModels<LoginVM>()

    /**
     * Wraps SimpleToast so that callers can pass a nullable message.
     */
    private val toastUtil = object { fun show(msg: String?) { SimpleToast(this@LoginActivity, msg) } }

    /**
     * Nothing in this class assigns tencent or uiListener, so both stay null until something
     * outside sets them.
     */
    var tencent : Tencent?=null
    var uiListener : QqLoginListener?=null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded to the Tencent SDK whatever its requestCode, but only while a
        // listener exists, and always before super runs.
        uiListener?.let {
            Tencent.handleResultData(data, it)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun createBinding(savedInstanceState: Bundle?) : ActivityLoginBinding{
       val binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding
    }
    override fun initView() {
        // 状态栏设置
        StatusBarHelper.of(this).apply {
            setTransparent()
            setDarkIcons()
        }
        val agreementHelper = AgreementTextBuilder(this).apply {
            linkColor = "#02BEC8".toColorInt()
        }
        // The arguments are, in order, the full agreement sentence, the two link labels and then
        // two URLs; the helper decides which span gets which URL.
        agreementHelper.setAgreementText(
            getString(R.string.gb_login_agree_user_agreement),
            getString(R.string.user_agreement_emit),
            getString(R.string.privacy_policy_emit),
            "https://app.example/privacy_policy.html",
            "https://app.example/user_agreement.html"
        )
       agreementHelper. underline = false
        agreementHelper.bind(binding.tvAgree)
        // The extra is present only if the caller packed a WXUserInfo under "we_chat_data"; in
        // that case login starts as soon as the view is built.
        val parcelable = intent?.let { IntentCompat.getParcelableExtra(it, "we_chat_data",WXUserInfo::class.java) }
        parcelable?.let { viewModel.loginWithWechat(it) }
        val adapter = SpinnerAdapter()
        // In onItemSelected and login(), position 0 means password mode and any other position
        // means code mode.
        val arr = resources.getStringArray(R.array.login_type).toMutableList()
        adapter.dataList.clear()
        adapter.dataList.addAll(arr)
        adapter.notifyDataSetChanged()
        adapter.itemSelectListener = object : SpinnerTextViewBaseAdapter.ItemSelectListener<String>{
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(text: String, data: String, position: Int) {
                binding.spinner.select(position, data)
                // In code mode the get-code button appears only for an 11-character phone number.
                // On the early return the hint has already changed, but the button keeps its
                // previous visibility.
                if (position==0){
                    binding.tvPassHint.text = getString(R.string.gb_login_input_password)
                    binding.tvPassCode.visibility = View.INVISIBLE
                }else {
                    binding.tvPassHint.text = getString(R.string.gb_login_input_passcode)
                    val phoneNumber = binding.etMobileNumber.text.toString()
                  if (phoneNumber.length!=11) return
                    binding.tvPassCode.visibility = View.VISIBLE
                }
            }
        }
        binding.spinner.setAdapter(adapter)
        // Starts in code mode. This needs login_type to have at least two entries.
        binding.spinner.select(1,resources.getStringArray(R.array.login_type)[1])
        binding.etMobileNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // For example, typing the 11th digit while position 1 is selected shows the get-code
            // button, and deleting one digit hides it again. Password mode always hides it.
            override fun afterTextChanged(s: Editable?) {
              val phoneNumber = s.toString()
                // The placeholder hint is shown only while the field is empty.
                if (phoneNumber =="") binding.tvMobileNumberHint.visibility = View.VISIBLE
                else binding.tvMobileNumberHint.visibility = View.GONE
                if(s!!.length==11&& binding.spinner.mItemSelectedPosition==1){
                    binding.tvPassCode.visibility = View.VISIBLE
                }else binding.tvPassCode.visibility = View.INVISIBLE
                updateLoginButtonState()
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val phoneNumber = s.toString()
                // The same rule as for the phone field: the hint shows only while the code field
                // is empty.
                if (phoneNumber =="") binding.tvPassHint.visibility = View.VISIBLE
                else binding.tvPassHint.visibility = View.GONE
                updateLoginButtonState()
            }
        })
        // The field starts masked; the eye button below checks the current method to decide which
        // way to toggle.
        binding.etCode.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.civShowCode.setDebouncedClickListener {
            if (binding.etCode.transformationMethod is PasswordTransformationMethod){
                binding.etCode.transformationMethod = null  // 显示密码
                binding.civShowCode.setImageResource(R.drawable.ic_eye_open)
            }else{
                binding.etCode.transformationMethod = PasswordTransformationMethod.getInstance()  // 隐藏密码
                binding.civShowCode.setImageResource(R.drawable.ic_eye_close)
            }
        }

        // What each numeric selector does is decided by LoginCallback, not here.
        binding.btnLogin.setDebouncedClickListener { LoginCallback(this, 1)(it) }
        binding.idCheckBox.setDebouncedClickListener { LoginMiscCallback(0)(it) }

        binding.tvPassCode.setDebouncedClickListener { LoginCallback(this, 2)(it) }

        // The saved token opens the main page.
        viewModel.loginTokenLiveData.observe(this) { LoginClickListener(this, 1)(it) }

        // The countdown, in seconds, is shown on the get-code button.
        viewModel.countDownLiveData.observe(this) { LoginCallback(this, 3)(it) }


        // This button only shows a fixed toast; no login flow starts.
        binding.ivAlipayLogin.setDebouncedClickListener {
            toastUtil.show("此版本暂不支持支付宝登录！")
        }

        binding.ivWechatLogin.setDebouncedClickListener { LoginCallback(this, 4)(it) }

        // The QQ listener is kept in a field so onActivityResult can deliver the QQ result to it.
        binding.ivQqLogin.setDebouncedClickListener(LoginClickListener(this, 3))

        binding.ivTiktokLogin.setDebouncedClickListener { LoginCallback(this, 5)(it) }



        // Null messages are skipped, so posting null clears nothing and shows nothing.
        viewModel.msg.observe(this){
            it?.let { toastUtil.show(it) }
        }

        // Results arrive untyped on this bus key. A Response shows its code, state and permissions
        // and then exchanges the auth code through the view model. A Request shows its error. Any
        // other type is ignored.
        LiveEventBus.get<Any>("tik_tok_authorization").observe(this) {
            if (it is Authorization.Response) {
                toastUtil.show("code: ${it.authCode}, state: ${it.state}, granted permissions: ${it.grantedPermissions}")
                viewModel.queryTiktokAccessToken(it.authCode)
            } else if (it is Authorization.Request) {
                toastUtil.show("${it.errorCode} ${it.errorMessage}")
            }
        }
    }

    /**
     * Both fields must be non-empty. The full brand colour means enabled; the same colour with
     * alpha 0x59 (about 35% opacity) means dimmed. The watchers ignore the returned flag.
     */
    fun updateLoginButtonState(): Boolean {
        val phoneNumber = binding.etMobileNumber.text.toString()
        val verifyCode = binding.etCode.text.toString()
        return if (phoneNumber != "" && verifyCode != "") {
            binding.btnLogin.soldColor = "#02BEC8".toColorInt()
            true
        }else{
            binding.btnLogin.soldColor = "#5902BEC8".toColorInt()
            false
        }
    }

    /**
     * Position 0 sends the etCode text as the password and any other position sends it as the
     * code. In both calls the code field comes first and the phone second.
     */
    fun login(){
        if (binding.spinner.mItemSelectedPosition == 0){
            viewModel.loginWithPassword(binding.etCode.text.toString(), binding.etMobileNumber.text.toString())
        }else{
            viewModel.loginWithCode(binding.etCode.text.toString(), binding.etMobileNumber.text.toString())
        }
    }
    /**
     * Opens the URL in whatever app handles ACTION_VIEW. runCatching swallows failures, such as
     * having no app that can open the link.
     */
    override fun openUrl( url : String ) {
        runCatching {
            Intent( Intent.ACTION_VIEW ).apply {
                data = url.toUri()
                startActivity( this )
            }
        }
    }
}
