/*
 * Runs a page where the user enters a supplementary payment amount and a description, picks Alipay
 * or WeChat, and submits; the submission result can carry signed payment parameters that then
 * start the matching payment SDK. Clicks go through onSingleClick, which records payType or calls
 * submitPayment. submitPayment validates the amount and hands it to ExtraMoneyViewModel.
 * collectBindings routes that view model's result into handleCommitResult, which switches loading
 * and content views, clears the inputs and starts payment with the shared payListener. A
 * successful payment asks WithdrawViewModel to refresh user info, and its personal-info data
 * rewrites the balance hint.
 */
package com.telvivik.maintenance.module.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.delegate.ViewModelDelegate;
import app.ui.base.BasePageContract;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.Resource;
import app.common.AppUtils;
import app.ui.util.SpanBean;
import app.ui.util.UiKt;

import com.pay.library.IPay;
import com.pay.library.PayHelper;
import com.pay.library.PayListener;
import com.pay.library.aliPay.AliPay;
import com.pay.library.wxpay.WeiXinPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.bean.response.PayParamsBean;
import com.telvivik.maintenance.bean.response.PersonalInfoBean;
import com.telvivik.maintenance.databinding.FragmentExtraMoneyBinding;
import com.telvivik.maintenance.module.fragment.withdraw.WithdrawViewModel;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.List;

public final class ExtraMoney extends BaseTitleFragment<FragmentExtraMoneyBinding> {

    /**
     * Opens this page by starting FragmentContainerActivity with this fragment's class in the
     * intent extras.
     */
    public static final class Navigator {
        public Navigator() {
        }

        public void start(AppCompatActivity appCompat) {
            // A null activity makes start a no-op.
            if (appCompat != null) {
                // The bundle is null, so only KEY_FRAGMENT_CLASS_NAME is put on the intent and the
                // bundle branch below is not taken.
                final Bundle bundle = null;
                Intent intent = new Intent(appCompat, FragmentContainerActivity.class);
                Function1 setParams = new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        Intent p1 = (Intent) o;
                        p1.putExtra("KEY_FRAGMENT_CLASS_NAME", ExtraMoney.class);
                        if (bundle != null) {
                            p1.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
                        }

                        return Unit.INSTANCE;
                    }
                };
                setParams.invoke(intent);
                ContextCompat.startActivity(appCompat, intent, null);
            }
        }

    }

    /**
     * Property metadata handed to the delegates' getValue; index 0 belongs to extraMoneyViewModel
     * and index 1 to withdrawViewModel, and the getters below rely on that order.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1
            (new PropertyReference1Impl(ExtraMoney.class, "extraMoneyViewModel", "getExtraMoneyViewModel()Lcom/telvivik/maintenance/module/fragment/my/ExtraMoneyViewModel;", 0)),
            Reflection.property1(new PropertyReference1Impl(ExtraMoney.class, "withdrawViewModel", "getWithdrawViewModel()Lcom/telvivik/maintenance/module/fragment/withdraw/WithdrawViewModel;", 0))
    };
    public static final Navigator Companion = new Navigator();

    /**
     * Created in the constructor; the view models are obtained only when a getter calls getValue.
     */
    public final ViewModelDelegate<ExtraMoneyViewModel> extraMoneyViewModelDelegate;
    public final ViewModelDelegate<WithdrawViewModel> withdrawViewModelDelegate;

    public final ExtraMoneyViewModel getExtraMoneyViewModel() {
        ViewModelDelegate<ExtraMoneyViewModel> viewModelDelegate = this.extraMoneyViewModelDelegate;
        KProperty<Object> h2 = delegatedProperties[0];
        return (ExtraMoneyViewModel) viewModelDelegate.getValue(this, h2);
    }

    public final WithdrawViewModel getWithdrawViewModel() {
        ViewModelDelegate<WithdrawViewModel> viewModelDelegate = this.withdrawViewModelDelegate;
        KProperty<Object> h2 = delegatedProperties[1];
        return (WithdrawViewModel)viewModelDelegate.getValue(this, h2);
    }

    /**
     * Payment channel sent with each submission; only onSingleClick changes it, to "alipay_app" or
     * "wx_app".
     */
    public String payType="alipay_app";

    /**
     * One listener serves both Alipay and WeChat payments; each callback runs the interface's
     * default behaviour first, then shows a toast with the outcome.
     */
    public final PayListener payListener=new PayListener() {
        @Override
        public void success(IPay iPay) {
            PayListener.DefaultImpls.success(this, iPay);
            // Reloading user info makes the personal-info observer in collectBindings update the
            // balance hint after paying.
            getWithdrawViewModel().updateUserInfo();
            UiKt.toast("支付成功",0,null,3,null);
        }

        @Override
        public void faile(IPay iPay) {
            PayListener.DefaultImpls.faile(this, iPay);
            UiKt.toast("支付失败",0,null,3,null);
        }

        @Override
        public void cancel(IPay iPay) {
            PayListener.DefaultImpls.cancel(this, iPay);
            UiKt.toast("支付取消",0,null,3,null);
        }
    };

    @Override
    public CharSequence getTitle2() {
        return "我的";
    }

    @Override
    public CharSequence getOptionalTitle() {
        return "运维补款";
    }


    public ExtraMoney() {
        super();
        this.extraMoneyViewModelDelegate = new ViewModelDelegate(ExtraMoneyViewModel.class, null, null);
        this.withdrawViewModelDelegate = new ViewModelDelegate(WithdrawViewModel.class, null, null);

    }

    @Override
    public void onPageCreated(Bundle bundle) {
        super.onPageCreated(bundle);
    }

    /**
     * Registers two observers: every state of the submit result goes to handleCommitResult, while
     * only successful personal-info loads reach onInfoLoaded.
     */
    @Override
    public List<ObserverWrapper> collectBindings() {
        final ExtraMoney extraMoney = this;
        return CollectionsKt.listOf(new ObserverWrapper[]{
                LiveDataObserverKt.wrapObserver(getExtraMoneyViewModel().getResultLiveData(),
                        resource -> handleCommitResult(extraMoney, resource)),
                LiveDataObserverKt.wrapSuccessObserver(getWithdrawViewModel().getPersonalInfo(), new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        onInfoLoaded
                                (( PersonalInfoBean) o);
                        return Unit.INSTANCE;
                    }
                    public final void onInfoLoaded(PersonalInfoBean it) {
                        // Balance formatted with the helper's default arguments before being
                        // placed in the hint.
                        String unwithdrawnBalance = AppUtils.
                                formatDoubleDefault(it.getUnwithdrawnBalance(), null, 1, null);

                        // Replaces the hint with one span stating the current balance and that any
                        // excess is charged through Alipay or WeChat.
                        ViewExtFunKt.setTextFromSpanBean(((FragmentExtraMoneyBinding) ExtraMoney.this.getBinding()).tvHint, CollectionsKt.mutableListOf(new SpanBean[]{new SpanBean("您当前余额 ¥" + unwithdrawnBalance + "，超出部分需要从支付宝或微信扣除", null, null, null, null, null, null, null, null, null, null, 2046, null)}));

                    }
                })
        });
    }

    /**
     * Status 1 shows the loading view, 3 restores content with a failure toast, 2 restores content
     * with a success toast and may start payment; null or any other status leaves the page
     * unchanged.
     */
    public static final void handleCommitResult(ExtraMoney extraMoney, Resource resource){
        Integer status = resource==null?null:resource.getStatus();
        if (status != null && status.intValue() == 1) {
            BasePageContract.Loader.showLoadingView$default(extraMoney, null, 1, null);
        }else if (status != null && status.intValue() == 3) {
            BasePageContract.Loader.showContentView$default(extraMoney, null, 1, null);
            UiKt.toast("提交失败",0,null,3,null);
        }else if(status != null && status.intValue() == 2){
            BasePageContract.Loader.showContentView$default(extraMoney, null, 1, null);
            UiKt.toast("提交成功",0,null,3,null);
            ((FragmentExtraMoneyBinding) extraMoney.getBinding()).amountEt.setText("");
            ((FragmentExtraMoneyBinding) extraMoney.getBinding()).descEt.setText("");

            // Both payment launches sit inside the check that the Alipay signature is non-null, so
            // neither starts when that field is null.
            if(resource.getData()!=null){
                PayParamsBean payParamsBean =(PayParamsBean)resource.getData();
                String data = payParamsBean==null?null:payParamsBean.getAlipaPpaySignature();
                if (data != null) {
                    //调起支付
                    if(payParamsBean!=null){
                        data=payParamsBean.getAlipaPpaySignature();
                    }
                    // A blank signature skips Alipay but still lets the WeChat block below run.
                    if (data != null && !StringsKt.isBlank(data)) {

                       FragmentActivity activity = extraMoney.requireActivity();
                       AliPay aliPay=new AliPay(data, activity);
                       // Uses the same payListener as WeChat, so the toasts and user-info refresh
                       // are identical for both channels.
                       new PayHelper(aliPay).startPay((PayListener) ((Object) extraMoney.payListener));
                    }
                    // Payment data is read again from the resource for the WeChat step.
                    payParamsBean=(PayParamsBean)resource.getData();

                    if(payParamsBean!=null){
                        // WeChat starts whenever its DTO is present, so a result holding both a
                        // non-blank Alipay signature and WeChat data launches both payments one
                        // after another.
                        PayParamsBean.WeiXinPaymetDTO  wxData = payParamsBean.getWeiXinPaymet();
                        if(wxData!=null){
                            //调起微信支付
                            FragmentActivity activity = extraMoney.requireActivity();
                            // Copies each server-supplied field into the SDK request; package1
                            // fills packageValue.
                            PayReq req = new PayReq();
                            req.appId = wxData.getAppId();
                            req.partnerId = wxData.getPartnerId();
                            req.prepayId = wxData.getPrepayId();
                            req.nonceStr = wxData.getNonceStr();
                            req.packageValue = wxData.getPackage1();
                            req.sign = wxData.getSign();
                            req.timeStamp = wxData.getTimeStamp();
                            WeiXinPay weiXinPay=new WeiXinPay(activity, req);
                            new PayHelper(weiXinPay).startPay((PayListener) ((Object) extraMoney.payListener));

                        }
                    }


                }
            }
        }
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public List<View> getChildViews() {
        // The three views onSingleClick tells apart: the two channel choices and the submit
        // button.
        return CollectionsKt.mutableListOf(((FragmentExtraMoneyBinding) getBinding()).aliPay, ((FragmentExtraMoneyBinding) getBinding()).wxPay, ((FragmentExtraMoneyBinding) getBinding()).btCommit);


    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        // The two channel views act as one exclusive choice: clicking one checks it, unchecks the
        // other and sets payType to match.
        if (Intrinsics.areEqual(view, ((FragmentExtraMoneyBinding) getBinding()).aliPay)) {
            payType="alipay_app";
            ((FragmentExtraMoneyBinding) getBinding()).aliPay.setChecked(true);
            ((FragmentExtraMoneyBinding) getBinding()).wxPay.setChecked(false);

        } else if (Intrinsics.areEqual(view, ((FragmentExtraMoneyBinding) getBinding()).wxPay)) {
            payType="wx_app";
            ((FragmentExtraMoneyBinding) getBinding()).aliPay.setChecked(false);
            ((FragmentExtraMoneyBinding) getBinding()).wxPay.setChecked(true);

        } else if (Intrinsics.areEqual(view, ((FragmentExtraMoneyBinding) getBinding()).btCommit)) {
            // Submission uses whatever payType was last selected, "alipay_app" if none was
            // clicked.
            submitPayment();
        }

    }

    public final void submitPayment(){
        double amount;
        try {
            // Empty or non-numeric text throws NumberFormatException and becomes 0, e.g. "" or
            // "abc" gives 0 and is rejected below, while "12.5" gives 12.5 and is submitted.
            amount= Double.parseDouble(String.valueOf(((FragmentExtraMoneyBinding) getBinding()).amountEt.getText()));
        } catch (NumberFormatException ex) {
            //金额为空或格式不正确时按无效金额处理
            amount = 0;
        }
        // Zero and negative amounts, such as "-5", stop here with a toast and nothing is sent.
        if(amount<=0){
            UiKt.toast("请先正确的补款金额",0,null,3,null);
            return;
        }
        // The description is not validated, so an empty one is submitted as an empty string.
        String desc= String.valueOf(((FragmentExtraMoneyBinding) getBinding()).descEt.getText());
        // The result arrives through getResultLiveData, observed in collectBindings, which then
        // drives handleCommitResult.
        getExtraMoneyViewModel().extraMoneySubmit(amount, desc,payType);
    }

}
