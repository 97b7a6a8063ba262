/*
 * Loads the fault-type list into one LiveData and submits a check work order into another, each
 * request running through runInCoroutineScope on its own LiveData with LoginConfig::handleError
 * passed in. Submitting first validates the form, then, inside the coroutine, uploads the photos
 * and creates the order. For either request, a null or unsuccessful response shows the
 * earnest-money dialog with the error and then throws AuthException.
 */
package com.telvivik.maintenance.module.activity.check_bike

import androidx.lifecycle.MutableLiveData
import app.mvvm.MvvmConfig
import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.newResourceListLiveData
import app.ui.util.UiKt
import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.request.BaseWorkOrderBean
import com.telvivik.maintenance.bean.request.CreateCheckOrderBean
import com.telvivik.maintenance.bean.response.OrderTypeListBean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

class CheckBikeViewModel : BaseTelvivikViewModel() {
    /**
     * The LiveData is created on the first read of orderTypeListLiveData, not when the view model
     * is built.
     */
    private val orderTypeLiveData: Lazy<MutableLiveData<Resource<List<OrderTypeListBean>>>> = lazy { newResourceListLiveData() }

    val orderTypeListLiveData: MutableLiveData<Resource<List<OrderTypeListBean>>>
        get() = orderTypeLiveData.value

    fun getOrderTypeList() {
        orderTypeListLiveData.run {
            runInCoroutineScope(
                EmptyCoroutineContext,
                CoroutineStart.DEFAULT,
                DefaultLiveDataRunnable,
                true,
                true,
                LoginConfig::handleError
            ) {
                RepairerApiImpl.instance.getFaultTypes().run {
                    // A null response gives a null success, so it takes the failure branch, and
                    // the exception message falls back to the error code when errorDescription is
                    // null.
                    if (this?.success == true) {
                        // no items: try to create an empty list of the result type, else null
                        items ?: try {
                            emptyList<OrderTypeListBean>()
                        } catch (e: Throwable) {
                            if (MvvmConfig.loggingEnabled) {
                                e.printStackTrace()
                            }
                            null
                        }
                    } else {
                        // The dialog is shown before the throw, so the user sees it even though
                        // the coroutine ends with the exception.
                        showEarnestMoneyDialog(this?.error)
                        throw LoginConfig.AuthException(this?.errorDescription ?: this?.error)
                    }
                }
            }
        }
    }

    /**
     * getStateLiveData makes a new LiveData on each call, so this one belongs to this view model
     * alone.
     */
    private val uploadResultLiveData: Lazy<MutableLiveData<Resource<Boolean>>> = lazy { StateLiveDataHolder.getStateLiveData() }

    val uploadResult: MutableLiveData<Resource<Boolean>>
        get() = uploadResultLiveData.value


    /**
     * The checks run in order and stop at the first failure, so each call shows at most one toast;
     * for example, a blank sysCode with a null type shows only the vehicle-code toast, and no
     * request is sent.
     */
    fun uploadOrder(type: OrderTypeListBean?, sysCode: String?, des: String?, photos: MutableList<String>?) {
        if (sysCode.isNullOrBlank()) {
            UiKt.toast("请输入车辆编码", 0, null)
            return
        }
        if (type == null) {
            UiKt.toast("请选择故障类型", 0, null)
            return
        }
        if (des.isNullOrBlank()) {
            UiKt.toast("请填写故障描述", 0, null)
            return
        }
        if (photos.isNullOrEmpty()) {
            UiKt.toast("请拍摄或选择最少一张照片", 0, null)
            return
        }

        val bean = BaseWorkOrderBean.create(CreateCheckOrderBean::class.java).apply {
            this.sysCode = sysCode
            workDesc = des
            // type is smart-cast to non-null here because of the earlier null check.
            faultTypeId = type.id
        }

        // The photos are uploaded inside the coroutine before the order is created, and their
        // result is stored in faultImgs, so the order is sent only after that step finishes.
        uploadResult.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            /**上传工单的图片*/
            bean.faultImgs = photos.uploadFileListWithFailRetry()

            RepairerApiImpl.instance.createRepairWorkOrder(bean).run {
                // On failure the generic toast appears first, then the dialog, and then the
                // exception, so the user sees both.
                if (this?.success != true) {
                    UiKt.toast("操作失败！请稍后再试", 0, null)
                }

                if (this?.success == true) {
                    this?.success
                } else {
                    showEarnestMoneyDialog(this?.error)
                    throw LoginConfig.AuthException(this?.errorDescription ?: this?.error)
                }
            }
        }
    }
}
