/*
 * Backs the withdrawal screens: changing or recovering the withdrawal password, submitting a
 * withdrawal, and paging through withdrawal records. Each action posts its network result to a
 * lazily created LiveData, and the change and recovery flows share pswLiveData. A successful
 * recovery or withdrawal also calls updateUserInfo. Record loading reads the current paging state
 * before each request, so every call continues from what the previous call loaded.
 */
package com.telvivik.maintenance.module.fragment.withdraw

import androidx.lifecycle.MutableLiveData
import app.livedata.Resource
import app.livedata.ResourceExtensionsKt
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import app.mvvm.ui.PagingState
import app.mvvm.ui.PagingStateKt
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.IncomeBean

class WithdrawViewModel : BaseTelvivikViewModel() {

    val pswLiveData: MutableLiveData<Resource<Boolean>> by lazy { StateLiveDataHolder.getStateLiveData() }

    /**
     * 修改提现密码
     * @param oldPsw 原提现密码
     * @param newPsw 要修改的提现密码
     */
    fun changeWithdrawPsw(oldPsw: CharSequence?, newPsw: CharSequence?) {
        // A null argument returns silently, so nothing is posted to pswLiveData.
        val old = oldPsw?.toString() ?: return
        val psw = newPsw?.toString() ?: return
        pswLiveData.bindZzxSimpleNetwork {
            updateWithdrawalPassword(old, psw)
        }
    }

    /**
     * 找回提现密码
     * @param code 手机验证码
     * @param newPsw 要设置的新提现密码
     */
    fun findWithdrawPsw(code: CharSequence?, newPsw: CharSequence?) {
        // Recovery needs the mobile number from personal info that is already loaded; if it is
        // absent, the call does nothing.
        val phone = ResourceExtensionsKt.getData(getPersonalInfo())?.mobile ?: return
        val smsCode = code?.toString() ?: return
        val psw = newPsw?.toString() ?: return
        pswLiveData.bindZzxSimpleNetwork {
            addRetrieveWithdrawalPassword(phone, smsCode, psw).apply {
                if (success) {
                    updateUserInfo()//更新userInfo
                }
            }
        }
    }

    val withdrawLiveData: MutableLiveData<Resource<Boolean>> by lazy { StateLiveDataHolder.getStateLiveData() }

    /**
     * 提现
     * @param psw 提现密码
     * @param money 提现金额
     * @param type 提现类型
     */
    fun startWithdraw(psw: String, money: Double, type: Int) {
        withdrawLiveData.bindZzxSimpleNetwork {
            withdraw(psw, money, type).apply {
                if (success) {
                    updateUserInfo()//更新userInfo
                }
            }
        }
    }

    /** 提现记录 */
    val incomeLiveData: MutableLiveData<Resource<PagingState<IncomeBean, Any>>> by lazy { PagingStateKt.createDefaultPagingState<IncomeBean>() }

    var defaultText = ""

    /**
     * 提现记录
     */
    fun getWithDrawList() {
        // The request cursor is the createTime of the last loaded record, or the current time when
        // nothing is loaded yet.
        val lastTime =
            ResourceExtensionsKt.getData(incomeLiveData)?.currentDatas?.lastOrNull()?.createTime ?: System.currentTimeMillis()
        // A pageIndex of -1 means nothing is loaded: the first call requests page 0 with the
        // first-page flag true, and after page 2 the next call loads page 3.
        val lastPage = ResourceExtensionsKt.getData(incomeLiveData)?.pageIndex ?: -1
        incomeLiveData.runInCoroutineScope(runIfSuccess = true) {
            val result = RepairerApiImpl.instance.getWithdrawLog(lastTime)
            val datas = result.items
            @Suppress("UNCHECKED_CAST")
            val pageHelper = ResourceExtensionsKt.getData(incomeLiveData)
                ?: PagingState::class.java.newInstance() as PagingState<IncomeBean, Any>//不为null 则为上次加载的数据
            // An empty or null result passes false as the fourth argument; the existing state
            // object is updated in place and posted again.
            pageHelper.updatePage(lastPage + 1, datas, lastPage == -1, !datas.isNullOrEmpty(), null)
            return@runInCoroutineScope pageHelper
        }
    }


}
