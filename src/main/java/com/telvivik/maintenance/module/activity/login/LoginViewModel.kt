package com.telvivik.maintenance.module.activity.login

import androidx.lifecycle.MutableLiveData
import app.livedata.LiveDataObserverKt
import app.livedata.Resource
import com.telvivik.maintenance.base.BaseTelvivikViewModel

/**
 * Sends the SMS code for a phone. The login page, the code page and the pages that confirm a
 * phone by SMS all watch the one result.
 */
class LoginViewModel : BaseTelvivikViewModel() {

    val smsResult: MutableLiveData<Resource<Boolean>> by lazy {
        LiveDataObserverKt.newResourceLiveData<Boolean>()
    }

    // The same result under the name ChangeBankCardFragment reads it by
    val loginResult: MutableLiveData<Resource<Boolean>>
        get() = smsResult

    /**
     * Asks the server to send a code to the phone (digits only, no spaces): running, then true,
     * or the server's error.
     */
    fun getSmsCode(phone: String) {
        smsResult.bindZzxSimpleNetwork {
            sendBoundPhoneCode(phone)
        }
    }
}
