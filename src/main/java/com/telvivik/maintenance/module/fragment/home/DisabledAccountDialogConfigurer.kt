/*
 * Fills a SimpleTextMessageDialog with a non-cancelable notice that the account is disabled. The
 * cancel text is set to null, and the single exit action dismisses the dialog and then calls
 * UiKt.exitApp(false).
 */
package com.telvivik.maintenance.module.fragment.home

import app.ui.util.UiKt
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog

object DisabledAccountDialogConfigurer : Function1<SimpleTextMessageDialog, Unit> {
    override fun invoke(dialog: SimpleTextMessageDialog) {

        dialog.run {
            setCancelable(false)
            setTitle("提示")
            setMessage("你的账号已被禁用\n如有疑问，请联系管理员")
            setOkText("退出")
            setCancelText(null)
            setOkClickListener {
                dialog.dismiss()
                UiKt.exitApp(false)
            }
        }

    }
}
