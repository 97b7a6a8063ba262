/*
 * Checks a put-bike submission: with a park point and at least one photo, it uploads the photos
 * and creates the order through bindZzxSimpleNetwork with resultLiveData.
 */
package com.telvivik.maintenance.module.activity.put_bike

import androidx.lifecycle.MutableLiveData
import app.livedata.Resource
import app.ui.util.UiKt
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.request.BaseWorkOrderBean
import com.telvivik.maintenance.bean.request.PutBikeOrderBean
import com.telvivik.maintenance.bean.response.ParkPointBean

class PutBikeViewModel : BaseTelvivikViewModel() {

    /**
     * Built on first access through PutBikeLiveDataProvider, not when the view model is
     * constructed.
     */
    val resultLiveData: MutableLiveData<Resource<Boolean>> by lazy(PutBikeLiveDataProvider)

    fun commitPutBikeOrder(park: ParkPointBean?, photos: List<String>?) {
        // Checks run in order. A missing park is reported before missing photos, so only one toast
        // shows and no request is made.
        when {
            park == null -> UiKt.toast("请选择一个电子围栏", 0, null)
            photos.isNullOrEmpty() -> UiKt.toast("请拍摄至少一张照片", 0, null)
            else -> {
                bindZzxSimpleNetwork(resultLiveData) {
                    val request = BaseWorkOrderBean.create(PutBikeOrderBean::class.java)
                    // park is smart-cast to non-null because the first branch handled null.
                    request.spotParkingId = park.id
                    request.dealImgs = uploadFileListWithFailRetry(photos)
                    createSpotCarsOrder(request)
                }
            }
        }
    }
}
