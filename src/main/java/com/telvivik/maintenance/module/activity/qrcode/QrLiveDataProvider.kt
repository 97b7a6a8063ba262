package com.telvivik.maintenance.module.activity.qrcode

import b.r.d0
import app.livedata.Resource
import app.maintenance.api.StateLiveDataHolder

/**
 * Function object passed to lazy, so it runs at most once per owner.
 */
object QrLiveDataProvider : () -> d0<Resource<Boolean>> {
    override fun invoke(): d0<Resource<Boolean>> = StateLiveDataHolder.stateLiveData()
}
