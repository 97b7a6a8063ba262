/*
 * Submits or queries scheduling orders and checks body codes, pushing each network result into a
 * resource LiveData through bindZzxNetwork, whose block runs with the ApiService as receiver. When
 * createSchedulingOrder gets codes, it submits them and, on success, re-queries the current order,
 * so observers get the current order rather than the submit reply; on failure they get the failed
 * reply. Null or empty codes skip the submit and only query. The query goes through the same
 * createSchedulingOrder API call.
 */
package com.telvivik.maintenance.module.fragment.scheduling

import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.maintenance.api.ApiService
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.request.BaseWorkOrderBean
import com.telvivik.maintenance.bean.request.SchedulingOrderBean
import com.telvivik.maintenance.bean.response.BaseZzxBean
import com.telvivik.maintenance.bean.response.BikeDetailInfoBean

class SchedulingViewModel : BaseTelvivikViewModel() {

    // 开始调度
    val schedulingOrderLiveData by lazy { newResourceLiveData<SchedulingOrderBean>() }

    // 车辆详情校验
    val bikeDetailLiveData by lazy { newResourceLiveData<BikeDetailInfoBean>() }

    /**
     *  [datas] 车身编码，为空时只查询当前调度单
     *  [isCreate] 是否为创建
     */
    fun createSchedulingOrder(datas: List<String>?, isCreate: Boolean = true) {
        bindZzxNetwork(schedulingOrderLiveData) {
            if (datas.isNullOrEmpty()) {
                queryCurrentOrder(this)
            } else {
                val bean =
                    BaseWorkOrderBean.create(SchedulingOrderBean::class.java) as SchedulingOrderBean
                bean.sysCodes = datas
                // For example, isCreate=false sends status 1, while the default sends status 0.
                bean.status = if (isCreate) 0 else 1
                val result = this.createSchedulingOrder(bean)
                // 提交成功后重新查询当前调度单
                if (result.success == true) queryCurrentOrder(this) else result
            }
        }
    }

    private suspend fun queryCurrentOrder(api: ApiService): BaseZzxBean<SchedulingOrderBean> {
        val bean =
            BaseWorkOrderBean.create(SchedulingOrderBean::class.java) as SchedulingOrderBean
        // Status 0 with sysCodes left unset is the request used for fetching the current order,
        // matching the empty-input branch above.
        bean.status = 0
        return api.createSchedulingOrder(bean)
    }

    fun checkCode(code: String) {
        // The result of the code check is posted to bikeDetailLiveData.
        bindZzxNetwork(bikeDetailLiveData) {
            checkSysCodeExists(code)
        }
    }

}
