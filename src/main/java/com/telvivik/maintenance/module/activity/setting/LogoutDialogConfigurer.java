/*
 * Sets up a simple text dialog as a cancelable logout confirmation. invoke forwards to configure,
 * which sets the title, message and button labels and attaches LogoutClickListener, so only the OK
 * button ends the session.
 */
package com.telvivik.maintenance.module.activity.setting;

import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutDialogConfigurer extends Lambda<Unit> implements Function1<SimpleTextMessageDialog, Unit> {

    public static final LogoutDialogConfigurer INSTANCE = new LogoutDialogConfigurer();

    public LogoutDialogConfigurer() {
        super(1);
    }

    @Override
    public Unit invoke(SimpleTextMessageDialog dialog) {
        configure(dialog);
        return Unit.INSTANCE;
    }

    public final void configure(SimpleTextMessageDialog dialog) {
        // Cancelable, so dismissing the dialog does nothing and the account stays signed in.
        dialog.setCancelable(true);
        dialog.setTitle("提示");
        dialog.setMessage("是否退出当前账号?");
        dialog.setOkText("退出");
        dialog.setOkClickListener(LogoutClickListener.INSTANCE);
        dialog.setCancelText("取消");
    }
}
