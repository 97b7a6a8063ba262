/*
 * Loads the clock fence list for the park point picker into parkList, using the same
 * getClockFenceList request as AttendanceViewModel.findClock but keeping it in its own lazily
 * created LiveData.
 */
package com.telvivik.maintenance.module.fragment.my

import androidx.lifecycle.MutableLiveData
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.newResourceListLiveData
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.ParkPointBean

class ClockParkPointViewModel : BaseTelvivikViewModel() {

    val parkList: MutableLiveData<Resource<List<ParkPointBean>>> by lazy {
        newResourceListLiveData()
    }

    fun findPark() {
        // the block runs with the API service as its receiver
        parkList.bindZzxNetwork {
            getClockFenceList()
        }
    }
}
