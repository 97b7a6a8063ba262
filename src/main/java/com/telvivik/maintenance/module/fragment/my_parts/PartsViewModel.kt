/*
 * Holds the parts list as resource list live data. Each loadMyParts call fills it from the
 * getMyParts request through bindZzxNetwork.
 */
package com.telvivik.maintenance.module.fragment.my_parts

import app.livedata.LiveDataObserverKt.newResourceListLiveData
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.PartsListBean

class PartsViewModel : BaseTelvivikViewModel() {
    val pages by lazy { newResourceListLiveData<PartsListBean>() }

    /**
     * 维修端获取我的配件列表
     */
    fun loadMyParts() {
        pages.bindZzxNetwork {
            getMyParts()
        }
    }
}
