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
import app.core.common.ui.util.TextViewKt;
import app.core.common.ui.util.ToastKt;
import app.delegate.ViewModelDelegate;
import app.core.view.loading.LoadingView;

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
    /**
     * The delegate creates the ComplaintViewModel on the first getViewModel call, not when the
     * fragment is built.
     */
    public final ViewModelDelegate<ComplaintViewModel> viewModelLazy = new ViewModelDelegate<>(ComplaintViewModel.class, null, null);

    public final ComplaintViewModel getViewModel() {
        return viewModelLazy.getValue(this, delegatedProperties[0]);
    }


    /**
     * This value is sent as-is if no type tab is tapped before submitting.
     */
    public String selectedType = "5";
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
        // The view-model delegate reads its property from index 0 of this array, so getViewModel
        // and this entry must stay paired. The static block also creates Companion, so start()
        // works without an instance.
        delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Complaint.class, "complaintViewModel", "getComplaintViewModel()Lcom/telvivik/maintenance/module/fragment/my/ComplaintViewModel;", 0))};
        Companion = new Companion(null);
    }


    @Override
    public List<ObserverWrapper> collectBindings() {
        // Result status 1 shows the loading view, 3 hides it and reports failure, and 2 hides it,
        // reports success and resets the form. A null result or any other status changes nothing.
        return CollectionsKt.listOf(LiveDataObserverKt.wrapObserver(getViewModel().getResultLiveData(), result -> {
            Integer status = result == null ? null : result.getStatus();
            if (status != null && status.intValue() == 1) {
                LoadingView.DefaultImpls.showLoadingView$default(this, null, 1, null);
            } else if (status != null && status.intValue() == 3) {
                LoadingView.DefaultImpls.hideLoading$default(this, null, 1, null);
                ToastKt.showToast$default("提交失败", 0, null, 3, null);
            } else if (status != null && status.intValue() == 2) {
                LoadingView.DefaultImpls.hideLoading$default(this, null, 1, null);
                ToastKt.showToast$default("提交成功", 0, null, 3, null);
                // The form is cleared only after a successful submit. The text, the input field
                // and the photo grid are reset together so the next submit starts from an empty
                // form.
                descText = "";
                getMBinding().descEt.setText("");
                // The photo grid goes back to a single PhotoBean(null, true, true) entry rather
                // than an empty list.
                getMBinding().vLayout.setPhotos(CollectionsKt.listOf(new HolderPutBikePhoto.PhotoBean[]{new HolderPutBikePhoto.PhotoBean(null, true, true)}));
            }
        }));
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public List<View> getChildViews() {
        // onSingleClick compares the clicked view against exactly these five views.
        return CollectionsKt.listOf(getMBinding().aTv, getMBinding().bTv, getMBinding().cTv, getMBinding().dTv, getMBinding().btCommit);
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);

        // The four type tabs act as one single-choice group. The tapped tab gets the selected
        // background and colorViewBackground text, and the other three go back to the normal look.
        if (Intrinsics.areEqual(view, getMBinding().aTv)) {
            selectedType = "5";
            getMBinding().aTv.setBackgroundResource(R.drawable.bg_home_cat_selected);
            TextViewKt.setTextColorResource(getMBinding().aTv, R.color.colorViewBackground);


            getMBinding().bTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().bTv, R.color.colorText);

            getMBinding().cTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().cTv, R.color.colorText);

            getMBinding().dTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().dTv, R.color.colorText);
        } else if (Intrinsics.areEqual(view, getMBinding().bTv)) {
            selectedType = "5";
            getMBinding().bTv.setBackgroundResource(R.drawable.bg_home_cat_selected);
            TextViewKt.setTextColorResource(getMBinding().bTv, R.color.colorViewBackground);


            getMBinding().aTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().aTv, R.color.colorText);

            getMBinding().cTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().cTv, R.color.colorText);

            getMBinding().dTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().dTv, R.color.colorText);
        } else if (Intrinsics.areEqual(view, getMBinding().cTv)) {
            selectedType = "5";
            getMBinding().cTv.setBackgroundResource(R.drawable.bg_home_cat_selected);
            TextViewKt.setTextColorResource(getMBinding().cTv, R.color.colorViewBackground);


            getMBinding().aTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().aTv, R.color.colorText);

            getMBinding().bTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().bTv, R.color.colorText);

            getMBinding().dTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().dTv, R.color.colorText);
        } else if (Intrinsics.areEqual(view, getMBinding().dTv)) {
            selectedType = "5";
            getMBinding().dTv.setBackgroundResource(R.drawable.bg_home_cat_selected);
            TextViewKt.setTextColorResource(getMBinding().dTv, R.color.colorViewBackground);


            getMBinding().aTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().aTv, R.color.colorText);

            getMBinding().bTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().bTv, R.color.colorText);

            getMBinding().cTv.setBackgroundResource(R.drawable.bg_home_cat_normal);
            TextViewKt.setTextColorResource(getMBinding().cTv, R.color.colorText);
        } else if (Intrinsics.areEqual(view, getMBinding().btCommit)) {
            submit();
        }
    }

    
    public final void submit() {
        descText = String.valueOf(getMBinding().descEt.getText());
        // An empty description only shows a toast and returns, so no request is sent.
        if (descText == null || descText.length()==0) {
            ToastKt.showToast$default("请先输入您的建议", 0, null, 3, null);
            return;
        }
        // The request takes the current type, the text read just above, and the photos selected in
        // vLayout at the moment of the tap.
        getViewModel().submitComplaint(selectedType, descText, getMBinding().vLayout.getSelectDatas());
    }


    public static final Companion Companion;

    public static final class Companion {
        public Companion() {
        }

        /**
         * This constructor ignores the marker and only forwards to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Opens this page inside FragmentContainerActivity
        public final void start(AppCompatActivity activity) {
            // A null activity makes start a silent no-op.
            if (activity == null) {
                return;
            }

            Bundle bundle = null;
            Intent intent = new Intent(activity, FragmentContainerActivity.class);
            // The fragment class goes into the Intent as a Serializable extra under this key.
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", Complaint.class);
            if (bundle != null) {
                intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
            }
            ContextCompat.startActivity(activity, intent, null);
        }
    }

}
