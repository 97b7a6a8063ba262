/*
 * Settings screen that runs as a fragment inside FragmentContainerActivity. Companion.start packs
 * the personal info into a bundle and launches the container with this class as an extra. The
 * fragment lazily reads that bean back from its arguments and fills the profile rows. Single
 * clicks either open the logout confirmation or the service agreement web page. The bean is first
 * resolved in onPageCreated, so the arguments must be in place by then.
 */
package com.telvivik.maintenance.module.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.livedata.LiveDataObserverKt;
import app.ui.util.UiKt;

import com.calvitec.base.library.FragmentContainerActivity;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.bean.response.PersonalInfoBean;
import com.telvivik.maintenance.databinding.ActivitySettingBinding;
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingActivity extends BaseTitleFragment<ActivitySettingBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Resolved once, on first access. It yields null when there are no arguments or the stored
     * value is missing or not a PersonalInfoBean, so callers must handle null.
     */
    public final Lazy<PersonalInfoBean> personalInfo$delegate = LazyKt.lazy(new Function0<PersonalInfoBean>() {
        @Override
        public final PersonalInfoBean invoke() {
            Bundle arguments = SettingActivity.this.getArguments();
            Object serializable = arguments == null ? null : arguments.getSerializable("personalInfo");
            if (serializable instanceof PersonalInfoBean) {
                return (PersonalInfoBean) serializable;
            }
            return null;
        }
    });

    public final PersonalInfoBean getPersonalInfo() {
        return (PersonalInfoBean) personalInfo$delegate.getValue();
    }

    @Override
    public CharSequence getTitle2() {
        return "设置";
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);

        PersonalInfoBean bean = getPersonalInfo();
        // Without a bean every row, including the version row, keeps its layout default.
        if (bean == null) return;
        getBinding().tvNickName.setRightText(bean.getName());
        getBinding().tvPhone.setRightText(bean.getMobile());
        getBinding().tvArea.setRightText(bean.getArea());
        Integer sex = bean.getSex();
        // Only an explicit 0 gives the male label; null or any other value, e.g. 1, gives the
        // female label.
        getBinding().tvSex.setRightText((sex == null || sex != 0) ? "女" : "男");
        getBinding().tvVersion.setRightText("2.0.0");
    }

    @Override
    public List<View> getChildViews() {
        return CollectionsKt.<View>listOf(getBinding().btLogout, getBinding().tvXieyi);
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);

        // Matched against exactly the two views listed in getChildViews; any other view gets only
        // the base class handling.
        if (Intrinsics.areEqual(view, getBinding().btLogout)) {
            // 退出登录
            SimpleTextMessageDialog.Companion.show(this, LogoutDialogConfigurer.INSTANCE);

        } else if (Intrinsics.areEqual(view, getBinding().tvXieyi)) {
            // 服务协议
            AppCompatActivity appCompatActivity = LiveDataObserverKt.findAppCompatActivity(this);
            // If no AppCompatActivity is found for this fragment, the click does nothing.
            if (appCompatActivity != null) {
                UiKt.goToWeb(appCompatActivity, "https://baidu.com");
            }
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 打开设置页面
         *
         * @param context 可以为 null，为空时不做任何操作
         * @param data    可以为 null
         */
        public final void start(AppCompatActivity context, final PersonalInfoBean data) {
            // A null context returns before any bundle or intent is built.
            if (context == null) return;

            final Bundle bundle = new Bundle();
            bundle.putSerializable("personalInfo", data);
            final Activity ac = context;
            Function1<Intent, Unit> setParams = new Function1<Intent, Unit>() {
                @Override
                public Unit invoke(Intent it) {
                    // These extras carry the fragment class and its argument bundle; the bundle's
                    // "personalInfo" key is the one personalInfo$delegate reads back.
                    it.putExtra("KEY_FRAGMENT_CLASS_NAME", SettingActivity.class);
                    if (bundle != null) {
                        it.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
                    }
                    return Unit.INSTANCE;
                }
            };
            Intent intent = new Intent(ac, FragmentContainerActivity.class);
            setParams.invoke(intent);
            ContextCompat.startActivity(ac, intent, null);
        }
    }
}
