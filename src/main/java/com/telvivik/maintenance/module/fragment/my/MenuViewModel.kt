/*
 * Builds three menu lists for a personal screen, each a lazily created resource LiveData holding a
 * recycler adapter of icon, label and click action entries. Each adapter is filled once with
 * refreshList and posted as a success straight away, so the first observer gets a ready adapter
 * with no loading phase. Most actions turn the click lambda's argument into an activity with
 * ViewExtFunKt.getActivity and open another screen with it. Only the online service entry is
 * handled here: it reads app settings in a coroutine and shows a dialog that offers to dial the
 * contact number.
 */
package com.telvivik.maintenance.module.fragment.my

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.livedata.ResourceExtensionsKt
import app.login.LoginConfig
import app.mvvm.MvvmConfig
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog
import com.telvivik.maintenance.module.fragment.batteryinout.BatteryInOut
import com.telvivik.maintenance.module.fragment.bank_card.BankCardFragment
import com.telvivik.maintenance.module.fragment.coming_record.ComingRecordFragment
import com.telvivik.maintenance.module.fragment.margin.MarginPayFragment
import com.telvivik.maintenance.module.fragment.my.MineClickItemHolder.ClickItemData
import com.telvivik.maintenance.module.fragment.my_incoming.MyIncomingFragment
import com.telvivik.maintenance.module.fragment.my_parts.MyPartsFragment
import com.telvivik.maintenance.module.fragment.order_price.OrderPriceFragment
import com.telvivik.maintenance.module.fragment.partner.PartnerFragment
import com.telvivik.maintenance.module.fragment.user_helper.UserHelperFragment
import com.telvivik.maintenance.module.fragment.wallet.BaseWalletFragment
import com.telvivik.maintenance.module.fragment.withdraw.WithdrawFragment
import com.telvivik.maintenance.module.fragment.withdraw.WithdrawPswFragment
import com.telvivik.maintenance.module.activity.add_bike.AddBikeActivity
import kotlinx.coroutines.launch

class MenuViewModel : BaseTelvivikViewModel() {

    /**
     * Kotlin's default lazy is synchronized, so each ViewModel builds this list at most once, on
     * first access, and every later read returns the same LiveData and adapter.
     */
    val myIncomeMenu by lazy {
        // Inside apply, this is the LiveData, which is why the postSuccess call below can pass
        // this as its target.
        newResourceLiveData<MvvmRcvAdapter<ClickItemData>>().apply {
            // The inner apply returns the filled adapter; the following also receives that adapter
            // as it, while this still means the outer LiveData.
            MineClickItemHolder.Companion().createAdapter().apply {
                refreshList(
                    listOf(
                        ClickItemData(R.drawable.ic_incomexhdpi, "我的收入", true) {
                            // Click lambdas run only when an entry is tapped, so the activity is
                            // looked up from the lambda argument at that moment, not when the list
                            // is built.
                            MyIncomingFragment.start(ViewExtFunKt.getActivity(it))
                        },
                        ClickItemData(R.drawable.ic_tixianxhdpi, "余额提现", true) {
                            WithdrawFragment.launcher.launch(ViewExtFunKt.getActivity(it))
                        },
                        ClickItemData(R.drawable.ic_myorderxhdpi, "我的配件", true) {
                            MyPartsFragment.start(ViewExtFunKt.getActivity(it))
                        },
                        ClickItemData(R.drawable.ic_recordsxhdpi, "我的记录", true) {
                            ComingRecordFragment.start(ViewExtFunKt.getActivity(it))
                        },
                    )
                )
            }.also {
                // Posting with both trailing arguments null sends only the adapter as the
                // successful value.
                ResourceExtensionsKt.postSuccess(this, it, null, null)
            }
        }
    }

    /**
     * Built the same way as myIncomeMenu: one adapter, filled once and posted as a success on
     * first access.
     */
    val walletMenu by lazy {
        newResourceLiveData<MvvmRcvAdapter<ClickItemData>>().apply {
            MineClickItemHolder.Companion().createAdapter().apply {
                refreshList(
                    listOf(
                        ClickItemData(R.drawable.ic_yuexhdpi, "余额") {
                            // The balance is read from LoginConfig when the entry is tapped, so it
                            // reflects the latest personal info; it is null if no personal info is
                            // loaded.
                            BaseWalletFragment.start(ViewExtFunKt.getActivity(it),"我的","我的余额", LoginConfig.personalInfo?.unwithdrawnBalance)
                        },
                        ClickItemData(R.drawable.ic_passwordxhdpi, "提现密码") {
                            WithdrawPswFragment.launcher.launch(ViewExtFunKt.getActivity(it)!!)
                        },
                        ClickItemData(R.drawable.ic_cardxhdpi, "提现账号") {
                            BankCardFragment.launcher.start(ViewExtFunKt.getActivity(it)!!)
                        },
                        ClickItemData(R.drawable.ic_baozhengjinxhdpi, "保证金") {
                            MarginPayFragment.start(ViewExtFunKt.getActivity(it))
                        },
                        ClickItemData(R.drawable.ic_hehuorenxhdpi, "合伙人") {
                            PartnerFragment.start(ViewExtFunKt.getActivity(it))
                        },
                    )
                )
            }.also {
                ResourceExtensionsKt.postSuccess(this, it, null, null)
            }
        }
    }

    /**
     * Same lazy, fill-once pattern as the other two menus, with the longest list of entries.
     */
    val toolMenu by lazy {
        newResourceLiveData<MvvmRcvAdapter<ClickItemData>>().apply {
            MineClickItemHolder.Companion().createAdapter().apply {
                refreshList(
                    listOf(
                        ClickItemData(R.drawable.ic_orderpricexhdpi, "工单价格") {
                            OrderPriceFragment.start(ViewExtFunKt.getActivity(it)!!)
                        },


                        ClickItemData(R.drawable.ic_yunweibukuanxhdpi, "运维补款") {
                            ExtraMoney.Companion.start(ViewExtFunKt.getActivity(it)!!)
                        },

                        ClickItemData(R.drawable.ic_certificateofworkxhdpi, "工作证明") {
                            JobCetificate.Companion().start(ViewExtFunKt.getActivity(it))
                        },
                        ClickItemData(R.drawable.ic_userbookxhdpi, "使用手册") {
                            // This entry and the one below open the same fragment and differ only
                            // in the integer argument, 11 here and 12 below.
                            UserHelperFragment.start(ViewExtFunKt.getActivity(it),11)
                        },

                        ClickItemData(R.drawable.ic_userbookxhdpi, "运维宝典") {
                            UserHelperFragment.start(ViewExtFunKt.getActivity(it),12)
                        },
                        ClickItemData(R.drawable.ic_onlineservicexhdpi, "在线客服") {
                            // The only entry handled inside this class instead of by another
                            // screen's start method.
                            showOnlineServer(ViewExtFunKt.getActivity(it))
                        },
                        ClickItemData(R.drawable.ic_suggestionxhdpi, "投诉建议") {
                            Complaint.Companion().start(ViewExtFunKt.getActivity(it))
                        },
                        ClickItemData(R.drawable.ic_feedbackxhdpi, "我的反馈") {
                            Feedback.start(ViewExtFunKt.getActivity(it))
                        },
                        ClickItemData(R.drawable.ic_suggestionxhdpi, "录入添加") {
                            AddBikeActivity.start(ViewExtFunKt.getActivity(it))
                        },
                          ClickItemData(R.drawable.ic_suggestionxhdpi, "电池出入") {
                            BatteryInOut.start(ViewExtFunKt.getActivity(it))
                        },
                    )
                )
            }.also {
                ResourceExtensionsKt.postSuccess(this, it, null, null)
            }
        }
    }

    /**
     * Shows nothing when no activity was found, because the dialog and the dial intent both need
     * one.
     */
    private fun showOnlineServer(activity: AppCompatActivity?) {
        activity ?: return
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a slow settings
        // lookup cannot show a dialog after that.
        viewModelScope.launch {
            // If the settings or their contactMobile are null, let is skipped and no dialog
            // appears.
            LoginConfig.getAppSetting()?.contactMobile?.let { phone ->
                SimpleTextMessageDialog.show(activity) {
                    setTitle("在线客服")
                    setMessage("在线客服电话\n$phone")
                    setOkText("拨打")
                    setOkClickListener {
                        // The dialog is closed before the dialer is opened.
                        dismiss()

                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call. startActivity throws if no installed app handles it, and the
                        // catch below keeps that from crashing the app.
                        try {
                            val intent = Intent(Intent.ACTION_DIAL)
                            // For example, a phone value of 12345 gives the URI tel:12345.
                            val data = Uri.parse("tel:$phone")
                            intent.data = data
                            activity.startActivity(intent)
                        } catch (th: Throwable) {
                            // Outside logging mode the failure is dropped silently, and the user
                            // sees only that the dialog closed.
                            if (MvvmConfig.loggingEnabled) {
                                th.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }
}
