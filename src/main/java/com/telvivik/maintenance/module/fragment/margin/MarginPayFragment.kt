/*
 * Runs the deposit flow. Opening the page refreshes the personal info. The commit button either
 * asks for a refund or opens a sheet to pick Alipay or WeChat, and the chosen channel makes the
 * view model post pay parameters. The payLiveData observer hands those parameters to the matching
 * pay SDK through PayHelper, and a reported success refreshes the personal info again. Whether the
 * deposit is paid is read from LoginConfig.personalInfo at each use, so the button's label and
 * action follow the latest info stored there.
 */
package com.telvivik.maintenance.module.fragment.margin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt
import app.livedata.ObserverWrapper
import app.login.LoginConfig
import app.ui.util.UiKt
import com.calvitec.base.library.FragmentContainerActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pay.library.IPay
import com.pay.library.PayHelper
import com.pay.library.PayListener
import com.pay.library.aliPay.AliPay
import com.pay.library.wxpay.WeiXinPay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.PayParamsBean
import com.telvivik.maintenance.bean.response.PersonalInfoBean
import com.telvivik.maintenance.databinding.FragmentMarginPayBinding
import com.telvivik.maintenance.databinding.FragmentSelectPayBinding

/**
 * 保证金: shows the deposit that is asked for and the one paid, and pays it (or asks for it back
 * once paid). The deposit counts as paid only when the server's personal info says so.
 */
class MarginPayFragment : BaseTitleFragment<FragmentMarginPayBinding>() {

    companion object {
        fun start(activity: AppCompatActivity?) {
            if (activity == null) return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", MarginPayFragment::class.java)
            ActivityCompat.startActivity(activity, intent, null)
        }
    }

    private val viewModel: MarginPayViewModel by ViewModelDelegate(MarginPayViewModel::class.java, null, null)

    /**
     * Paid means an earnestMoney above zero. A missing info or field counts as 0.0, which means
     * unpaid.
     */
    private val paid get() = (LoginConfig.personalInfo?.earnestMoney ?: 0.0) > 0.0

    override fun getTitle2(): CharSequence = "保证金"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.title.text = "诚信保证金"
        binding.tvHint.text = "缴纳保证金后才能接单和处理工单，退还后将不能接单"
        viewModel.updateUserInfo()
    }

    override fun getChildViews(): List<View> = listOf(binding.btCommit)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.btCommit) {
            // The same button refunds or pays, and which one is decided at click time, not from
            // its label.
            if (paid) viewModel.refundDeposit() else selectPay()
        }
    }

    /** The user picks Alipay or WeChat; the server then answers with that way's pay parameters. */
    private fun selectPay() {
        val dialog = BottomSheetDialog(requireContext())
        val select = FragmentSelectPayBinding.inflate(layoutInflater)
        select.tvMoney.text = "应缴：¥${LoginConfig.personalInfo?.earnestMoneyNum ?: 0}"
        // Each button closes the sheet and then sends its own channel name to the view model.
        select.btAliPay.setOnClickListener { dialog.dismiss(); viewModel.startPay("alipay_app") }
        select.btWxPay.setOnClickListener { dialog.dismiss(); viewModel.startPay("wx_app") }
        dialog.setContentView(select.root)
        dialog.show()
    }

    /**
     * Only success refreshes the personal info. Failure and cancel just show a toast and leave the
     * page as it was.
     */
    private val payListener = object : PayListener {
        override fun success(iPay: IPay) {
            UiKt.toast("支付成功", 0, null)
            viewModel.updateUserInfo()
        }

        override fun faile(iPay: IPay) = UiKt.toast("支付失败", 0, null)

        override fun cancel(iPay: IPay) = UiKt.toast("支付取消", 0, null)
    }

    /** Hands the server's pay parameters to the pay app, as ExtraMoney does. */
    private fun pay(params: PayParamsBean?) {
        val host = activity ?: return
        val aliSign = params?.alipaPpaySignature
        val wx = params?.weiXinPaymet
        // Alipay wins when its signature is not blank. Otherwise a WeChat block is copied into a
        // PayReq field by field. With neither, for example when params is null, no pay app opens
        // and the personal info is fetched again instead.
        val iPay: IPay = when {
            !aliSign.isNullOrBlank() -> AliPay(aliSign, host)
            wx != null -> WeiXinPay(host, PayReq().apply {
                appId = wx.appId; partnerId = wx.partnerId; prepayId = wx.prepayId; nonceStr = wx.nonceStr
                packageValue = wx.package1; sign = wx.sign; timeStamp = wx.timeStamp
            })
            else -> {
                viewModel.updateUserInfo()
                return
            }
        }
        PayHelper(iPay).startPay(payListener)
    }

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        LiveDataObserverKt.wrapSuccessObserver(viewModel.getPersonalInfo()) { showInfo(it) },
        // The payment itself is finished in the pay app; the deposit shows as paid once the
        // server reports it in the personal info.
        LiveDataObserverKt.wrapSuccessObserver(viewModel.getPayLiveData()) { pay(it) }
    )

    private fun showInfo(info: PersonalInfoBean?) {
        binding.tvMoney.text = "应缴：¥${info?.earnestMoneyNum ?: 0}    已缴：¥${info?.earnestMoney ?: 0.0}"
        // The label comes from paid, which reads LoginConfig.personalInfo rather than the info
        // passed in here.
        binding.btCommit.text = if (paid) "退还保证金" else "缴纳保证金"
    }
}
