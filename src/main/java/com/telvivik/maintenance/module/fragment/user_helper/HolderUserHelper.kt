/*
 * Shows each UserHelperBean as a list row whose root view text is the bean's title, and supplies
 * the adapter that UserHelperFragment attaches and listens to for row clicks.
 */
package com.telvivik.maintenance.module.fragment.user_helper

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.UserHelperBean
import com.telvivik.maintenance.databinding.HolderUserHelperBinding

class HolderUserHelper : MvvmHolder<UserHelperBean, HolderUserHelperBinding> {
    constructor(binding: HolderUserHelperBinding) : super(binding)

    constructor(view: View) : super(view)

    /**
     * Writes only the title; no other bean field appears in the row.
     */
    override fun bindData(data: UserHelperBean) {
        mBinding.root.text = data.title
    }

    companion object {
        fun createAdapter(): MvvmRcvAdapter<UserHelperBean> {
            return mvvmRcvAdapter(HolderUserHelper::class.java)
        }
    }
}
