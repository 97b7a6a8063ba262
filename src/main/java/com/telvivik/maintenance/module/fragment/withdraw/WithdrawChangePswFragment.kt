/*
 * Screen that sets (type 1), recovers (type 2) or changes (type 3) the withdrawal password; the
 * Launcher companion opens it with that type as an argument. Personal info, SMS-code results and
 * password results arrive through the observers returned by collectBindings. onPersonalInfo hides
 * the fields the current type does not use. Types 1 and 2 submit with an SMS code sent to the
 * user's mobile, and type 3 submits with the old password. Both paths check the new password and
 * its repeat before calling WithdrawViewModel.
 */
package com.telvivik.maintenance.module.fragment.withdraw

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.livedata.ObserverWrapper
import android.view.View
import androidx.lifecycle.LiveData
import app.delegate.TextViewDelegateFactory
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt
import app.livedata.Resource
import app.livedata.ResourceExtensionsKt
import app.ui.util.ResourceKt
import app.ui.util.UiKt
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.calvitec.mvvm.utils.thread.TickTask
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.PersonalInfoBean
import com.telvivik.maintenance.databinding.FragmentWithdrawChangePswBinding
import com.telvivik.maintenance.module.activity.login.LoginViewModel

class WithdrawChangePswFragment : BaseTitleFragment<FragmentWithdrawChangePswBinding>() 
{
    /**
     * Both view models are obtained through delegates that are handed the host activity.
     */
    private val withdrawViewModel by ViewModelDelegate(WithdrawViewModel::class.java, null) { activity }
    private val loginViewModel by ViewModelDelegate(LoginViewModel::class.java, null) { activity }
    private val newPsw by TextViewDelegateFactory.create { binding.etNewPsw }
    private val newPswAgain by TextViewDelegateFactory.create { binding.etNewPswAgain }
    private val smsCode by TextViewDelegateFactory.create { binding.etCode }
    private val oldPsw by TextViewDelegateFactory.create { binding.etOldPsw }

    // 1: set, 2: retrieve, 3: change the withdraw password
    val type by lazy {
        // If there are no arguments, type is null. If the key is missing from the bundle, getInt
        // gives 0. In either case no branch below matches: there is no optional title and no
        // submit handler.
        arguments?.getInt("type")
    }
    override fun getTitle2(): CharSequence = "提现密码"
    
    override fun getOptionalTitle(): CharSequence? = when (type) {
            2 -> "找回提现密码"
            3 -> "修改提现密码"
            1 -> "设置提现密码"
            else -> null
        }
    
    override fun isErrorEnabled() = true
    
    override fun collectBindings(): List<ObserverWrapper>
    {
        return listOf(
            LiveDataObserverKt.wrapSuccessObserver(withdrawViewModel.getPersonalInfo()) { it?.let(::onPersonalInfo) },
            LiveDataObserverKt.wrapObserver(loginViewModel.smsResult, ::onSmsCodeResult),
            LiveDataObserverKt.wrapObserver(withdrawViewModel.pswLiveData, ::onChangePswResult)
        )
    }

    fun onChangePswResult(it: Resource<Boolean>?)
    {
        // status 1: loading, 3: failed, 2: succeeded
        when(it?.status)
        {
            1 -> showLoadingView(null)
            // A failure only removes the loading view; the input stays as it was, so the user can
            // retry.
            3 -> showContentView(null)
            2 -> {
                showContentView(null)
                "操作成功".showToast()
                // On success the host activity is closed. If none is found, the safe call does
                // nothing.
                LiveDataObserverKt.findAppCompatActivity(this)?.finishAfterTransition()
            }
        }
    }

    fun onSmsCodeResult(it: Resource<Boolean>?)
    {
        // status 1: loading, 3: failed, 2: succeeded
        when(it?.status)
        {
            1 -> showLoadingView(null)
            3 -> showContentView(null)
            2 -> {
                showContentView(null)
                "验证码发送成功".showToast()
                // The countdown starts only after the code was sent, so a failed request keeps the
                // button usable.
                startCountDown(binding.tvGetSmsCode)
            }
        }
    }

    override fun onPageCreated(savedInstanceState: Bundle?)
    {
        super.onPageCreated(savedInstanceState)
        
        if (type == 1 || type == 2)
        {
            binding.tvChange.setOnSingleClick {
                // The delegated property is copied into a local val so that the smart cast after
                // isNullOrBlank applies to the value that is passed on.
                val smsCode = smsCode
                if (smsCode.isNullOrBlank())
                {
                    "请输入验证码".showToast()
                    return@setOnSingleClick
                }
                if (!validateNewPsw()) return@setOnSingleClick
                // Setting and recovering both go through findWithdrawPsw, with the SMS code as
                // proof.
                withdrawViewModel.findWithdrawPsw(smsCode, newPsw)
            }
        }
        else if (type == 3)
        {
            binding.tvChange.setOnSingleClick {
                val oldPsw = oldPsw
                if (oldPsw.isNullOrBlank())
                {
                    "请输入旧密码".showToast()
                    return@setOnSingleClick
                }
                if (!validateNewPsw()) return@setOnSingleClick
                withdrawViewModel.changeWithdrawPsw(oldPsw, newPsw)
            }
        }
        binding.tvGetSmsCode.setOnSingleClick {
            // The mobile comes from the last loaded personal info. If that has not loaded yet, an
            // empty string is sent.
            loginViewModel.getSmsCode(ResourceExtensionsKt.getData(withdrawViewModel.getPersonalInfo())?.mobile ?: "")
        }
    }

    /**
     * Checks run in order: new password empty, repeat empty, then mismatch. Only the first failure
     * shows its toast.
     */
    fun validateNewPsw(): Boolean
    {
        if (newPsw.isNullOrBlank())
        {
            "请输入新密码".showToast()
            return false
        }
        if (newPswAgain.isNullOrBlank())
        {
            "请再次输入新密码".showToast()
            return false
        }
        // Both sides are turned into String so that their characters decide equality, not the
        // CharSequence objects.
        if (newPsw.toString() != newPswAgain.toString())
        {
            "两次新密码输入不一致".showToast()
            return false
        }
        return true
    }

    fun onPersonalInfo(it: PersonalInfoBean)
    {
        if (type == 1 || type == 2)
        {
            // No old password is needed for setting or recovering, so that field is hidden and the
            // user sees the phone number that receives the code.
            binding.etOldPsw.makeGone()
            binding.tvPhone.text = "您当前的手机号是：${it.mobile}"
        }
        else if (type == 3)
        {
            binding.ll.makeGone()
            binding.tvPhone.makeGone()
        }
    }

    private var tickTask: TickTask? = null
    private fun startCountDown(tv: TextView)
    {
        var count = 60
        // The original label is kept so it can be restored when the countdown ends.
        val lastText = tv.text
        tv.isEnabled = false
        tv.setTextColor(ResourceKt.getResColor(this, R.color.colorHintText))
        // Any running countdown is released first, so a second successful request never leaves two
        // tasks changing the same TextView.
        tickTask?.release()
        tickTask = TickTask.createWithOwner(this) {
            // Example: the first tick takes count from 60 to 59 and shows 59 seconds. After the
            // 60th tick count is 0, so the label, enabled state and accent color come back.
            count--
            if (count <= 0)
            {
                // The task releases itself from inside its own callback, and the field is cleared
                // so the next request starts a fresh one.
                tickTask?.release()
                tickTask = null
                tv.text = lastText
                tv.isEnabled = true
                tv.setTextColor(ResourceKt.getResColor(this, R.color.colorAccent))
            }
            else
            {
                tv.setTextFrom("${count}s重新获取")
            }
        }
    }
    companion object Launcher
    {
        fun start(fragment: AppCompatActivity?, type: Int)
        {
            // With a null activity nothing is launched.
            if (fragment == null) return
            val bundle = Bundle()
            bundle.putInt("type", type)
            val intent = Intent(fragment, FragmentContainerActivity::class.java)
            // The fragment class and its arguments travel as extras; the "type" in the bundle is
            // what the lazy type property reads back.
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", WithdrawChangePswFragment::class.java)
            intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle)
            ActivityCompat.startActivity(fragment, intent, null)
        }
    }
}

/**
 * Private shorthands that forward to the library helpers, so the code above reads as extension
 * calls.
 */
private fun CharSequence.showToast() = UiKt.toast(this, 0, null)
private fun View.makeGone() = ViewExtFunKt.makeGone(this)
private fun TextView.setTextFrom(text: CharSequence) = ViewExtFunKt.setTextFrom(this, text)
private fun View.setOnSingleClick(click: (View) -> Unit) = ViewExtFunKt.setOnSingleClick(this, null, click)
