/*
 * Recycler holder for a bike photo grid. Each PhotoBean is either the take-photo slot, drawn as a
 * centred camera icon with no delete button, or a photo path loaded by Glide with centre-crop and
 * a delete button shown only when the photo is removable. The companion builds the adapter and
 * gives both of its comparison callbacks the same three-field check that PhotoBean.equals uses.
 */
package com.telvivik.maintenance.module.fragment.order_check_bike.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.adapter.MvvmHolder;
import com.calvitec.mvvm.adapter.MvvmRcvAdapter;
import com.calvitec.mvvm.adapter.RefreshAdapterKt;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseShapeableImageView;
import com.telvivik.maintenance.databinding.HolderPutBikePhotoBinding;

import kotlin.text.StringsKt;

import java.util.Objects;

public final class HolderPutBikePhoto extends MvvmHolder<HolderPutBikePhoto.PhotoBean, HolderPutBikePhotoBinding> {

    public HolderPutBikePhoto(HolderPutBikePhotoBinding binding) {
        super(binding);
    }

    public HolderPutBikePhoto(View view) {
        super(view);
    }

    @Override
    public void bindData(PhotoBean data) {
        if (data.isTakePhoto()) {
            // Clears any Glide request left on this recycled view first, so an earlier photo load
            // cannot finish later and overwrite the camera icon.
            Glide.with(getMBinding().ivPic).clear(getMBinding().ivPic);
            getMBinding().ivPic.setScaleType(ImageView.ScaleType.CENTER);
            getMBinding().ivPic.setImageResource(R.drawable.cameraxhdpi);
            ViewExtFunKt.makeInvisible(getMBinding().ivDelete);
        } else {
            getMBinding().ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BaseShapeableImageView ivPic = getMBinding().ivPic;
            String path = data.getPath();
            RequestManager manager = Glide.with(ivPic);
            // 路径为空时清除图片,否则用Glide加载
            if (path == null || StringsKt.isBlank(path)) {
                manager.clear(ivPic);
            } else {
                // Glide replaces any earlier request on the same target, so a recycled view ends
                // up showing only this path.
                RequestBuilder<Drawable> builder = Glide.with(ivPic).asDrawable();
                builder.load(path).into(ivPic);
            }
            // The take-photo branch above always hides delete, so only real, removable photos ever
            // show it.
            if (data.isCanRemove()) {
                ViewExtFunKt.makeVisible(getMBinding().ivDelete);
            } else {
                ViewExtFunKt.makeInvisible(getMBinding().ivDelete);
            }
        }
    }

    /**
     * Value holder with public mutable fields. equals and hashCode use all three fields, so
     * changing a field after the bean has been stored in a hashed collection changes its hash.
     */
    public static final class PhotoBean {
        public String path;
        public boolean isTakePhoto;
        public boolean isCanRemove;

        public PhotoBean(String path, boolean isTakePhoto, boolean isCanRemove) {
            this.path = path;
            this.isTakePhoto = isTakePhoto;
            this.isCanRemove = isCanRemove;
        }

        public final String getPath() {
            return path;
        }

        public final boolean isTakePhoto() {
            return isTakePhoto;
        }

        public final boolean isCanRemove() {
            return isCanRemove;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PhotoBean)) return false;
            PhotoBean photoBean = (PhotoBean) o;
            if (!Objects.equals(path, photoBean.path)) return false;
            if (isTakePhoto != photoBean.isTakePhoto) return false;
            return isCanRemove == photoBean.isCanRemove;
        }

        @Override
        public int hashCode() {
            // Example: a null path with both flags true gives 0, then 31*0+1=1, then 31*1+1=32.
            int result = path == null ? 0 : path.hashCode();
            result = 31 * result + (isTakePhoto ? 1 : 0);
            result = 31 * result + (isCanRemove ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PhotoBean(" +
                    "path=" + path +
                    ", isTakePhoto=" + isTakePhoto +
                    ", isCanRemove=" + isCanRemove +
                    ')';
        }
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        /**
         * Both callbacks use same, so a bean whose path or flags change counts as a different
         * item, not as changed content of the same item.
         */
        public final MvvmRcvAdapter<PhotoBean> createAdapter() {
            return RefreshAdapterKt
                    .mvvmRcvAdapter(
                            HolderPutBikePhoto.class,
                            (old, neo) -> same(old, neo),
                            (old, neo) -> same(old, neo)
                    );
        }

        /**
         * The check is null-safe: two null beans compare equal because every field then becomes
         * null on both sides. A null bean against a non-null one differs, since each boxed boolean
         * is compared with null.
         */
        public final boolean same(PhotoBean old, PhotoBean neo) {
            return Objects.equals(old == null ? null : old.isCanRemove(), neo == null ? null : neo.isCanRemove())
                    && Objects.equals(old == null ? null : old.getPath(), neo == null ? null : neo.getPath())
                    && Objects.equals(old == null ? null : old.isTakePhoto(), neo == null ? null : neo.isTakePhoto());
        }

        public Companion() {
        }
    }
}
