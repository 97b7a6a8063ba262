/*
 * Provides the screen for changing the withdrawal account, where the user enters a name, a phone
 * number and an SMS code. The send button asks LoginViewModel for a code, and the change button
 * hands all three fields to BankCardViewModel.changeAccount. The observers from collectBindings
 * route the results to onSendSmsResult and onChangeResult, which switch between the loading and
 * content views. A sent code starts a countdown on the send button. A successful change opens
 * SmsCodeActivity with the phone number and logs out. Personal info from LoginConfig fills the
 * field hints.
 */
package com.telvivik.maintenance.module.fragment.bank_card

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.calvitec.mvvm.utils.thread.TickTask
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.FragmentChangeBankCardBinding
import com.telvivik.maintenance.module.activity.login.LoginViewModel
import com.telvivik.maintenance.module.activity.login.SmsCodeActivity
import android.view.View
import app.ui.util.UiKt
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt
import app.livedata.Resource
import app.ui.util.ResourceKt
import app.login.LoginConfig

class ChangeBankCardFragment :
    BaseTitleFragment<FragmentChangeBankCardBinding>() {

    companion object Navigator {
        /**
         * A null activity is ignored. Otherwise the fragment opens inside
         * FragmentContainerActivity with no arguments.
         */
        fun start(appCompatActivity: AppCompatActivity?) {
            if (appCompatActivity == null) {
                return
            }

            FragmentContainerActivity.start(appCompatActivity, ChangeBankCardFragment::class.java, null)
        }
    }

    override fun getTitle2(): CharSequence = "支付宝信息"

    override fun getOptionalTitle(): CharSequence? = "修改提现的支付宝"

    private val loginViewModel by ViewModelDelegate(LoginViewModel::class.java, null, null)
    private val bankCardViewModel by ViewModelDelegate(BankCardViewModel::class.java, null, null)

    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            LiveDataObserverKt.wrapObserver(loginViewModel.loginResult, ::onSendSmsResult),
            LiveDataObserverKt.wrapObserver(bankCardViewModel.resultLiveData, ::onChangeResult),
            LiveDataObserverKt.wrapSuccessObserver(LoginConfig.personalInfoLiveData) {
                // toString on a nullable value turns a missing info or field into the text "null".
                binding.etName.hint = it?.name.toString()
                binding.etPhone.hint = it?.mobile.toString()
            }
        )
    }

    override fun isErrorEnabled() = true

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        // The phone text is sent as typed, without the blank check that the change button applies.
        binding.tvGetSmsCode.setOnSingleClick {
            loginViewModel.getSmsCode(binding.etPhone.text.toString())
        }

        // Checks name, then phone, then code. The first blank field, which includes one holding
        // only whitespace, shows its own toast and stops. changeAccount runs only when all three
        // fields are filled.
        binding.tvChange.setOnSingleClick {
            val name = binding.etName.text.toString()
            val phone = binding.etPhone.text.toString()
            val code = binding.etCode.text.toString()
            if (name.isBlank()) {
                "请输入姓名".showToast()
                return@setOnSingleClick
            }

            if (phone.isBlank()) {
                "请输入手机号".showToast()
                return@setOnSingleClick
            }

            if (code.isBlank()) {
                "请输入验证码".showToast()
                return@setOnSingleClick
            }

            bankCardViewModel.changeAccount(name, phone, code)
        }
    }

    /**
     * A null value, or any status other than 1, 2 or 3, matches no branch and changes nothing.
     */
    fun onChangeResult(value: Resource<Boolean>?) {
        // status 1 shows the loading view, 3 only hides it, 2 is a success
        when (value?.status) {
            1 -> {
                showLoadingView(null)
            }
            3 -> {
                showContentView(null)
            }
            2 -> {
                showContentView(null)
                "信息修改成功".showToast()

                // The phone is read from the field at success time, so it is whatever the field
                // holds now, not necessarily the value that was submitted.
                SmsCodeActivity.start(binding.etPhone.text.toString())
                LoginConfig.logout()
            }
        }
    }

    /**
     * Same status mapping as onChangeResult. Only the success branch differs.
     */
    fun onSendSmsResult(value: Resource<Boolean>?) {
        // status 1 shows the loading view, 3 only hides it, 2 is a success
        when (value?.status) {
            1 -> {
                showLoadingView(null)
            }
            3 -> {
                showContentView(null)
            }
            2 -> {
                showContentView(null)
                "验证码发送成功".showToast()

                startCountDown(binding.tvGetSmsCode)
            }
        }
    }

    /**
     * Holds the running countdown, so that a new countdown can release the old one.
     */
    private var tickTask: TickTask? = null
    fun startCountDown(tv: TextView) {
        // Each tick decrements before checking. From 60, the first tick shows "59s重新获取", and the
        // 60th tick reaches 0 and restores the button.
        var count = 60
        // Kept so that the original label comes back when the countdown ends.
        val lastText = tv.text
        tv.isEnabled = false
        tv.setTextColor(ResourceKt.getResColor(this, R.color.colorHintText))

        // Releasing any earlier task stops two countdowns from writing to the same view.
        tickTask?.release()
        tickTask = TickTask.createWithOwner(this) {
            count--
            if (count<=0) {
                // Clearing the field as well lets the next startCountDown start cleanly.
                tickTask?.release()
                tickTask = null
                tv.text = lastText
                tv.isEnabled = true
                tv.setTextColor(ResourceKt.getResColor(this, R.color.colorAccent))
            } else {
                tv.setTextFrom("${count}s重新获取")
            }
        }
    }
}

/**
 * These file-private helpers forward to UiKt and ViewExtFunKt, so call sites can read as extension
 * calls.
 */
private fun CharSequence.showToast() = UiKt.toast(this, 0, null)
private fun TextView.setTextFrom(text: CharSequence) = ViewExtFunKt.setTextFrom(this, text)
private fun View.setOnSingleClick(click: (View) -> Unit) = ViewExtFunKt.setOnSingleClick(this, null, click)
