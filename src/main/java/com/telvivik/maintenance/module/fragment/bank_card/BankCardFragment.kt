/*
 * Shows the signed-in user's name and Alipay account from the shared personal-info LiveData, and
 * sends a tap on tvchange to ChangeBankCardFragment. The texts follow that LiveData, so they
 * refresh whenever the personal info is posted again, and this page starts no load of its own.
 */
package com.telvivik.maintenance.module.fragment.bank_card

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.livedata.LiveDataObserverKt
import app.livedata.ObserverWrapper
import app.login.LoginConfig
import com.calvitec.base.library.FragmentContainerActivity
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.FragmentBankCardBinding

/** 提现账号: the Alipay account withdrawals go to; tvchange opens the change page. */
class BankCardFragment : BaseTitleFragment<FragmentBankCardBinding>() {

    /**
     * Opens this page inside FragmentContainerActivity with no arguments. A null activity opens
     * nothing.
     */
    companion object launcher {
        fun start(appCompatActivity: AppCompatActivity?) {
            if (appCompatActivity == null) return
            FragmentContainerActivity.start(appCompatActivity, BankCardFragment::class.java, null)
        }
    }

    override fun getTitle2(): CharSequence = "我的"

    override fun getOptionalTitle(): CharSequence? = "提现账号"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.tvchange.text = "修改支付宝"
    }

    override fun getChildViews(): List<View> = listOf(binding.tvchange)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.tvchange) ChangeBankCardFragment.start(LiveDataObserverKt.findAppCompatActivity(this))
    }

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        LiveDataObserverKt.wrapSuccessObserver(LoginConfig.personalInfoLiveData) {
            // A null info or a null field leaves the label with an empty value. The account line
            // shows the mobile field.
            binding.tvName.text = "姓名：${it?.name ?: ""}"
            binding.tvPhone.text = "支付宝账号：${it?.mobile ?: ""}"
        }
    )
}
