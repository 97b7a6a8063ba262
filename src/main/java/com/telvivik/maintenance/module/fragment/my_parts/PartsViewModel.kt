package com.telvivik.maintenance.module.fragment.my_parts

import app.mvvm.core.viewmodel.livedata.newResourceListLiveData
import app.mvvm.delegate.lazyValue
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.PartsListBean

class PartsViewModel : BaseTelvivikViewModel() {
    val pages by lazyValue { newResourceListLiveData<PartsListBean>() }

    /**
     * 维修端获取我的配件列表
     */
    fun loadMyParts() {
        // Loaded in one request without paging; each call reloads the list into pages.
        pages.bindZzxNetwork {
            getMyParts()
        }
    }
}
