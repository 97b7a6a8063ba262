/*
 * Shows the partner's income summary and sends each row to PartnerIncomeFragment with a tab
 * number. The income request starts when the page is created, and the incomeLiveData observer
 * rewrites the first row with today's and the total amounts. The other three rows carry fixed
 * labels.
 */
package com.telvivik.maintenance.module.fragment.partner

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt
import app.livedata.ObserverWrapper
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.FragmentPartnerMoneyBinding

/**
 * 我的收益: today's and total income; each row opens the matching PartnerIncomeFragment tab.
 */
class PartnerMoneyFragment : BaseTitleFragment<FragmentPartnerMoneyBinding>() {

    companion object {
        fun start(activity: AppCompatActivity?) {
            activity ?: return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PartnerMoneyFragment::class.java)
            ContextCompat.startActivity(activity, intent, null)
        }
    }

    private val moneyViewModel by ViewModelDelegate(PartnerMoneyViewModel::class.java, null, null)

    override fun getTitle2(): CharSequence = "合伙人"

    override fun getOptionalTitle(): CharSequence = "我的收益"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        // The three detail rows get fixed labels here. Only tvToday changes with data.
        ViewExtFunKt.setTextFrom(binding.tvBalance, "余额明细")
        ViewExtFunKt.setTextFrom(binding.tvBike, "骑行卡收入")
        ViewExtFunKt.setTextFrom(binding.tvVip, "会员卡收入")
        // One request is made per page creation. The amounts on screen change only when
        // incomeLiveData posts.
        moneyViewModel.getAllIncome()
    }

    override fun getChildViews(): MutableList<View> =
        mutableListOf(binding.tvToday, binding.tvBalance, binding.tvBike, binding.tvVip)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        // Tags as PartnerIncomeFragment reads them: 0 我的收入, 1 余额明细, 2 骑行卡收入, 3 会员卡收入.
        val tag = when (view) {
            binding.tvToday -> 0
            binding.tvBalance -> 1
            binding.tvBike -> 2
            binding.tvVip -> 3
            else -> return
        }
        // The activity is looked up from this fragment and may be null. navigateTo receives it as
        // it was found.
        PartnerIncomeFragment.navigateTo(LiveDataObserverKt.findAppCompatActivity(this), tag)
    }

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        LiveDataObserverKt.wrapSuccessObserver(moneyViewModel.incomeLiveData) {
            // A null result or field shows 0. The amounts are inserted as the server gave them,
            // with no formatting.
            ViewExtFunKt.setTextFrom(
                binding.tvToday,
                "我的收入  今日：¥ ${it?.amount ?: "0"}  累计：¥ ${it?.cumulativeIncome ?: "0"}"
            )
        }
    )
}
