/*
 * Runs the withdrawal screen, which takes its data from a WithdrawViewModel. The view model's
 * personal info fills in the name, the phone number and a balance hint, and a clickable "withdraw
 * all" span in that hint copies the balance into the amount field. The commit button checks the
 * password and the amount, then asks the view model to start the withdrawal. The result LiveData
 * switches between the loading and content views. On status 2 it also shows a dialog that cannot
 * be cancelled, and either of its buttons closes the hosting activity. A "withdrawal record" menu
 * item opens the record screen. The static launcher sends users without a withdrawal password to
 * the password screen instead of this page.
 */
package com.telvivik.maintenance.module.fragment.withdraw;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.bean.response.PersonalInfoBean;
import com.telvivik.maintenance.databinding.FragmentWithdrawBinding;
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;

import app.common.AppUtils;
import app.delegate.ViewModelDelegate;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.Resource;
import app.livedata.ResourceExtensionsKt;
import app.login.LoginConfig;
import app.ui.base.BasePageContract;
import app.ui.util.ResourceKt;
import app.ui.util.SpanBean;
import app.ui.util.UiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;

/**
 * 提现
 */
public final class WithdrawFragment extends BaseTitleFragment<FragmentWithdrawBinding> {
    // Property metadata handed to the view model delegate
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(WithdrawFragment.class, "withdrawViewModel",
                    "getWithdrawViewModel()Lcom/telvivik/maintenance/module/fragment/withdraw/WithdrawViewModel;", 0))
    };
    /**
     * getWithdrawViewModel reads the view model through this delegate, passing the property
     * metadata at index 0 of $$delegatedProperties.
     */
    private final ViewModelDelegate<WithdrawViewModel> withdrawViewModelDelegate =
            new ViewModelDelegate<>(WithdrawViewModel.class, null, null);
    /**
     * This field stays null until onCreateOptionsMenu runs, and onOptionsItemSelected compares
     * against it to recognise the record item.
     */
    private MenuItem recordMenuItem;


    public WithdrawViewModel getWithdrawViewModel() {
        return (WithdrawViewModel) withdrawViewModelDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public CharSequence getTitle2() {
        return "提现";
    }

    @Override
    public CharSequence getOptionalTitle() {
        return "提现到支付宝";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is added with a title only and no id, so the stored reference is the only way
        // to identify it later.
        MenuItem menuItem = menu.add("提现记录");
        if (menuItem != null) {
            recordMenuItem = menuItem;
            recordMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the record item after it starts the record screen, goes on to the
        // superclass, so the return value always comes from the base class.
        if (Objects.equals(item, recordMenuItem)) {
            WithdrawRecordFragment.Companion.start(LiveDataObserverKt.findAppCompatActivity(this));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public List<ObserverWrapper> collectBindings() {

        // There are two observers. Personal info is handled only on success, while the withdrawal
        // result receives every Resource state.
        return CollectionsKt.listOf(
                LiveDataObserverKt.wrapSuccessObserver(getWithdrawViewModel().getPersonalInfo(), new Function1<PersonalInfoBean, Unit>() {
                    @Override
                    public Unit invoke(PersonalInfoBean personalInfoBean) {
                        bindInfo(personalInfoBean);
                        return Unit.INSTANCE;
                    }

                    private void bindInfo(PersonalInfoBean it) {
                        getBinding().tvName.setText("姓名：" + it.getName());
                        getBinding().tvPhone.setText("手机号：" + it.getMobile());

                        // The balance is formatted once and captured by the span's click handler.
                        // That way "withdraw all" inserts exactly the text shown in the hint, not
                        // a value recomputed later.
                        final String unwithdrawnBalance = AppUtils.formatDoubleDefault(it.getUnwithdrawnBalance(), null, 1, null);
                        BaseTextView tvHint = WithdrawFragment.this.getBinding().tvHint;
                        // The hint is built from two spans: plain text carrying the amount, then
                        // an accent-coloured clickable "withdraw all" span.
                        ViewExtFunKt.setTextFromSpanBean(tvHint, CollectionsKt.mutableListOf(
                                new SpanBean("您当前可提现金额 ¥" + unwithdrawnBalance + "，", null, null, null, null, null, null, null, null, null, null, 2046, null),
                                new SpanBean("全部提现", ResourceKt.getResColor(WithdrawFragment.this, com.thinker.radishsaas_android_maintance.zzx.R.color.colorAccent), null, new Function1<View, Unit>() {
                                    @Override
                                    public Unit invoke(View view) {
                                        WithdrawFragment.this.getBinding().etMoney.setText(unwithdrawnBalance);
                                        // This puts the cursor after the inserted amount. For
                                        // example, "12.50" gets selection index 5.
                                        WithdrawFragment.this.getBinding().etMoney.setSelection(unwithdrawnBalance.length());
                                        return Unit.INSTANCE;
                                    }
                                }, null, null, null, false, null, null, null, 1908, null)
                        ));
                    }
                }),
                LiveDataObserverKt.wrapObserver(getWithdrawViewModel().getWithdrawLiveData(), this::handleWithdrawResult)
        );
    }

    /**
     * The Resource status decides the page state. Status 1 shows loading, 3 shows content, and 2
     * shows content plus the success dialog. Null data or any other status leaves the page as it
     * is.
     */
    public void handleWithdrawResult(Resource<Boolean> data) {
        final Integer status = data == null ? null : data.getStatus();
        if (status != null && status == 1) {
            showLoadingView(null);
        } else if (status != null && status == 3) {
            showContentView(null);
        } else if (status != null && status == 2) {
            // Content is restored before the dialog opens, so the loading view does not stay
            // behind it.
            showContentView(null);
            SimpleTextMessageDialog.Companion.show(this, new Function1<SimpleTextMessageDialog, Unit>() {
                @Override
                public Unit invoke(SimpleTextMessageDialog $this$simpleTextMessageDialog) {
                    configure($this$simpleTextMessageDialog);
                    return Unit.INSTANCE;
                }

                private void configure(SimpleTextMessageDialog $this$simpleTextMessageDialog) {
                    // The dialog cannot be cancelled, so the user has to press one of its two
                    // buttons. Both dismiss it and finish the activity.
                    $this$simpleTextMessageDialog.setCancelable(false);
                    $this$simpleTextMessageDialog.setTitle("提示");
                    // The amount is read from the edit text when the dialog is built, not taken
                    // from the parsed double that was sent to the view model.
                    $this$simpleTextMessageDialog.setMessage("您已成功提现¥" + AppUtils.formatStringDefault(String.valueOf(WithdrawFragment.this.getBinding().etMoney.getText()), null, 1, null));
                    $this$simpleTextMessageDialog.setCancelClickListener(new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View it) {
                            $this$simpleTextMessageDialog.dismiss();
                            Activity activity = LiveDataObserverKt.findAppCompatActivity($this$simpleTextMessageDialog);
                            if (activity != null) {
                                activity.finishAfterTransition();
                            }
                            return Unit.INSTANCE;
                        }
                    });
                    $this$simpleTextMessageDialog.setOkClickListener(new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View it) {
                            $this$simpleTextMessageDialog.dismiss();

                            Activity activity = LiveDataObserverKt.findAppCompatActivity($this$simpleTextMessageDialog);
                            if (activity != null) {
                                activity.finishAfterTransition();
                            }
                            return Unit.INSTANCE;
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
        // Checks run in this order: password not blank, amount not blank, amount parses, amount
        // within balance. Any failure shows a toast and returns without calling the view model.
        ViewExtFunKt.setOnSingleClick(getBinding().btCommit, null, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                final String psw = String.valueOf(getBinding().etPsw.getText());
                if (StringsKt.isBlank(psw)) {
                    UiKt.toast("请输入提现密码", 0, null, 3, null);
                    return Unit.INSTANCE;
                }
                final String moneyStr = String.valueOf(getBinding().etMoney.getText());
                if (StringsKt.isBlank(moneyStr)) {
                    UiKt.toast("请输入提现金额", 0, null, 3, null);
                    return Unit.INSTANCE;
                }
                final double money;
                try {
                    money = Double.parseDouble(moneyStr);
                } catch (NumberFormatException e) {
                    // Unparseable text such as "abc" gets the same toast as an empty field.
                    UiKt.toast("请输入提现金额", 0, null, 3, null);
                    return Unit.INSTANCE;
                }
                final PersonalInfoBean bean = ResourceExtensionsKt.getData(
                        WithdrawFragment.this.getWithdrawViewModel().getPersonalInfo()
                );
                // If personal info or its balance is missing, the balance counts as 0, so any
                // positive amount is rejected. For example, with a balance of 100.0, an input of
                // 150 is rejected, while an input of 100 passes because the check is strictly
                // less-than.
                Double unwithdrawnBalance = bean == null ? null : bean.getUnwithdrawnBalance();
                if (unwithdrawnBalance == null) {
                    unwithdrawnBalance = 0D;
                }
                if (unwithdrawnBalance < money) {
                    UiKt.toast("提现金额超过最大值", 0, null, 3, null);
                    return Unit.INSTANCE;
                }
                // startWithdraw receives the raw password text, the parsed amount and the constant
                // 1.
                getWithdrawViewModel().startWithdraw(psw, money, 1);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    public static final class WithdrawLauncher {

        public final void launch(AppCompatActivity $this$launch) {
            // A null activity makes the call do nothing.
            if ($this$launch == null) return;

            final PersonalInfoBean personalInfo = LoginConfig.INSTANCE.getPersonalInfo();
            // Having no cached personal info is treated the same as having no withdrawal password
            // set.
            boolean withdrawalPwdSet = personalInfo == null ? false : personalInfo.isWithdrawalPw();
            if (!withdrawalPwdSet) {
                // Without a password, the user is sent to WithdrawChangePswFragment with mode 1,
                // and this page is not opened.
                WithdrawChangePswFragment.Launcher.start($this$launch, 1);
                return;
            }
            final Bundle bundle = null;
            Activity activity = $this$launch;
            final Function1<? super Intent, Unit> function1 = new Function1<Intent, Unit>() {
                @Override
                public Unit invoke(Intent it) {
                    // The intent carries this fragment's class under KEY_FRAGMENT_CLASS_NAME. The
                    // bundle is always null here, so KEY_FRAGMENT_BUNDLE is never added.
                    it.putExtra("KEY_FRAGMENT_CLASS_NAME", WithdrawFragment.class);
                    if (bundle != null) {
                        it.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
                    }
                    return Unit.INSTANCE;
                }
            };
            final Intent intent = new Intent(activity, FragmentContainerActivity.class);
            function1.invoke(intent);
            ContextCompat.startActivity(activity, intent, null);
        }
    }

    /**
     * This single shared instance is how callers reach launch. It holds no state.
     */
    public static final WithdrawLauncher launcher = new WithdrawLauncher();
}
