/*
 * Submits a complaint and publishes whether it succeeded through resultLiveData. complaintSubmit
 * builds a FeedListBean from the type id and description, uploads up to four photos one after
 * another into its image slots, and sends it through RepairerApiImpl. The whole body runs inside
 * runInCoroutineScope, with LoginConfig::handleError passed as the error handler.
 */
package com.telvivik.maintenance.module.fragment.my

import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import app.livedata.DefaultLiveDataRunnable
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.FeedListBean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

class ComplaintViewModel : BaseTelvivikViewModel() {
    /**
     * Created on first access from StateLiveDataHolder, so one instance serves every submit on
     * this view model.
     */
    val resultLiveData: androidx.lifecycle.MutableLiveData<app.livedata.Resource<Boolean>> by lazy { StateLiveDataHolder.getStateLiveData() }

    fun complaintSubmit(typeId:String,feedDesc:String,photos:List<String>?){
        resultLiveData.runInCoroutineScope(EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable, true, true, LoginConfig::handleError){
            val feed = FeedListBean()
            feed.typeId = typeId
            feed.feedDesc =  feedDesc
            // Each check uploads one photo in list order, so three photos fill imgUrl1 to imgUrl3
            // and leave imgUrl4 unset; a fifth photo or later is never uploaded.
            if(photos?.size!! >=1) {
                feed.imgUrl1 = uploadFile(photos[0])
            }
            if(photos?.size!! >=2) {
                feed.imgUrl2 = uploadFile(photos[1])
            }
            if(photos?.size!! >=3) {
                feed.imgUrl3 = uploadFile(photos[2])
            }
            if(photos?.size!! >=4) {
                feed.imgUrl4 = uploadFile(photos[3])
            }
            val result = RepairerApiImpl.instance.submitComplaint(feed)

            if(result?.success == true){
                // The runner receives true here as the successful value.
                return@runInCoroutineScope result.success
            }else{
                // On failure the dialog is shown first, then the throw ends the block, using the
                // error description or, if absent, the error code.
                showEarnestMoneyDialog(result?.error)
                throw LoginConfig.AuthException(result?.errorDescription?:result?.error)
            }
        }
    }
}
