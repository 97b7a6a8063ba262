/*
 * Shows a horizontal strip of photo items that starts with an add-photo placeholder, followed by
 * the chosen photos. Every constructor does the same setup on one shared adapter. It seeds the
 * placeholder and builds a result listener that re-encodes each returned image and inserts it just
 * after the placeholder. It also wires click handlers: tapping the placeholder opens the picker
 * within maxCount, tapping a photo previews the photo list, and the delete icon removes a photo.
 * The picker is resolved lazily from the enclosing fragment or activity, so the first tap must
 * come while the view is attached.
 */
package com.telvivik.maintenance.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.photo.picker.core.PhotoSelector
import app.ui.util.UiKt
import com.lorreria.maplibrary.photo.impl.PictureSelectorImpl
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.calvitec.mvvm.widget.BaseRecyclerView
import com.telvivik.maintenance.module.fragment.order_check_bike.holder.HolderTakePhoto
import com.telvivik.maintenance.module.fragment.order_check_bike.holder.HolderTakePhoto.PhotoBean
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

class TakePhotoListView : BaseRecyclerView {

    /**
     * Used when the view is built in code; the other two constructors repeat this setup so
     * inflated views behave the same way.
     */
    constructor(context: Context) : super(context) {

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = photoAdapter
        // The list starts with one item that has no path. That item must carry the take-photo
        // flag, because getSelectDatas forces a non-null path on every other item.
        setPhotos(listOf(PhotoBean(path = null, true, true)))
        val listener: (List<String>) -> Unit = { photos ->
            if (photos.isNotEmpty()) {
                val list = photoAdapter.currentList.toMutableList()
                val map = photos.mapNotNull {
                    // Paths that fail to decode give null and are dropped. Decoded images are
                    // redrawn at a fixed size and written back over the same file. The bean's path
                    // is then that file's path, or an empty string if the write failed.
                    val snyc = saveBitmapToFile(BitmapFactory.decodeFile(it) ?: return@mapNotNull null, File(it))
                    PhotoBean(snyc, false, true)
                }
                // Index 1 keeps the placeholder first and puts the new batch ahead of older
                // photos; for example, [placeholder, A] plus [B, C] becomes [placeholder, B, C,
                // A]. The list needs at least one item here, which the seeded placeholder
                // provides.
                list.addAll(1, map)
                setPhotos(list)
            }
        }
        photoAdapter.setOnHolderClickListener { holder, _ ->
            //点击的位置
            val pos = holder.bindingPosition
            val itemData = holder.bindingData ?: return@setOnHolderClickListener
            if (itemData.isTakePhotoFlag) {
                //点击第一个按钮，进行拍摄
                if (photoAdapter.itemCount > maxCount) {
                    UiKt.toast("您最多可以拍摄${maxCount}张图片", Toast.LENGTH_SHORT, null)
                    return@setOnHolderClickListener
                }
                if (isOnlyCamera) {
                    // In camera-only mode this just registers the listener with the picker;
                    // nothing here opens a picker screen.
                    photoPicker.setResultListener(listener)
                } else {
                    // The request size is maxCount minus the current photo count (itemCount - 1),
                    // capped at 4; with maxCount 4 and one photo, this asks for 3.
                    photoPicker.selectPhoto(minOf(4, maxCount - photoAdapter.itemCount + 1), listener)
                }
            } else {
                //点击是图片，进行预览
                val hasTakePhoto = photoAdapter.currentList.run {
                    var b = false
                    forEach { if (it.isTakePhotoFlag) b = true }
                    b
                }
                // getSelectDatas leaves out the placeholder, so a photo's adapter position is one
                // higher than its preview index; the photo at position 2 previews index 1. max
                // keeps the index from going below 0.
                val selPos = if (hasTakePhoto) pos - 1 else pos
                photoPicker.previewPhotos(max(selPos, 0), getSelectDatas())
            }
        }
        photoAdapter.setOnHolderClickListener(R.id.ivDelete) { holder, v ->
            val pos = holder.bindingPosition
            val itemData = holder.bindingData ?: return@setOnHolderClickListener
            // The placeholder ignores delete taps, so the add entry stays in the list.
            if (itemData.isTakePhotoFlag) {
                return@setOnHolderClickListener
            } else {
                photoAdapter.removeItem(pos)
            }
        }
    }

    /**
     * Inflation constructor; it does the same setup as the code-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = photoAdapter
        setPhotos(listOf(PhotoBean(path = null, true, true)))
        val listener: (List<String>) -> Unit = { photos ->
            if (photos.isNotEmpty()) {
                val list = photoAdapter.currentList.toMutableList()
                val map = photos.mapNotNull {
                    val snyc = saveBitmapToFile(BitmapFactory.decodeFile(it) ?: return@mapNotNull null, File(it))
                    PhotoBean(snyc, false, true)
                }
                list.addAll(1, map)
                setPhotos(list)
            }
        }
        photoAdapter.setOnHolderClickListener { holder, _ ->
            //点击的位置
            val pos = holder.bindingPosition
            val itemData = holder.bindingData ?: return@setOnHolderClickListener
            if (itemData.isTakePhotoFlag) {
                //点击第一个按钮，进行拍摄
                if (photoAdapter.itemCount > maxCount) {
                    UiKt.toast("您最多可以拍摄${maxCount}张图片", Toast.LENGTH_SHORT, null)
                    return@setOnHolderClickListener
                }
                if (isOnlyCamera) {
                    photoPicker.setResultListener(listener)
                } else {
                    photoPicker.selectPhoto(minOf(4, maxCount - photoAdapter.itemCount + 1), listener)
                }
            } else {
                //点击是图片，进行预览
                val hasTakePhoto = photoAdapter.currentList.run {
                    var b = false
                    forEach { if (it.isTakePhotoFlag) b = true }
                    b
                }
                val selPos = if (hasTakePhoto) pos - 1 else pos
                photoPicker.previewPhotos(max(selPos, 0), getSelectDatas())
            }
        }
        photoAdapter.setOnHolderClickListener(R.id.ivDelete) { holder, v ->
            val pos = holder.bindingPosition
            val itemData = holder.bindingData ?: return@setOnHolderClickListener
            if (itemData.isTakePhotoFlag) {
                return@setOnHolderClickListener
            } else {
                photoAdapter.removeItem(pos)
            }
        }
    }

    /**
     * Constructor with a style attribute; it does the same setup again.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = photoAdapter
        setPhotos(listOf(PhotoBean(path = null, true, true)))
        val listener: (List<String>) -> Unit = { photos ->
            if (photos.isNotEmpty()) {
                val list = photoAdapter.currentList.toMutableList()
                val map = photos.mapNotNull {
                    val snyc = saveBitmapToFile(BitmapFactory.decodeFile(it) ?: return@mapNotNull null, File(it))
                    PhotoBean(snyc, false, true)
                }
                list.addAll(1, map)
                setPhotos(list)
            }
        }
        photoAdapter.setOnHolderClickListener { holder, _ ->
            //点击的位置
            val pos = holder.bindingPosition
            val itemData = holder.bindingData ?: return@setOnHolderClickListener
            if (itemData.isTakePhotoFlag) {
                //点击第一个按钮，进行拍摄
                if (photoAdapter.itemCount > maxCount) {
                    UiKt.toast("您最多可以拍摄${maxCount}张图片", Toast.LENGTH_SHORT, null)
                    return@setOnHolderClickListener
                }
                if (isOnlyCamera) {
                    photoPicker.setResultListener(listener)
                } else {
                    photoPicker.selectPhoto(minOf(4, maxCount - photoAdapter.itemCount + 1), listener)
                }
            } else {
                //点击是图片，进行预览
                val hasTakePhoto = photoAdapter.currentList.run {
                    var b = false
                    forEach { if (it.isTakePhotoFlag) b = true }
                    b
                }
                val selPos = if (hasTakePhoto) pos - 1 else pos
                photoPicker.previewPhotos(max(selPos, 0), getSelectDatas())
            }
        }
        photoAdapter.setOnHolderClickListener(R.id.ivDelete) { holder, v ->
            val pos = holder.bindingPosition
            val itemData = holder.bindingData ?: return@setOnHolderClickListener
            if (itemData.isTakePhotoFlag) {
                return@setOnHolderClickListener
            } else {
                photoAdapter.removeItem(pos)
            }
        }
    }


    /**
     * One adapter is shared by all the handlers, setPhotos and getSelectDatas; its currentList is
     * the only record of the shown items.
     */
    private val photoAdapter by lazy {
        HolderTakePhoto.createAdapter()
    }

    private val photoPicker: PhotoSelector by lazy {
        // A hosting fragment's childFragmentManager is preferred; otherwise the activity's
        // supportFragmentManager is used, and the !! throws if the view has no activity.
        val findFragment = ViewExtFunKt.findFragment<Fragment>(this)
        if (findFragment == null) {
            PictureSelectorImpl.from(ViewExtFunKt.getActivity(this)!!.supportFragmentManager)
        } else {
            PictureSelectorImpl.from(findFragment.childFragmentManager)
        }
    }

    /**
     * Replaces the whole list, so callers who want to keep the add entry must include the flagged
     * placeholder item themselves.
     */
    fun setPhotos(datas: List<PhotoBean>?) {
        photoAdapter.refreshList(datas)
    }

    fun getSelectDatas(): List<String> {
        // Paths follow adapter order, newest batch first; the !! throws if any item other than the
        // placeholder has a null path.
        val selectDatas = photoAdapter.currentList.filter { it.isTakePhotoFlag.not() }.map { it.path!! }
        return selectDatas
    }

    /**
     * Upper bound on photos, not counting the placeholder; it also limits the size of each picker
     * request.
     */
    var maxCount = 4
    var isOnlyCamera = true//是否仅拍摄


    /**
     * Stretches the bitmap onto a fixed 864x1920 canvas when it is taller than wide, or 1920x864
     * otherwise, so squares come out landscape; the aspect ratio is not kept. It then writes the
     * result to file as a JPEG at quality 100. Returns the file's path, or an empty string when
     * the write throws or file is null.
     */
    fun saveBitmapToFile(bmp: Bitmap, file: File?): String {

        val bm = if (bmp.height > bmp.width) {
            Bitmap.createBitmap(864, 1920, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1920, 864, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bm)

        // Destination rect that covers the whole new bitmap; the null source rect in drawBitmap
        // draws all of bmp scaled into it.
        val srcR = if(bmp.height>bmp.width) Rect(0,0,864,1920) else Rect(0,0,1920,864)

        canvas.drawBitmap(bmp, null, srcR, null)

        // The JPEG is encoded fully into memory, then written in one call; use closes the stream
        // even if write throws, and the catch turns that failure into the empty-string result.
        val baos = ByteArrayOutputStream()
        val options = 100 //压缩的质量

        bm.compress(Bitmap.CompressFormat.JPEG, options, baos)

        try {
            FileOutputStream(file).use { fos ->
                fos.write(baos.toByteArray())
                fos.flush()
            }

            if (file != null) {
                return file.path
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }
}
