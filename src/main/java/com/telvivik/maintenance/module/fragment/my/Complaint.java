/*
 * Runs a complaint-and-suggestion page. The user picks one of four category views, types a
 * description and attaches photos, then submits through ComplaintViewModel. Category clicks set
 * selectedType and restyle the views so the clicked one looks selected and the other three look
 * normal. The commit button calls submit, which checks the text and sends type, text and chosen
 * photos to the view model. collectBindings watches the view model's result LiveData, switching
 * between loading and content views, toasting the outcome and clearing the form on success.
 */
package com.telvivik.maintenance.module.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.adapter.MvvmRcvAdapter;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.bean.response.IncomeListBean;
import com.telvivik.maintenance.databinding.FragmentComplaintBinding;
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder;
import com.telvivik.maintenance.module.fragment.my_incoming.HolderIncomeList;
import com.telvivik.maintenance.module.fragment.order_check_bike.holder.HolderPutBikePhoto;

import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.ui.util.ResourceKt;
import app.ui.util.UiKt;
import app.delegate.ViewModelDelegate;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

//投诉建议
public final class Complaint extends BaseTitleFragment<FragmentComplaintBinding> {
    public final ViewModelDelegate<ComplaintViewModel> viewModelLazy = new ViewModelDelegate<>(ComplaintViewModel.class, null, null);

    public final ComplaintViewModel getViewModel() {
        // The delegate is keyed by delegatedProperties[0], which the static block fills when the
        // class loads, before any instance can call this.
        return viewModelLazy.getValue(this, delegatedProperties[0]);
    }


    /**
     * Category code sent with the submission. It starts at "5", the same code aTv sets, and
     * changes only in onSingleClick.
     */
    public String selectedType = "5";
    /**
     * Set from the edit field in submit and cleared again after a successful result.
     */
    public String descText = "";

    public Complaint() {
        adapter = HolderIncomeList.Companion.createAdapter();
        loadingAdapter = FootLoadingHolder.Companion.createAdapter();
    }


    @Override
    public CharSequence getTitle2() {
        return "我的";
    }

    @Override
    public CharSequence getOptionalTitle() {
        return "投诉建议";
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
    }

    public final MvvmRcvAdapter<IncomeListBean.IncomeBean> adapter;

    public final MvvmRcvAdapter<Pair<Boolean, String>> loadingAdapter;

    public static final KProperty<Object>[] delegatedProperties;

    static {
        // Holds the single property reference that getViewModel passes to the delegate. Companion
        // is also created here, so Companion.start works as soon as the class is loaded.
        delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Complaint.class, "complaintViewModel", "getComplaintViewModel()Lcom/telvivik/maintenance/module/fragment/my/ComplaintViewModel;", 0))};
        Companion = new Companion(null);
    }


    @Override
    public List<ObserverWrapper> collectBindings() {
        // Registers one observer for the submit result. Status 1 shows the loading view. Status 3
        // restores content and toasts failure. Status 2 restores content, toasts success and
        // resets the form. A null result or any other status leaves the screen as it is.
        return CollectionsKt.listOf(LiveDataObserverKt.wrapObserver(getViewModel().getResultLiveData(), result -> {
            Integer status = result == null ? null : result.getStatus();
            if (status != null && status.intValue() == 1) {
                showLoadingView(null);
            } else if (status != null && status.intValue() == 3) {
                showContentView(null);
                UiKt.toast("提交失败", 0, null);
            } else if (status != null && status.intValue() == 2) {
                showContentView(null);
                UiKt.toast("提交成功", 0, null);
                descText = "";
                getBinding().descEt.setText("");
                // Replaces the photo grid with a one-item list holding a new PhotoBean(null, true,
                // true), dropping the photos picked for the complaint just sent.
                getBinding().vLayout.setPhotos(CollectionsKt.listOf(new HolderPutBikePhoto.PhotoBean[]{new HolderPutBikePhoto.PhotoBean(null, true, true)}));
            }
        }));
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public List<View> getChildViews() {
        // The four category views and the commit button, the same bindings that onSingleClick
        // compares the clicked view against.
        return CollectionsKt.listOf(getBinding().aTv, getBinding().bTv, getBinding().cTv, getBinding().dTv, getBinding().btCommit);
    }

    @Override
    public void onSingleClick(View view) {
        // Calls the base handling first, before this page's branches run.
        super.onSingleClick(view);

        // Each category branch sets its own code (aTv "5", bTv "6", cTv "7", dTv "8"). It gives
        // the clicked view bg_home_cat_selected with colorViewBackground text and resets the other
        // three to bg_home_cat_normal with colorText. For example, tapping cTv after aTv sets "7"
        // and turns aTv back to normal. A view that matches no branch does nothing.
        if (Intrinsics.areEqual(view, getBinding().aTv)) {
            selectedType = "5";
            getBinding().aTv.setBackgroundResource(R.drawable.bg_home_cat_selected);
            ResourceKt.setTextColorResource(getBinding().aTv, R.color.colorViewBackground);


            getBinding().bTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().bTv, R.color.colorText);

            getBinding().cTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().cTv, R.color.colorText);

            getBinding().dTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().dTv, R.color.colorText);
        } else if (Intrinsics.areEqual(view, getBinding().bTv)) {
            selectedType = "6";
            getBinding().bTv.setBackgroundResource(R.drawable.bg_home_cat_selected);
            ResourceKt.setTextColorResource(getBinding().bTv, R.color.colorViewBackground);


            getBinding().aTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().aTv, R.color.colorText);

            getBinding().cTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().cTv, R.color.colorText);

            getBinding().dTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().dTv, R.color.colorText);
        } else if (Intrinsics.areEqual(view, getBinding().cTv)) {
            selectedType = "7";
            getBinding().cTv.setBackgroundResource(R.drawable.bg_home_cat_selected);
            ResourceKt.setTextColorResource(getBinding().cTv, R.color.colorViewBackground);


            getBinding().aTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().aTv, R.color.colorText);

            getBinding().bTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().bTv, R.color.colorText);

            getBinding().dTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().dTv, R.color.colorText);
        } else if (Intrinsics.areEqual(view, getBinding().dTv)) {
            selectedType = "8";
            getBinding().dTv.setBackgroundResource(R.drawable.bg_home_cat_selected);
            ResourceKt.setTextColorResource(getBinding().dTv, R.color.colorViewBackground);


            getBinding().aTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().aTv, R.color.colorText);

            getBinding().bTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().bTv, R.color.colorText);

            getBinding().cTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            ResourceKt.setTextColorResource(getBinding().cTv, R.color.colorText);
        } else if (Intrinsics.areEqual(view, getBinding().btCommit)) {
            submit();
        }
    }

    
    public final void submit() {
        // The text is read from the field at each submit instead of being tracked while the user
        // types.
        descText = String.valueOf(getBinding().descEt.getText());
        // An empty field only shows a prompt toast and sends nothing. Text made only of spaces has
        // non-zero length, so it is submitted.
        if (descText == null || descText.length()==0) {
            UiKt.toast("请先输入您的建议", 0, null);
            return;
        }
        // The outcome comes back later through the LiveData observed in collectBindings, not as a
        // return value, so the form is cleared there and not here.
        getViewModel().complaintSubmit(selectedType, descText, getBinding().vLayout.getSelectDatas());
    }


    public static final Companion Companion;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Opens this page inside FragmentContainerActivity
        public final void start(AppCompatActivity activity) {
            // With a null activity, start returns without launching anything.
            if (activity == null) {
                return;
            }

            Bundle bundle = null;
            Intent intent = new Intent(activity, FragmentContainerActivity.class);
            // The container activity is given the fragment class under this key.
            // KEY_FRAGMENT_BUNDLE is added only when bundle is non-null.
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", Complaint.class);
            if (bundle != null) {
                intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
            }
            ContextCompat.startActivity(activity, intent, null);
        }
    }

}
