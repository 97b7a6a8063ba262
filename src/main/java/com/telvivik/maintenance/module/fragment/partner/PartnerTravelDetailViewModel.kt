/*
 * Loads one partner trip's detail and sends three trip actions (a fee change, a return fee and
 * ending the trip), each publishing to its own lazily created LiveData. Every action method calls
 * runInCoroutineScope on its LiveData with the same argument list, including
 * LoginConfig::handleError, and a block that calls RepairerApiImpl.instance. A successful response
 * becomes the block's value. Any other response makes the block call showEarnestMoneyDialog with
 * the error code and then throw AuthException.
 */
package com.telvivik.maintenance.module.fragment.partner

import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import app.login.LoginConfig
import app.login.LoginConfig.AuthException
import app.mvvm.MvvmConfig
import androidx.lifecycle.MutableLiveData
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.PartnerTravelDetailBean
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 合作商行程详情ViewModel
 */
class PartnerTravelDetailViewModel : BaseTelvivikViewModel() {

    /**
     * 详情数据观察者
     */
    private val detailState by lazy { newResourceLiveData<PartnerTravelDetailBean>() }

    /**
     * 详情数据观察者
     */
    fun getDetailLiveData(): MutableLiveData<Resource<PartnerTravelDetailBean>> = detailState

    /**
     * 加载合作商行程详情
     */
    fun getPartnerTravelDetail(tripId: String) {
        // All four methods repeat this same argument list, so changing it in one method makes that
        // request behave differently from the others.
        getDetailLiveData().runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val result = RepairerApiImpl.instance.getVehicleItineraryDetail(tripId)
            // The safe call together with == true sends a null response and a success of false or
            // null down the same failure branch.
            if (result?.success == true) {
                // 无数据时返回空实例，创建失败则返回null
                result.items ?: try {
                    // Reflective creation needs an accessible no-argument constructor on
                    // PartnerTravelDetailBean. Without one, newInstance throws and the catch below
                    // handles it.
                    PartnerTravelDetailBean::class.java.newInstance()
                } catch (e: Throwable) {
                    // The stack trace is printed only when MvvmConfig.loggingEnabled is set.
                    // Otherwise the failure is silent and the block yields null.
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            } else {
                // When result itself is null, the dialog receives a null error code.
                showEarnestMoneyDialog(result?.error)
                // The message prefers errorDescription and falls back to the error code. It is
                // null if both are null or the response is missing.
                throw AuthException( result?.errorDescription ?: result?.error)
            }
        }
    }

    /**
     * 合作商行程改价观察者
     */
    private val changeDetailState by lazy { StateLiveDataHolder.getStateLiveData() }

    /**
     * 合作商行程改价观察者
     */
    fun getChangeDetailLiveData(): MutableLiveData<Resource<Boolean>> = changeDetailState

    /**
     * 合作商行程改价
     */
    fun changeDetail(tripId: String, price: String) {
        getChangeDetailLiveData().runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val result = RepairerApiImpl.instance.modifyItineraryFee(tripId, price)
            if (result?.success == true) {
                // The check above guarantees this value is true, so observers receive true on
                // success.
                result.success
            } else {
                showEarnestMoneyDialog(result?.error)
                throw AuthException( result?.errorDescription ?: result?.error)
            }
        }
    }

    /**
     * 合作商行程返程观察者
     */
    private val backDetailState by lazy { StateLiveDataHolder.getStateLiveData() }

    /**
     * 合作商行程返程观察者
     */
    fun getBackDetailLiveData(): MutableLiveData<Resource<Boolean>> = backDetailState

    /**
     * 合作商行程返程
     */
    fun backDetail(tripId: String, price: String) {
        getBackDetailLiveData().runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            // The price string is passed on unchanged, with no parsing or empty check here.
            val result = RepairerApiImpl.instance.returnItineraryFee(tripId, price)
            if (result?.success == true) {
                result.success
            } else {
                showEarnestMoneyDialog(result?.error)
                throw AuthException( result?.errorDescription ?: result?.error)
            }
        }
    }

    /**
     * 合作商行程完成观察者
     */
    private val finishDetailState by lazy { StateLiveDataHolder.getStateLiveData() }

    /**
     * 合作商行程完成观察者
     */
    fun getFinishDetailLiveData(): MutableLiveData<Resource<Boolean>> = finishDetailState

    /**
     * 合作商行程完成
     */
    fun finishDetail(tripId: String, remark: String) {
        getFinishDetailLiveData().runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            // The remark is forwarded as given, so an empty remark is sent as is.
            val result = RepairerApiImpl.instance.endTrip(tripId, remark)
            if (result?.success == true) {
                result.success
            } else {
                showEarnestMoneyDialog(result?.error)
                // This is the same failure path as the other three requests: the dialog is shown
                // first, then the exception is thrown.
                throw AuthException( result?.errorDescription ?: result?.error)
            }
        }
    }

}
