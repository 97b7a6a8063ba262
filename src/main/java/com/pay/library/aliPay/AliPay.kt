package com.pay.library.aliPay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.pay.library.IPay
import com.pay.library.PayListener

/**
 * Pays through the Alipay SDK with the order string the server signed (data). The SDK call blocks,
 * so it runs on its own thread; the listener is told on the main thread. Only result status "9000"
 * counts as paid, "6001" is the user's cancel, anything else failed.
 */
class AliPay(private val data: String, private val activity: Activity) : IPay {

    override fun pay(listener: PayListener) {
        Thread {
            val result = PayTask(activity).payV2(data, true)
            Handler(Looper.getMainLooper()).post {
                when (result?.get("resultStatus")) {
                    "9000" -> listener.success(this)
                    "6001" -> listener.cancel(this)
                    else -> listener.faile(this)
                }
            }
        }.start()
    }
}
