/*
 * Loads work-order details from RepairerApiImpl into resource live data and submits a maintenance
 * result into commitResultData. reloadOrderDetail reads the order id from currentOrderData, so
 * that holder must carry an order first, while loadOrderDetailById takes the id directly. Every
 * request block follows the same rule: on success it yields a value, otherwise it passes the error
 * code to showEarnestMoneyDialog and then throws LoginConfig.AuthException. commitMaintain checks
 * its inputs on the calling thread, and only then launches the upload and submit.
 */
package com.telvivik.maintenance.module.activity.maintain

import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.request.BaseWorkOrderBean
import com.telvivik.maintenance.bean.request.CommitMaintainBean
import com.telvivik.maintenance.bean.response.HomeOrderListBean
import kotlinx.coroutines.CoroutineStart
import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import app.mvvm.MvvmConfig
import app.livedata.DefaultLiveDataRunnable
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.livedata.ResourceExtensionsKt.getData
import app.ui.util.UiKt
import kotlin.coroutines.EmptyCoroutineContext

class MaintainInfoViewModel : BaseTelvivikViewModel() {

    /**
     * 最新拉取的工单详情数据
     */
    val orderDetailData by lazy {
        newResourceLiveData<HomeOrderListBean>()
    }

    /**
     * 当前工单数据，重新拉取工单详情时从中取工单id
     */
    val currentOrderData by lazy {
        newResourceLiveData<HomeOrderListBean>()
    }

    /**
     * 通过id获取的工单数据
     */
    val orderDetailByIdData by lazy {
        newResourceLiveData<HomeOrderListBean>()
    }

    /**
     * 提交结果，见commitMaintain方法
     */
    val commitResultData by lazy {
        StateLiveDataHolder.getStateLiveData()
    }

    /**
     * 重新拉取最新的工单信息
     */
    fun reloadOrderDetail() {
        val data = getData(currentOrderData)
        // If currentOrderData holds no order, or the order has a null orderId, the method returns
        // without starting a request, so orderDetailData keeps its old value.
        val id = data?.orderId ?: return
        orderDetailData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val result = RepairerApiImpl.instance.getWorkOrderDetail(id)
            // Success must be exactly true. A null success takes the error branch, just as false
            // does.
            if (result != null && result.success == true) {
                // 接口未返回工单时，尝试返回一个空的工单对象
                result.items ?: try {
                    // This builds an empty order through its no-arg constructor. If that
                    // construction throws, the block yields null instead of failing the request.
                    HomeOrderListBean::class.java.newInstance()
                } catch (e: Throwable) {
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            } else {
                // A null response or a success other than true lands here: the error code goes to
                // the dialog first, then the thrown exception is handed to
                // LoginConfig.handleError.
                showEarnestMoneyDialog(result?.error)
                throw LoginConfig.AuthException(result?.errorDescription ?: result?.error)
            }
        }
    }

    /**
     * 通过id获取工单信息
     */
    fun loadOrderDetailById(orderId: String) {
        orderDetailByIdData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            // The request is the same as in reloadOrderDetail, but it writes to
            // orderDetailByIdData. Reloading one holder therefore does not touch the other.
            val result = RepairerApiImpl.instance.getWorkOrderDetail(orderId)
            if (result != null && result.success == true) {
                // 接口未返回工单时，尝试返回一个空的工单对象
                result.items ?: try {
                    HomeOrderListBean::class.java.newInstance()
                } catch (e: Throwable) {
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            } else {
                // A null response passes a null error code here. The exception message then falls
                // back from errorDescription to error, and both may be null.
                showEarnestMoneyDialog(result?.error)
                throw LoginConfig.AuthException(result?.errorDescription ?: result?.error)
            }
        }
    }

    /**
     * 提交工单，提交结果反馈到[commitResultData]
     */
    fun commitMaintain(
        order: HomeOrderListBean?,
        exceptionHandling: Boolean,
        photos: List<String>?,
        des: String?,
        needPhoto: Boolean?
    ) {
        // A null order stops here after a toast, before commitResultData is touched.
        if (order == null) {
            UiKt.toast("工单异常，暂时无法处理", 0, null)
            return
        }

        // The photo check runs only when needPhoto is true. With needPhoto = true, both photos =
        // null and photos = [] are rejected. With needPhoto = null or false, an empty list goes
        // through.
        if (needPhoto == true && (photos == null || photos.isEmpty())) {
            UiKt.toast("至少拍摄一张照片", 0, null)
            return
        }

        commitResultData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val api = RepairerApiImpl.instance
            val bean = BaseWorkOrderBean.create(CommitMaintainBean::class.java).apply {
                // Photos are uploaded inside the coroutine before the request body is built. A
                // null photo list is passed to the upload as an empty list.
                dealImgs = uploadFileListWithFailRetry(photos.orEmpty())
                dealRemark = des
                orderCode = order.orderCode
                orderId = order.orderId
                // The Boolean flag is sent as an int: true becomes 1 and false becomes 0.
                isUnusualDispose = if (exceptionHandling) 1 else 0
            }
            val result = api.dealWorkOrder(bean)
            if (result != null && result.success == true) {
                // This branch is reached only when success == true, so the block always yields
                // true here.
                result.success
            } else {
                showEarnestMoneyDialog(result?.error)
                throw LoginConfig.AuthException(result?.errorDescription ?: result?.error)
            }
        }
    }
}
