/*
 * Phone-number login page shown inside FragmentContainerActivity. On creation it styles the status
 * bar and renders the privacy-policy agreement line with a highlighted part. It also wires the
 * phone field so the clear icon and both buttons follow its contents. Both buttons require the
 * agreement checkbox. The code button asks LoginViewModel for an SMS code, and that result stream,
 * registered in collectBindings, drives onSmsResult. The password button goes straight to
 * SmsCodeActivity. onResume refills the field from the phone SmsCodeActivity holds, and
 * Launcher.start opens the page like other container pages.
 */
package com.telvivik.maintenance.module.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.tools.ToastUtils;
import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.base.library.BaseBindingFragment;
import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.telvivik.maintenance.databinding.ActivityLoginBinding;
import com.telvivik.maintenance.module.fragment.yinsi.YinsiFragment;

import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.Resource;
import app.mvvm.ui.field.FieldFlag;
import app.ui.util2.ImeUtils;
import app.ui.util.ResourceKt;
import app.ui.util.SpanBean;
import app.ui.util.StatusBarKt;
import app.ui.base.BasePageContract;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * 登录
 */
public final class LoginActivity extends BaseBindingFragment<ActivityLoginBinding> {


    /**
     * Not assigned in this class, yet collectBindings dereferences it, so it must already be set
     * when bindings are collected.
     */
    @FieldFlag
    public LoginViewModel loginViewModel;





    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
        final AppCompatActivity activity = LiveDataObserverKt.findAppCompatActivity(this);
        if (activity != null) StatusBarKt.isStatusBarBlackTextColor(activity, true);
        // The host may be absent, so the window is only recolored when both the activity and its
        // window exist.
        final Activity hostActivity = LiveDataObserverKt.findAppCompatActivity(this);
        final Window window = hostActivity == null ? null : hostActivity.getWindow();
        if (window != null) window.setStatusBarColor(ResourceKt.getResColor(this, R.color.colorViewBackground));
        // Two spans: a plain lead-in and the policy name in the accent color.
        ViewExtFunKt.setTextFromSpanBean(getBinding().tvLoginPact, CollectionsKt.mutableListOf(new SpanBean[]{
                new SpanBean("我已阅读并同意", null, null, null, null, null, null, null, null, null, null, 2046, null),
                new SpanBean("隐私政策", Integer.valueOf(ResourceKt.getResColor(this, R.color.colorAccent)),
                        null, null, null, null, null, null, null, null, null, 2044, null)}));
        // The listener sits on the whole text view, so tapping anywhere on the line, not only the
        // colored part, opens the policy page.
        getBinding().tvLoginPact.setOnClickListener(it -> YinsiFragment.Companion.start(LiveDataObserverKt.findAppCompatActivity(this)));
        setupPhoneInput();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The phone kept by SmsCodeActivity's companion restores the number when the user returns
        // from that page; a blank value leaves the field untouched.
        String phone = SmsCodeActivity.Companion.getPhone();
        if (!StringsKt.isBlank(phone)) {
            getBinding().etPhone.setText(phone);
        }
    }

    public final void setupPhoneInput() {
        // The formatting inserts spaces, which is why getPhone strips them before any length check
        // or request.
        ViewExtFunKt.addPhoneNumberFormatting(getBinding().etPhone);
        ViewExtFunKt.makeInvisible(getBinding().ivClear);
        // Both buttons stay disabled until the field holds exactly 11 digits.
        getBinding().btGetCode.setEnabled(false);
        getBinding().btPassword.setEnabled(false);
        ViewExtFunKt.addAfterTextChangedListener(getBinding().etPhone, (Editable it) -> {
            if (it == null || StringsKt.isBlank(it)) ViewExtFunKt.makeInvisible(getBinding().ivClear); else ViewExtFunKt.makeVisible(getBinding().ivClear);
            // Lengths are taken after the spaces are removed, e.g. a formatted "138 0013 8000" has
            // 13 characters but 11 digits, enabling both buttons; a 12th digit disables them
            // again.
            getBinding().btGetCode.setEnabled(getPhone().length() == 11);
            getBinding().btPassword.setEnabled(getPhone().length() == 11);
            return Unit.INSTANCE;
        });
    }

    @Override

    public List<ObserverWrapper> collectBindings() {
        // The only observed stream is the SMS request result, routed to onSmsResult.
        return CollectionsKt.listOf(LiveDataObserverKt.wrapObserver(loginViewModel.getSmsResult(), this::onSmsResult));
    }


    public final String getPhone() {
        return String.valueOf(getBinding().etPhone.getText()).replace(" ", "");
    }

    @Override
    public List<View> getChildViews() {
        // These are the views that onSingleClick tells apart.
        return CollectionsKt.listOf(new View[]{getBinding().ivClear, getBinding().btGetCode, getBinding().btPassword});
    }

    @Override

    public void onSingleClick(final View view) {
        super.onSingleClick(view);
        if (Intrinsics.areEqual(view, getBinding().ivClear)) {
            // Clearing fires the text listener, which hides this icon and disables both buttons.
            getBinding().etPhone.setText(null);
        } else if (Intrinsics.areEqual(view, getBinding().btGetCode)) {
            if (!getBinding().checkBox.isChecked()) {
                ToastUtils.s(this.getContext(), "请您阅读并同意隐私政策");
                return;
            }
            ImeUtils.hideIme(view);
            // The request gets the space-free number, while both navigations below pass the field
            // text with its spaces.
            loginViewModel.getSmsCode(this.getPhone());
        } else if (Intrinsics.areEqual(view, getBinding().btPassword)) {
            if (!getBinding().checkBox.isChecked()) {
                ToastUtils.s(this.getContext(), "请您阅读并同意隐私政策");
                return;
            }
            ImeUtils.hideIme(view);
            // true marks the password path; the SMS success path passes false.
            SmsCodeActivity.Companion.start(LiveDataObserverKt.findAppCompatActivity(this), String.valueOf(getBinding().etPhone.getText()), true);
        }
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    // Status 1 shows the loading state, 2 and 3 hide it; 2 also opens the code input page
    public final void onSmsResult(final Resource<Boolean> it) {
        // A null resource yields a null status, which matches no branch and changes nothing.
        final Integer status = it != null ? it.getStatus() : null;


        if (status == null || status != 1) {
            if (status == null || status != 3) {
                if (status != null && status == 2) {
                    BasePageContract.Loader.showContentView$default(this, null, 1, null);
                    // Reached only after the code was sent, so the next page opens with the
                    // loading view already cleared.
                    SmsCodeActivity.Companion.start(LiveDataObserverKt.findAppCompatActivity(this), String.valueOf(getBinding().etPhone.getText()), false);
                }
            } else {
                BasePageContract.Loader.showContentView$default(this, null, 1, null);
            }
        } else {
            BasePageContract.Loader.showLoadingView$default(this, null, 1, null);
        }

    }

    // Named Launcher, as MainActivity's, so that Kotlin's LoginActivity.Companion reaches this field
    public static final Launcher Companion = new Launcher();

    public static final class Launcher {

        /**
         * A null activity makes start return without launching anything.
         */
        public final void start(final AppCompatActivity activity) {
            if (activity == null) {
                return;
            }
            // Always built with a null bundle, so the container receives only the fragment class.
            Function1<Intent, Unit> setParams = new NavigateInit(null);
            Intent intent = new Intent(activity, FragmentContainerActivity.class);
            setParams.invoke(intent);
            ContextCompat.startActivity(activity, intent, null);
        }

        public static final class NavigateInit extends Lambda<Unit> implements Function1<Intent, Unit> {
            public final Bundle $bundle;

            public NavigateInit(Bundle bundle) {
                super(1);
                this.$bundle = bundle;
            }

            public final void configure(Intent intent) {
                // The container reads this key to decide which fragment class to show.
                intent.putExtra("KEY_FRAGMENT_CLASS_NAME", LoginActivity.class);
                if (this.$bundle != null) {
                    intent.putExtra("KEY_FRAGMENT_BUNDLE", this.$bundle);
                }
            }

            @Override
            public Unit invoke(Intent intent) {
                configure(intent);
                return Unit.INSTANCE;
            }
        }

    }
}
