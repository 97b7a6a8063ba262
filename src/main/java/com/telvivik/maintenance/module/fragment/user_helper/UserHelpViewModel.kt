/*
 * Holds the help-list request state for UserHelperFragment: getUserHelper feeds the result of
 * getGuideList for a tag into resultLiveData, which the fragment observes and renders by status.
 */
package com.telvivik.maintenance.module.fragment.user_helper

import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.UserHelperBean
import app.livedata.LiveDataObserverKt.newResourceListLiveData

class UserHelpViewModel : BaseTelvivikViewModel() {
    val resultLiveData by lazy { newResourceListLiveData<UserHelperBean>() }

    fun getUserHelper(tag: Int) {
        // the block runs on the api instance supplied by bindZzxNetwork
        resultLiveData.bindZzxNetwork {
            getGuideList(tag)
        }
    }
}
