/*
 * Holds two lazily created LiveData holders for the add-bike screen, a list of BikeTypeBean and a
 * Boolean submit result. loadBikeTypes and addBike pass a request lambda to bindZzxNetwork or
 * bindZzxSimpleNetwork, and observers read the results from bikeTypes and submitResult.
 */
package com.telvivik.maintenance.module.activity.add_bike

import app.livedata.LiveDataObserverKt.newResourceListLiveData
import app.livedata.LiveDataObserverKt.newResourceLiveData
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.request.AddBikeBean
import com.telvivik.maintenance.bean.response.BikeTypeBean

class AddBikeViewModel : BaseTelvivikViewModel() {

    /**
     * The lazy holder is built on first read, so observers and loadBikeTypes always share one
     * instance.
     */
    private val bikeTypesLazy = lazy { newResourceListLiveData<BikeTypeBean>() }
    val bikeTypes get() = bikeTypesLazy.value
    fun loadBikeTypes() {
        bikeTypes.bindZzxNetwork { getBikeTypes() }
    }

    private val submitResultLazy = lazy { newResourceLiveData<Boolean>() }
    val submitResult get() = submitResultLazy.value
    fun addBike(bean: AddBikeBean) {
        submitResult.bindZzxSimpleNetwork { createElectrombile(bean) }
    }

}
