/*
 * start turns the caller's title, optional title and balance into string arguments and opens
 * FragmentContainerActivity on this fragment. The fragment then reads the same three keys back for
 * its two titles and the money text. The balance becomes text once, in start, so the page shows
 * that text rather than formatting a number itself. The withdraw button hands the activity found
 * for this fragment to WithdrawFragment's launcher.
 */
package com.telvivik.maintenance.module.fragment.wallet

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.common.AppUtils
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import com.calvitec.base.library.FragmentContainerActivity
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.FragmentBaseWalletBinding
import com.telvivik.maintenance.module.fragment.withdraw.WithdrawFragment

/**
 * "我的余额": shows the balance handed in by the caller and opens the withdraw screen.
 */
class BaseWalletFragment : BaseTitleFragment<FragmentBaseWalletBinding>() {
    companion object {
        /**
         * Lets Java callers write BaseWalletFragment.start(...) without going through Companion.
         */
        @JvmStatic
        fun start(activity: AppCompatActivity?, title: String, optionalTitle: String, money: Double?) {
            if (activity == null) return
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("optionalTitle", optionalTitle)
            bundle.putString("money", AppUtils.formatDoubleDefault(money, null, 1, null))
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", BaseWalletFragment::class.java)
            intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle)
            ActivityCompat.startActivity(activity, intent, null)
        }
    }

    override fun getTitle2(): CharSequence = arguments?.getString("title") ?: ""

    override fun getOptionalTitle(): CharSequence? = arguments?.getString("optionalTitle")

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        // The "0.00" fallback applies only when the arguments hold no "money" string, as when the
        // fragment is opened without start.
        binding.tvMoney.text = arguments?.getString("money") ?: "0.00"
        binding.btWithdraw.setOnClickListener { WithdrawFragment.launcher.launch(findAppCompatActivity(this)) }
    }
}
