package com.pay.library.wxpay

import android.app.Activity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pay.library.IPay
import com.pay.library.PayListener

/**
 * Pays through the WeChat open SDK with the request the server filled in. A request WeChat does not
 * take (not installed, not registered) fails at once; otherwise WeChat's answer comes back later
 * through [deliver], and only error code 0 counts as paid, -2 is the user's cancel.
 */
class WeiXinPay(private val activity: Activity, private val req: PayReq) : IPay, IWXAPIEventHandler {

    private var listener: PayListener? = null

    override fun pay(listener: PayListener) {
        this.listener = listener
        val api = WXAPIFactory.createWXAPI(activity, req.appId)
        api.registerApp(req.appId)
        pending = this
        if (!api.sendReq(req)) {
            pending = null
            this.listener = null
            listener.faile(this)
        }
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp == null || resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) return
        val listener = listener ?: return
        this.listener = null
        if (pending === this) pending = null
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> listener.success(this)
            BaseResp.ErrCode.ERR_USER_CANCEL -> listener.cancel(this)
            else -> listener.faile(this)
        }
    }

    companion object {
        /** The payment waiting for WeChat's answer. */
        private var pending: WeiXinPay? = null

        /**
         * Where WeChat's answer to a pay request lands (what a wxapi.WXPayEntryActivity gets from
         * WeChat is handed on here; the app has no such activity yet); it goes to the payment that
         * waits for it.
         */
        @JvmStatic
        fun deliver(resp: BaseResp) {
            pending?.onResp(resp)
        }
    }
}
