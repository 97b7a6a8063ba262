package com.telvivik.maintenance.module.activity.qrcode

import b.r.d0
import app.livedata.Resource
import app.ui.util.showToast
import com.telvivik.maintenance.base.BaseTelvivikViewModel

class QrViewModel : BaseTelvivikViewModel() {

    val resultLiveData: d0<Resource<Boolean>> by lazy(QrLiveDataProvider)

    fun getMainQR(sysCode: String, callback: (String) -> Unit) {
        bindZzxSimpleNetwork(resultLiveData) {
            val reclaim = quickTakeOrderByScan(sysCode)
            // Toast and callback fire only on success; reclaim is still returned either way as the
            // block's result.
            if (reclaim.success) {
                "您已抢单成功".showToast()
                callback(reclaim.items)
            }
            reclaim
        }
    }
}
