/*
 * Shows whether a withdrawal password exists, using personal info observed from a
 * WithdrawViewModel. On each successful emission, onPersonInfo rewrites the hint and the set
 * button's text and resets the click actions. Each action opens WithdrawChangePswFragment with its
 * own mode number. The static launcher opens this page in FragmentContainerActivity with no
 * checks.
 */
package com.telvivik.maintenance.module.fragment.withdraw;

import kotlin.collections.CollectionsKt;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.bean.response.PersonalInfoBean;
import com.telvivik.maintenance.databinding.FragmentWithdrawPswBinding;

import app.delegate.ViewModelDelegate;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

/**
 * 提现密码
 */
public final class WithdrawPswFragment extends BaseTitleFragment<FragmentWithdrawPswBinding> {
    // Property metadata handed to the view model delegate
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(WithdrawPswFragment.class, "withdrawViewModel",
                    "getWithdrawViewModel()Lcom/telvivik/maintenance/module/fragment/withdraw/WithdrawViewModel;", 0))
    };
    /**
     * getWithdrawViewModel reads the view model through this delegate, using the metadata at index
     * 0 of $$delegatedProperties.
     */
    private final ViewModelDelegate<WithdrawViewModel> withdrawViewModelDelegate =
            new ViewModelDelegate<>(WithdrawViewModel.class, null, null);


    public WithdrawViewModel getWithdrawViewModel() {
        return (WithdrawViewModel) withdrawViewModelDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public CharSequence getTitle2() {
        return "我的";
    }

    @Override
    public CharSequence getOptionalTitle() {
        return "提现密码";
    }

    @Override
    public List<ObserverWrapper> collectBindings() {
        // Only successful personal-info emissions reach onPersonInfo, so the texts and click
        // actions stay unset until info arrives.
        return CollectionsKt.listOf(
                LiveDataObserverKt.wrapSuccessObserver(getWithdrawViewModel().getPersonalInfo(), new Function1<PersonalInfoBean, Unit>() {
                    @Override
                    public Unit invoke(PersonalInfoBean personalInfoBean) {
                        onPersonInfo(personalInfoBean);
                        return Unit.INSTANCE;
                    }
                })
        );
    }

    public void onPersonInfo(PersonalInfoBean it) {
        // The change action's visibility follows the same isWithdrawalPw flag that picks the
        // branch below.
        ViewExtFunKt.setGone(getBinding().tvChangeWithdraw, it.isWithdrawalPw());
        if (it.isWithdrawalPw()) {
            getBinding().tvHint.setText("您当前已经设置过提现密码");
            getBinding().tvSetWithdraw.setText("找回提现密码");
            // When a password is set, the set button acts as "recover" and opens mode 2, and the
            // change button opens mode 3.
            ViewExtFunKt.setOnSingleClick(getBinding().tvSetWithdraw, null, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    WithdrawChangePswFragment.Launcher.start(LiveDataObserverKt.findAppCompatActivity(WithdrawPswFragment.this), 2);
                    return Unit.INSTANCE;
                }
            }, 1, null);
            ViewExtFunKt.setOnSingleClick(getBinding().tvChangeWithdraw, null, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    WithdrawChangePswFragment.Launcher.start(LiveDataObserverKt.findAppCompatActivity(WithdrawPswFragment.this), 3);
                    return Unit.INSTANCE;
                }
            }, 1, null);
        } else {
            // Without a password, only the set button gets an action, which opens mode 1. This
            // branch assigns no click action to tvChangeWithdraw.
            getBinding().tvHint.setText("您当前还未设置提现密码");
            getBinding().tvSetWithdraw.setText("设置提现密码");
            ViewExtFunKt.setOnSingleClick(getBinding().tvSetWithdraw, null, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    WithdrawChangePswFragment.Launcher.start(LiveDataObserverKt.findAppCompatActivity(WithdrawPswFragment.this), 1);
                    return Unit.INSTANCE;
                }
            }, 1, null);
        }
    }

    public static final class WithdrawPswLauncher {

        /**
         * Unlike WithdrawFragment's launcher, this one checks neither for a null activity nor for
         * a password before starting the container activity.
         */
        public final void launch(AppCompatActivity appCompatActivity) {
            final Bundle bundle = null;
            final Function1<? super Intent, Unit> function1 = new Function1<Intent, Unit>() {
                @Override
                public Unit invoke(Intent it) {
                    // The container intent carries this fragment's class. The bundle is null, so
                    // no bundle extra is added.
                    it.putExtra("KEY_FRAGMENT_CLASS_NAME", WithdrawPswFragment.class);
                    if (bundle != null) {
                        it.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
                    }
                    return Unit.INSTANCE;
                }
            };
            final Intent intent = new Intent(appCompatActivity, FragmentContainerActivity.class);
            function1.invoke(intent);
            ContextCompat.startActivity(appCompatActivity, intent, null);
        }
    }

    /**
     * This is the shared instance through which callers invoke launch. It holds no state.
     */
    public static final WithdrawPswLauncher launcher = new WithdrawPswLauncher();
}
