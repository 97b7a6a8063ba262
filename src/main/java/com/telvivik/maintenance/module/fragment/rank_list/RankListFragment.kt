/*
 * Shows a leaderboard that can be ranked by year, month or day for a chosen period. Tapping one of
 * the three type tabs sets rankingType, resets selectedDate to the current period in that type's
 * pattern, restyles the tabs and reloads. The date view opens a picker whose confirmed result is
 * formatted the same way before reloading. Every load goes through loadRankList to RankViewModel,
 * and the success observer from collectBindings replaces the adapter's rows with the returned
 * list.
 */
package com.telvivik.maintenance.module.fragment.rank_list

import com.codbking.widget.DatePickDialog
import com.codbking.widget.bean.DateType
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.LiveDataObserverKt.wrapSuccessObserver
import app.ui.util.ResourceKt.setTextColorResource
import app.ui.util.UiKt
import app.delegate.ViewModelDelegate
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.RankListBean
import com.telvivik.maintenance.databinding.FragmentRankListBinding
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 排行榜
 */

class RankListFragment : BaseTitleFragment<FragmentRankListBinding>() {

    /**
     * Ranking granularity sent to the API: "1" is year, "2" month and "3" day (the default). It
     * also chooses the date pattern in updateDateText, showDatePickerDialog and onDateSelected.
     */
    private var rankingType = "3"
    /**
     * Period string sent with rankingType. Its pattern must match the current type, and while it
     * is empty loadRankList sends no request.
     */
    private var selectedDate = ""

    private val adapter: MvvmRcvAdapter<RankListBean> = HolderRankList.createAdapter()

    private val rankViewModel by ViewModelDelegate(RankViewModel::class.java, null, null)

    companion object {
        // Launches FragmentContainerActivity with this class under KEY_FRAGMENT_CLASS_NAME so the
        // container hosts the leaderboard. A null activity does nothing.
        fun start(appCompatActivity: AppCompatActivity?) {
            if (appCompatActivity == null) return
            val bundle: Bundle? = null
            val intent = Intent(appCompatActivity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", RankListFragment::class.java)
            if (bundle != null) {
                intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle)
            }
            ContextCompat.startActivity(appCompatActivity, intent, null)
        }
    }

    override fun getTitle2(): CharSequence? = "我的"

    override fun getOptionalTitle(): CharSequence = "排行榜"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        // The adapter is attached before the first load. updateDateText then fills selectedDate,
        // which starts empty and would otherwise make loadRankList stop with a toast.
        binding.rv.adapter = adapter
        adapter.setOnHolderClickListener { holder, clickView ->

        }

        // 初始化默认日期为今天
        updateDateText()

        // 加载当前类型的排行榜数据
        loadRankList()
    }


    /**
     * 更新日期显示
     */
    private fun updateDateText() {
        val date = Date()
        // Formats the current time with yyyy for "1", yyyy-MM for "2", and yyyy-MM-dd for "3" or
        // any other value. Switching tabs therefore always resets the period to the present one at
        // that precision.
        var sd = SimpleDateFormat("yyyy-MM-dd")
        if (rankingType == "1") {
            sd = SimpleDateFormat("yyyy")
        } else if (rankingType == "2") {
            sd = SimpleDateFormat("yyyy-MM")
        } else if (rankingType == "3") {
            sd = SimpleDateFormat("yyyy-MM-dd")
        }
        selectedDate = sd.format(date)
        binding.tvDate.text = selectedDate
    }

    /**
     * 加载排行榜数据
     */
    private fun loadRankList() {
        if (selectedDate.isEmpty()) {
            // 如果用户未选择时间
            UiKt.showToastNow("请选择日期", null, 0)
            return
        }
        // The result is not returned here. It arrives asynchronously through rankListLiveData,
        // which collectBindings observes.
        rankViewModel.getRankList(rankingType, selectedDate)
    }

    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            wrapSuccessObserver(rankViewModel.rankListLiveData, {
                // Only successful Resources reach this callback, and they replace the adapter's
                // rows with the received list.
                adapter.refreshList(it)
            })
        )
    }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        // Each tab branch sets rankingType before calling updateDateText, because the pattern is
        // chosen from it. It then marks its own tab selected and the other two normal before
        // reloading.
        if (view == binding.tvDate) {
            // 弹出时间选择器
            showDatePickerDialog()
        } else if (view == binding.byDayTv) {
            rankingType = "3"
            // 切换日期为当前日期
            updateDateText()
            // 更新分类选择状态
            binding.byDayTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            setTextColorResource(binding.byDayTv, R.color.colorViewBackground)
            binding.byYearTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            setTextColorResource(binding.byYearTv, R.color.colorText)
            binding.byMouthTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            setTextColorResource(binding.byMouthTv, R.color.colorText)
            loadRankList()
        } else if (view == binding.byMouthTv) {
            rankingType = "2"
            // 切换日期为当前日期
            updateDateText()
            // 更新分类选择状态
            binding.byMouthTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            setTextColorResource(binding.byMouthTv, R.color.colorViewBackground)
            binding.byDayTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            setTextColorResource(binding.byDayTv, R.color.colorText)
            binding.byYearTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            setTextColorResource(binding.byYearTv, R.color.colorText)
            loadRankList()
        } else if (view == binding.byYearTv) {
            rankingType = "1"
            // 切换日期为当前日期
            updateDateText()
            // 更新分类选择状态
            binding.byYearTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            setTextColorResource(binding.byYearTv, R.color.colorViewBackground)
            binding.byDayTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            setTextColorResource(binding.byDayTv, R.color.colorText)
            binding.byMouthTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            setTextColorResource(binding.byMouthTv, R.color.colorText)
            loadRankList()
        }
    }

    /**
     * onSingleClick compares the clicked view against exactly these four views, so a new clickable
     * control needs handling in both places.
     */
    override fun getChildViews(): List<View?> {
        return listOf(
            binding.tvDate,
            binding.byDayTv,
            binding.byMouthTv,
            binding.byYearTv
        )
    }

    private fun showDatePickerDialog() {
        DatePickDialog(findAppCompatActivity(this)).run {
            // The picker always shows year, month and day elements. setMessageFormat only changes
            // the displayed pattern, and onDateSelected trims the picked date to the type's
            // precision.
            setYearLimt(5)
            setTitle("选择时间")// 标题
            setType(DateType.TYPE_YMD) //选择所需展示元素类型
            if (rankingType == "1") {
                setMessageFormat("yyyy")
            } else if (rankingType == "2") {
                setMessageFormat("yyyy-MM")
            } else if (rankingType == "3") {
                setMessageFormat("yyyy-MM-dd")
            }
            setOnChangeLisener(null)
            // Only confirming the picker triggers a reload; the change listener is cleared.
            setOnSureLisener {
                onDateSelected(it)
            }
            show()
        }
    }

    private fun onDateSelected(date: Date) {
        Log.d("MyLog", date.toString())
        // Update date display with the selected date
        var sd = SimpleDateFormat("yyyy-MM-dd")
        // Uses the same pattern choice as updateDateText, but applied to the picked Date. A day
        // picked while ranking by month becomes yyyy-MM, and by year becomes yyyy.
        if (rankingType == "1") {
            sd = SimpleDateFormat("yyyy")
        } else if (rankingType == "2") {
            sd = SimpleDateFormat("yyyy-MM")
        } else if (rankingType == "3") {
            sd = SimpleDateFormat("yyyy-MM-dd")
        }
        selectedDate = sd.format(date)
        binding.tvDate.text = selectedDate

        // 加载选中的日期的排行榜数据
        loadRankList()
    }
}
