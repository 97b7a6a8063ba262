/*
 * Submits a leave request and reports the outcome through resultLiveData. leaveSubmit runs its
 * work in a coroutine tied to that LiveData: it fills an AskForLeaveBean, calls the repairer API,
 * and either returns the success flag or throws, with LoginConfig::handleError passed in for
 * errors.
 */
package com.telvivik.maintenance.module.fragment.calendar

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import app.login.LoginConfig
import app.login.LoginConfig.AuthException
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.request.AskForLeaveBean
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext

class CalendarViewModel : BaseTelvivikViewModel() {

    /**
     * Built lazily, so the StateLiveDataHolder instance is fetched on first access, whether by an
     * observer or by leaveSubmit.
     */
    val resultLiveData: MutableLiveData<Resource<Boolean?>> by lazy { StateLiveDataHolder.getStateLiveData() }

    fun leaveSubmit(beginTime: String, endTime: String, leaveType: Int, reason: String) {
        Log.d("MyLog", "begin:" + beginTime + ",end:" + endTime + ",type:" + leaveType)
        resultLiveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            false,
            true,
            LoginConfig::handleError
        ) {
            val bean = AskForLeaveBean().apply {
                this.beginTime = beginTime
                this.endTime = endTime
                this.leaveType = leaveType
                this.reason = reason ?: ""
            }
            val result = RepairerApiImpl.instance.askForLeave(bean)
            // A null response fails this check and takes the error branch, where every field read
            // falls back to null.
            if (result?.success == true) {
                result.success
            } else {
                // Report the error, then fail with the server's description (or the error code)
                showEarnestMoneyDialog(result?.error)
                throw AuthException(result?.errorDescription ?: result?.error)
            }
        }
    }

}
