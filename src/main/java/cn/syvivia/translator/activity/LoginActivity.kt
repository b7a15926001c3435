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
import agreement.AgreementTextBuilder
import agreement.UrlOpener
import app.common.QqLoginListener
import app.ui2.setDebouncedClickListener
import cn.syvivia.translator.BuildConfig
import cn.syvivia.translator.R
import cn.syvivia.translator.databinding.ActivityLoginBinding
import cn.syvivia.translator.model.WXUserInfo
import cn.syvivia.translator.view.spinner.SpinnerAdapter
import cn.syvivia.translator.view.spinner.SpinnerTextViewBaseAdapter
import cn.syvivia.translator.vm.LoginVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.Tencent
import dagger.hilt.android.AndroidEntryPoint
import statusbar.StatusBarHelper

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() , UrlOpener {

    private val viewModel by viewModels<LoginVM>()

    var tencent : Tencent?=null
    var uiListener : QqLoginListener?=null

    /**
     * The QQ SDK's result is handed to the listener before super. uiListener is set only after the
     * QQ button is tapped, so other results skip this.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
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
        StatusBarHelper.attach(this).apply {
            setTransparent()
            setLightMode()
        }
        val agreementHelper = AgreementTextBuilder(this).apply {
            textColor = "#02BEC8".toColorInt()
        }
        agreementHelper.setAgreementText(
            getString(R.string.gb_login_agree_user_agreement),
            getString(R.string.user_agreement_emit),
            getString(R.string.privacy_policy_emit),
            "https://app.example/privacy_policy.html",
            "https://app.example/user_agreement.html"
        )
       agreementHelper. showUnderline = false
        agreementHelper.attachTo(binding.tvAgree)
        // When started with WeChat user info under "we_chat_data", login with it begins at once.
        // Without that extra, the screen waits for manual input.
        val parcelable = intent?.let { IntentCompat.getParcelableExtra(it, "we_chat_data",WXUserInfo::class.java) }
        parcelable?.let { viewModel.loginWithWechat(it) }
        val adapter = SpinnerAdapter()
        val arr = resources.getStringArray(R.array.login_type).toMutableList()
        adapter.dataList.clear()
        adapter.dataList.addAll(arr)
        adapter.notifyDataSetChanged()
        adapter.itemSelectListener = object : SpinnerTextViewBaseAdapter.ItemSelectListener<String>{
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(text: String, data: String, position: Int) {
                binding.spinner.select(position, data)
                // Position 0 is password login, which hides the get-code button. Any other
                // position is code login, which shows the button only for an 11-character phone
                // number.
                if (position==0){
                    binding.tvPassHint.text = getString(R.string.gb_login_input_password)
                    binding.tvPassCode.visibility = View.INVISIBLE
                }else {
                    binding.tvPassHint.text = getString(R.string.gb_login_input_passcode)
                    val phoneNumber = binding.etMobileNumber.text.toString()
                  // Returning early leaves tvPassCode at its current visibility, so a short number
                  // never reveals it here.
                  if (phoneNumber.length!=11) return
                    binding.tvPassCode.visibility = View.VISIBLE
                }
            }
        }
        binding.spinner.setAdapter(adapter)
        // The screen opens in code-login mode (index 1).
        binding.spinner.select(1,resources.getStringArray(R.array.login_type)[1])
        binding.etMobileNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
              val phoneNumber = s.toString()
                if (phoneNumber =="") binding.tvMobileNumberHint.visibility = View.VISIBLE
                else binding.tvMobileNumberHint.visibility = View.GONE
                // The get-code button shows only for exactly 11 characters in code-login mode. Any
                // edit that breaks either condition hides it again.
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
                // The placeholder hint shows only while the code field is empty.
                if (phoneNumber =="") binding.tvPassHint.visibility = View.VISIBLE
                else binding.tvPassHint.visibility = View.GONE
                updateLoginButtonState()
            }
        })
        // The code field starts masked. The eye toggle switches between masked and plain text and
        // swaps the icon to match.
        binding.etCode.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.civShowCode.setDebouncedClickListener {
            if (binding.etCode.transformationMethod is PasswordTransformationMethod){
                binding.etCode.transformationMethod = null  // 显示密码
                binding.civShowCode.setImageResource(R.mipmap.ic_eye_open)
            }else{
                binding.etCode.transformationMethod = PasswordTransformationMethod.getInstance()  // 隐藏密码
                binding.civShowCode.setImageResource(R.mipmap.ic_eye_close)
            }
        }

        binding.btnLogin.setDebouncedClickListener{
            login()
        }
        binding.idCheckBox.setDebouncedClickListener {
        }

        binding.tvPassCode.setDebouncedClickListener{
            login()
        }

        // A true value re-enables the get-code button, clears the code field and restores the
        // login button text.
        viewModel.loginTokenLiveData.observe(this) {
            binding.tvPassCode.isEnabled = it
            if (it){
                binding.etCode.setText("")
                binding.btnLogin.text = "登录"
            }
        }

        // The countdown is in milliseconds and shown in whole seconds by integer division, e.g.
        // 59500 shows as 59. Zero or less restores the login text.
        viewModel.countDownLiveData.observe(this){
            val btnText= if (it > 0){
                "(${it/1000})s后重新获取"
            }else "登录"
            binding.btnLogin.text = btnText
        }


        binding.ivAlipayLogin.setDebouncedClickListener {
            toastUtil.show("此版本暂不支持支付宝登录！")
        }

        binding.ivWechatLogin.setDebouncedClickListener {
            WXSkip.login(this)
        }

        binding.ivQqLogin.setDebouncedClickListener {
             // A new client and listener are made on each tap. The listener is kept in a field so
             // onActivityResult can deliver the QQ result to it.
             tencent = Tencent.createInstance("YOUR_QQ_APP_ID",applicationContext)
             uiListener = QqLoginListener(this, toastUtil)
                tencent?.login(this, "get_simple_userinfo",uiListener)
        }

        binding.ivTiktokLogin.setDebouncedClickListener {
            val openApi = TikTokOpenApiFactory.create(
                AuthRequest.Builder().withScope(AuthRequest.TikTok.UserInfoBasicScope.aweme_share).build(),
                TikTokOpenConfig(BuildConfig.TIK_TOK_APP_KEY)
            )
            TiktokApi.login(this, openApi)
        }



        viewModel.msg.observe(this){
            it?.let { toastUtil.show(it) }
        }

        LiveEventBus.get("tik_tok_authorization").observe(this) {
            if (it is Authorization.Response) {
                toastUtil.show("code: ${it.code}, state: ${it.state}, granted permissions: ${it.grantedPermissions}")
            } else if (it is Authorization.Request) {
                toastUtil.show("${it.errorCode} ${it.errorMessage}")
            }
        }
    }

    /**
     * Returns true only when both fields are non-empty. The button gets the full colour when true,
     * and the same colour at alpha 0x59 (about 35%) when false.
     */
    fun updateLoginButtonState(): Boolean {
        val phoneNumber = binding.etMobileNumber.text.toString()
        val verifyCode = binding.etCode.text.toString()
        return if (phoneNumber != "" && verifyCode != "") {
            binding.btnLogin.setSoldColor("#02BEC8".toColorInt())
            true
        }else{
            binding.btnLogin.setSoldColor("#5902BEC8".toColorInt())
            false
        }
    }

    /**
     * Selection 0 sends the field as a password, any other selection as a verification code. Both
     * calls take the code field first and the phone number second.
     */
    fun login(){
        if (binding.spinner.mItemSelectedPosition == 0){
            viewModel.loginWithPassword(binding.etCode.text.toString(), binding.etMobileNumber.text.toString())
        }else{
            viewModel.loginWithCode(binding.etCode.text.toString(), binding.etMobileNumber.text.toString())
        }
    }
    override fun openUrl( url : String ) {
        // If no activity can open the URL, the failure is swallowed and nothing happens.
        runCatching {
            Intent( Intent.ACTION_VIEW ).apply {
                data = url.toUri()
                startActivity( this )
            }
        }
    }
}
