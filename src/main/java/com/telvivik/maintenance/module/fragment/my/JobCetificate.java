/*
 * Lets a maintainer view or upload a work-certificate photo inside a titled fragment. On page
 * creation it shows a camera placeholder, wires the commit button and asks the view model for user
 * info. onPersonalInfo then either shows the stored certificate read-only or makes the image
 * tappable for picking. The picker callback stores the chosen path in imagePath and sets certType
 * to 1, and onCommitClick uploads only when both are set. The two LiveData observers from
 * collectBindings drive both result paths, and Companion.start opens this fragment inside
 * FragmentContainerActivity.
 */
package com.telvivik.maintenance.module.fragment.my;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;
import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.view.SimpleSwitchView;
import com.calvitec.mvvm.widget.BaseShapeableImageView;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.bean.response.PersonalInfoBean;
import com.telvivik.maintenance.databinding.FragmentJobCetificateBinding;

import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.Resource;
import app.delegate.ViewModelDelegate;
import app.photo.picker.core.PhotoSelector;
import com.lorreria.maplibrary.photo.impl.PictureSelectorImpl;
import app.ui.base.BasePageContract;
import app.ui.util.UiKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * 维修工作证明
 */
public final class JobCetificate extends BaseTitleFragment<FragmentJobCetificateBinding> {

    /**
     * 1 为有效  0 为 无效
     */
    public int certType;
    /**
     * 地址
     */
    public String imagePath = "";
    /**
     * 图片选择器
     */
    public final Lazy helper$delegate = LazyKt.lazy(new Function0<PhotoSelector>() {
        @Override
        public final PhotoSelector invoke() {
            // Built on the first getPickHelper call, which is the first image tap, and tied to
            // this fragment's child fragment manager rather than the activity's.
            return PictureSelectorImpl.from(JobCetificate.this.getChildFragmentManager());
        }
    });
    /**
     * 工作证明 ViewModel
     */
    public final ViewModelDelegate jobViewModel$delegate = new ViewModelDelegate<>(JobCetificateViewModel.class, null, null);

    /**
     * 伴生对象，启动Activity
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Holds the KProperty for jobViewModel that getJobViewModel passes to
     * ViewModelDelegate.getValue; index 0 is its only entry.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(JobCetificate.class, "jobViewModel", "getJobViewModel()Lcom/telvivik/maintenance/module/fragment/my/JobCetificateViewModel;", 0))};

    /**
     * 各种事件绑定
     **/
    @Override
    public List<ObserverWrapper> collectBindings() {
        final JobCetificate jobCetificate = this;
        // Pairs each view-model LiveData with its handler: personal-info resources go to
        // onPersonalInfo and upload results go to onUploadResult.
        return CollectionsKt.listOf(new ObserverWrapper[]{
                LiveDataObserverKt.wrapObserver(getJobViewModel().getPersonalInfo(), resource -> jobCetificate.onPersonalInfo(resource)),
                LiveDataObserverKt.wrapObserver(getJobViewModel().getResultLiveData(), resource -> onUploadResult(jobCetificate, resource))});
    }

    /**
     * Switches on the resource status: 1 shows the loading view, 2 shows content and configures
     * the page from the data, and 3 only shows content; a null resource or any other status
     * changes nothing.
     */
    public final void onPersonalInfo(Resource<PersonalInfoBean> resource) {
        Integer status = resource == null ? null : resource.getStatus();
        if (status != null && status.intValue() == 1) {
            showLoadingView(null);
        } else if ((status == null || status.intValue() != 3) && status != null && status.intValue() == 2) {
            this.showContentView(null);
            PersonalInfoBean data = resource.getData();
            // A status-2 resource must carry data; a null here makes checkNotNull throw
            // NullPointerException.
            Intrinsics.checkNotNull(data);
            CharSequence credentialsImage = data.getCredentialsImage();
            // With no stored image (null or empty), the page becomes editable: the commit button
            // is shown, a tap on the image opens the picker, and the early return skips the
            // display branch below.
            if (credentialsImage == null || credentialsImage.length() == 0) {
                View commitButton = getBinding().btCommit;
                Intrinsics.checkNotNullExpressionValue(commitButton, "mBinding.btCommit");
                commitButton.setVisibility(View.VISIBLE);
                getBinding().ivPic.setClickable(true);
                final JobCetificate jobCetificate = this;
                jobCetificate.getBinding().ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        JobCetificate.onPicClick(jobCetificate, view);
                    }
                });
                return;
            }
            // A stored image exists, so the page is read-only: the commit button is removed from
            // layout and the image is marked not clickable.
            View commitButton2 = getBinding().btCommit;
            Intrinsics.checkNotNullExpressionValue(commitButton2, "mBinding.btCommit");
            commitButton2.setVisibility(View.GONE);
            getBinding().ivPic.setClickable(false);
            // CENTER_INSIDE scales the photo down to fit, unlike the CENTER used for the camera
            // placeholder.
            getBinding().ivPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            BaseShapeableImageView baseShapeableImageView = getBinding().ivPic;
            Intrinsics.checkNotNullExpressionValue(baseShapeableImageView, "mBinding.ivPic");
            PersonalInfoBean info = resource.getData();
            Intrinsics.checkNotNull(info);
            // Show the stored certificate image, or clear the view when there is none
            Object load = info.getCredentialsImage();
            RequestManager manager = Glide.with(baseShapeableImageView);
            Intrinsics.checkNotNullExpressionValue(manager, "with(this)");
            if (load == null) {
                manager.clear(baseShapeableImageView);
            } else if (StringsKt.isBlank((CharSequence) load)) {
                manager.clear(baseShapeableImageView);
            } else {
                RequestManager requestManager = Glide.with(baseShapeableImageView);
                Intrinsics.checkNotNullExpressionValue(requestManager, "with(this)");
                RequestBuilder<Drawable> builder = requestManager.asDrawable();
                // Glide loads the stored string into the image view asynchronously, so the picture
                // can appear after this method returns.
                RequestBuilder<Drawable> request = builder.load((String) load);
                Intrinsics.checkNotNullExpressionValue(request, "when (load) {\n          \u2026ad)\n                    }");
                Object target = request.into(baseShapeableImageView);
                ViewTarget<?, ?> viewTarget = (ViewTarget<?, ?>) ((target != null ? target instanceof ViewTarget : true) ? target : null);
            }
        } else if (status != null && status.intValue() == 3) {
            this.showContentView(null);
        }
    }

    /**
     * Uses the same status scheme as onPersonalInfo: 1 shows loading, 3 restores content and
     * toasts that the upload failed, and 2 restores content, toasts success and resets the page.
     */
    public static final void onUploadResult(JobCetificate jobCetificate, Resource resource) {
        Intrinsics.checkNotNullParameter(jobCetificate, "this$0");
        Integer status = resource == null ? null : resource.getStatus();
        if (status != null && status.intValue() == 1) {
            jobCetificate.showLoadingView(null);
        } else if (status != null && status.intValue() == 3) {
            jobCetificate.showContentView(null);
            UiKt.toast("上传失败", 0, null);
        } else if (status != null && status.intValue() == 2) {
            jobCetificate.showContentView(null);
            UiKt.toast("上传成功", 0, null);
            // Dropping certType back to 0 and restoring the camera placeholder returns the page to
            // its not-yet-picked state.
            jobCetificate.certType = 0;
            jobCetificate.getBinding().ivPic.setScaleType(ImageView.ScaleType.CENTER);
            jobCetificate.getBinding().ivPic.setImageResource(R.drawable.cameraxhdpi);
        }
    }

    /**
     * Supplies the fixed main title; getOptionalTitle below supplies the page's own title text.
     */
    @Override
    public CharSequence getTitle2() {
        return "我的";
    }

    @Override
    public CharSequence getOptionalTitle() {
        return "工作证明";
    }

    /**
     * Sets the camera placeholder and the commit listener before requesting user info, so both are
     * in place whichever mode onPersonalInfo later picks.
     */
    @Override
    public void onPageCreated(Bundle bundle) {
        super.onPageCreated(bundle);
        getBinding().ivPic.setScaleType(ImageView.ScaleType.CENTER);
        getBinding().ivPic.setImageResource(R.drawable.cameraxhdpi);
        getBinding().btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                JobCetificate.onCommitClick(JobCetificate.this, view);
            }
        });

        getJobViewModel().updateUserInfo();
    }

    /**
     * Uploads only when a photo was picked (certType not 0) and imagePath is non-empty; otherwise
     * it toasts a request to choose a certificate first. Example: right after a successful upload
     * certType is 0, so the toast shows even though imagePath still holds the old path.
     */
    public static final void onCommitClick(JobCetificate jobCetificate, View view) {
        Intrinsics.checkNotNullParameter(jobCetificate, "this$0");
        if (jobCetificate.certType != 0) {
            CharSequence charSequence = jobCetificate.imagePath;
            if (!(charSequence == null || charSequence.length() == 0)) {
                jobCetificate.getJobViewModel().uploadJobImg(jobCetificate.imagePath);
                return;
            }
        }
        UiKt.toast("请先选择证明", 0, null);
    }

    /**
     * Opens the photo selector with argument 1; its callback receives the chosen paths, and an
     * empty list leaves the previous selection untouched.
     */
    public static final void onPicClick(final JobCetificate jobCetificate, View view) {
        Intrinsics.checkNotNullParameter(jobCetificate, "this$0");
        jobCetificate.getPickHelper().selectPhoto(1, new Function1<List<? extends String>, Unit>() {
            @Override
            public Unit invoke(List<? extends String> list) {
                Intrinsics.checkNotNullParameter(list, "it");
                // Only the first path is kept, and setting certType to 1 is what lets
                // onCommitClick upload it.
                if (!list.isEmpty() || list.size() > 0) {
                    jobCetificate.setCertType(1);
                    jobCetificate.getBinding().ivPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    jobCetificate.setImagePath(list.get(0));
                    BaseShapeableImageView baseShapeableImageView = jobCetificate.getBinding().ivPic;
                    Intrinsics.checkNotNullExpressionValue(baseShapeableImageView, "mBinding.ivPic");
                    // Show the picked image, or clear the view when the path is blank
                    Object load = jobCetificate.getImagePath();
                    RequestManager manager = Glide.with(baseShapeableImageView);
                    Intrinsics.checkNotNullExpressionValue(manager, "with(this)");
                    if (load == null) {
                        manager.clear(baseShapeableImageView);
                    } else if (StringsKt.isBlank((CharSequence) load)) {
                        manager.clear(baseShapeableImageView);
                    } else {
                        RequestManager requestManager = Glide.with(baseShapeableImageView);
                        Intrinsics.checkNotNullExpressionValue(requestManager, "with(this)");
                        RequestBuilder<Drawable> builder = requestManager.asDrawable();
                        RequestBuilder<Drawable> request = builder.load((String) load);
                        Intrinsics.checkNotNullExpressionValue(request, "when (load) {\n          \u2026ad)\n                    }");
                        Object target = request.into(baseShapeableImageView);
                        ViewTarget<?, ?> viewTarget = (ViewTarget<?, ?>) ((target != null ? target instanceof ViewTarget : true) ? target : null);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Resolves the lazy photo selector, creating it on first use.
     */
    public final PhotoSelector getPickHelper() {
        return (PhotoSelector) this.helper$delegate.getValue();
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    /**
     * Gets the view model through ViewModelDelegate, passing the matching KProperty from
     * $$delegatedProperties.
     */
    public final JobCetificateViewModel getJobViewModel() {
        return (JobCetificateViewModel) this.jobViewModel$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setCertType(int certType) {
        this.certType = certType;
    }

    /**
     * checkNotNullParameter rejects null, so a value set through here is never null.
     */
    public final void setImagePath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.imagePath = str;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts FragmentContainerActivity to host this fragment; a null activity is ignored
         * without error.
         */
        public final void start(AppCompatActivity activity) {
            if (activity == null) {
                return;
            }
            Bundle bundle = null;
            // A null bundle means the Intent gets only the fragment-class extra.
            ParamsSetter paramsSetter = new ParamsSetter(bundle);
            Intent intent = new Intent(activity, FragmentContainerActivity.class);
            paramsSetter.invoke(intent);
            ContextCompat.startActivity(activity, intent, null);
        }

        /**
         * Fills the launch Intent: the fragment class always goes under KEY_FRAGMENT_CLASS_NAME,
         * and the bundle goes under KEY_FRAGMENT_BUNDLE only when it is non-null.
         */
        public static final class ParamsSetter extends Lambda<Unit> implements Function1<Intent, Unit> {
            public final Bundle $bundle;

            public ParamsSetter(Bundle bundle) {
                super(1);
                this.$bundle = bundle;
            }

            @Override
            public Unit invoke(Intent intent) {
                putParams(intent);
                return Unit.INSTANCE;
            }

            public final void putParams(Intent intent) {
                Intrinsics.checkNotNullParameter(intent, "it");
                Bundle bundle = this.$bundle;
                // Class implements Serializable, so the class object itself is stored as the
                // extra.
                intent.putExtra("KEY_FRAGMENT_CLASS_NAME", JobCetificate.class);
                if (bundle != null) {
                    intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
                }
            }
        }
    }
}
