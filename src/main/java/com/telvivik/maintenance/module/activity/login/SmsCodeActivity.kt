package com.telvivik.maintenance.module.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt
import app.livedata.ObserverWrapper
import app.livedata.Resource
import app.login.LoginConfig
import app.oauth.OAuthHelper
import app.ui.util.UiKt
import app.ui.util2.ImeUtils
import com.calvitec.base.library.BaseBindingFragment
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.databinding.ActivitySmsCodeBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.oltu.oauth2.common.exception.OAuthProblemException
import org.apache.oltu.oauth2.common.message.types.GrantType

/**
 * 验证码 / 密码登录. Despite its name, this is a fragment shown in FragmentContainerActivity. The
 * SMS code or the password is exchanged for an OAuth token (password grant, the phone as user
 * name); the token is saved and the app starts again from its launcher, which now opens the
 * main screen in place of the login pages.
 */
class SmsCodeActivity : BaseBindingFragment<ActivitySmsCodeBinding>() {

    private val loginViewModel by ViewModelDelegate(LoginViewModel::class.java, null, null)

    private val isPassword: Boolean
        get() = arguments?.getBoolean(KEY_IS_PASSWORD) ?: false

    // The phone as the login field showed it, spaces included
    private val phoneText: String
        get() = arguments?.getString(KEY_PHONE).orEmpty()

    // What the server gets: the digits without spaces
    private val phoneNumber: String
        get() = phoneText.replace(" ", "")

    override fun isErrorEnabled() = true

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.title.text = if (isPassword) "密码登录" else "验证码登录"
        // The code row and its resend button show in the SMS mode, the password row otherwise.
        ViewExtFunKt.setGone(binding.etCode, !isPassword)
        ViewExtFunKt.setGone(binding.tvGetSmsCode, !isPassword)
        ViewExtFunKt.setGone(binding.tvSmsCodeDes, !isPassword)
        ViewExtFunKt.setGone(binding.etPsw, isPassword)
        binding.tvSmsCodeDes.text = "验证码已发送至 $phoneText"
    }

    override fun collectBindings(): List<ObserverWrapper> =
        listOf(LiveDataObserverKt.wrapObserver(loginViewModel.smsResult, ::onSmsResult))

    override fun getChildViews(): List<View> = listOf(binding.tvGetSmsCode, binding.btLogin)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        when (view) {
            binding.tvGetSmsCode -> loginViewModel.getSmsCode(phoneNumber)
            binding.btLogin -> login()
        }
    }

    // Status 1 shows the loading state, 2 and 3 hide it; 2 also says the code is on its way
    fun onSmsResult(it: Resource<Boolean>?) {
        when (it?.status) {
            1 -> showLoadingView(null)
            2 -> {
                showContentView(null)
                UiKt.toast("验证码已发送", 0, null)
            }
            3 -> showContentView(null)
        }
    }

    private fun login() {
        val secret = (if (isPassword) binding.etPsw.text else binding.etCode.text).toString().trim()
        if (secret.isEmpty()) {
            UiKt.toast(if (isPassword) "请输入密码" else "请输入验证码", 0, null)
            return
        }
        ImeUtils.hideIme(binding.btLogin)
        showLoadingView(null)
        lifecycleScope.launch {
            val token = try {
                withContext(Dispatchers.IO) {
                    OAuthHelper.INSTANCE.requestToken(
                        CLIENT_ID, CLIENT_SECRET, LoginConfig.tokenUrl, phoneNumber, secret, GrantType.PASSWORD
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A refused code or password stays on this page with the server's reason.
                UiKt.toast((e as? OAuthProblemException)?.description ?: e.message, 0, "登录失败")
                null
            }
            showContentView(null)
            if (token?.accessToken.isNullOrBlank()) {
                return@launch
            }
            LoginConfig.saveToken(token)
            // The login pages close, as on logout, and the launcher, finding the token, opens the
            // main screen (MainActivity) in their place.
            val activity = LiveDataObserverKt.findAppCompatActivity(this@SmsCodeActivity) ?: return@launch
            val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            UiKt.exitApp(false)
            if (launch != null) ContextCompat.startActivity(activity, launch, null)
        }
    }

    companion object {
        private const val KEY_PHONE = "phone"
        private const val KEY_IS_PASSWORD = "isPassword"

        // The app's client at the token endpoint
        private const val CLIENT_ID = "repairer-app"
        private const val CLIENT_SECRET = "repairer-secret"

        /**
         * The phone last handed over, as typed; the login page puts it back into its field on
         * resume. Blank until then.
         */
        var phone: String = ""
            private set

        /**
         * Opens the code page (isPassword false) or the password page for the phone. A null
         * activity only keeps the phone.
         */
        fun start(activity: AppCompatActivity?, phone: String, isPassword: Boolean) {
            this.phone = phone
            activity ?: return
            val bundle = Bundle()
            bundle.putString(KEY_PHONE, phone)
            bundle.putBoolean(KEY_IS_PASSWORD, isPassword)
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", SmsCodeActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle)
            ContextCompat.startActivity(activity, intent, null)
        }

        /**
         * Keeps a new phone for the next login: the login page that follows shows it.
         */
        fun start(phone: String) {
            this.phone = phone
        }
    }
}
