/*
 * Keeps the attendance screen's state in two lazily created LiveData fields: clockList, filled by
 * findClock with the clock fence list, and clockInResult, filled by colockSubmit when a clock-in
 * is sent. Each method passes its request block to a bind helper called on the field it fills.
 */
package com.telvivik.maintenance.module.fragment.my

import androidx.lifecycle.MutableLiveData
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.newResourceListLiveData
import app.ui.util.UiKt
import app.maintenance.api.StateLiveDataHolder
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.request.ColockInBean
import com.telvivik.maintenance.bean.response.ParkPointBean

class AttendanceViewModel : BaseTelvivikViewModel() {

    val clockList: MutableLiveData<Resource<List<ParkPointBean>>> by lazy {
        newResourceListLiveData()
    }

    val clockInResult: MutableLiveData<Resource<Boolean>> by lazy {
        StateLiveDataHolder.getStateLiveData()
    }

    fun findClock() {
        // the block runs with the API service as its receiver
        clockList.bindZzxNetwork {
            getClockFenceList()
        }
    }

    fun colockSubmit(bean: ColockInBean) {
        clockInResult.bindZzxSimpleNetwork {
            // apply returns the clockIn response itself, so the success check only adds a toast
            // and does not change the block's result.
            clockIn(bean).apply {
                if (success) {
                    UiKt.toast("打卡成功", 0, null)
                }
            }
        }
    }
}
