/*
 * Wraps StateLiveDataHolder's state LiveData as a function object, so view models can pass it to
 * lazy().
 */
package com.telvivik.maintenance.module.activity.put_bike

import androidx.lifecycle.MutableLiveData
import app.livedata.Resource
import app.maintenance.api.StateLiveDataHolder

object PutBikeLiveDataProvider : () -> MutableLiveData<Resource<Boolean>> {
    override fun invoke(): MutableLiveData<Resource<Boolean>> = StateLiveDataHolder.getStateLiveData()
}
