/*
 * Takes an order from a scanned system code, binding the call to a lazily created result LiveData
 * and passing the returned items to the caller on success.
 */
package com.telvivik.maintenance.module.activity.qrcode

import androidx.lifecycle.MutableLiveData
import app.livedata.Resource
import app.ui.util.UiKt
import com.telvivik.maintenance.base.BaseTelvivikViewModel

class QrViewModel : BaseTelvivikViewModel() {

    val resultLiveData: MutableLiveData<Resource<Boolean>> by lazy(QrLiveDataProvider)

    fun getMainQR(sysCode: String, callback: (String) -> Unit) {
        resultLiveData.bindZzxSimpleNetwork {
            val reclaim = quickTakeOrderByScan(sysCode)
            // The toast and callback run only on success. The result is returned as the block's
            // value either way.
            if (reclaim.success) {
                UiKt.toast("您已抢单成功", 0, null)
                callback(reclaim.items)
            }
            reclaim
        }
    }
}
