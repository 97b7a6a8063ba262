/*
 * Shows picked photos in a two-column grid whose first cell is an add button, and lets the user
 * add, preview and delete photos. Each constructor sets up the grid, seeds the list with the add
 * item and wires two click listeners on photoAdapter. Tapping the add item goes to the picker held
 * by photo, and results come back through selectCallback, which appends them after the existing
 * items. getSelectDatas reads the photo paths back out without the add item, and is used both for
 * the picker limit and for preview.
 */
package com.telvivik.maintenance.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.util.UiKt
import com.lorreria.maplibrary.photo.impl.PictureSelectorImpl
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.calvitec.mvvm.widget.BaseRecyclerView
import com.telvivik.maintenance.module.fragment.order_check_bike.holder.HolderPutBikePhoto

open class ComplaintListView : BaseRecyclerView {

    /**
     * Seeds the list with a single add item that has no path, so the add button sits at position 0
     * and every photo follows it.
     */
    constructor(context: Context) : super(context) {
        layoutManager = GridLayoutManager(context, 2)
        adapter = photoAdapter
        setPhotos(mutableListOf(HolderPutBikePhoto.PhotoBean(null, true, true)))

        // Copies currentList before appending, so the adapter receives a new list. Picked paths go
        // to the end, e.g. [add, a] plus [b, c] gives [add, a, b, c]. An empty result changes
        // nothing.
        val selectCallback: (List<String>) -> Unit = {
            if (it.isNotEmpty()) {
                //先复制
                val sourceList = photoAdapter.currentList.toMutableList()
                sourceList.addAll(sourceList.size, it.map { path ->
                    HolderPutBikePhoto.PhotoBean(path, false, true)
                })
                setPhotos(sourceList)


            }
        }
        photoAdapter.setOnHolderClickListener { holder, _ ->
            holder.bindingPosition?.also { position ->
                holder.bindingData?.also { itemBean ->
                    if (itemBean.isTakePhoto) {

                        // 点击添加
                        if (photoAdapter.itemCount > maxCount) {
                            UiKt.toast("您最多可以拍摄${maxCount}张图片", Toast.LENGTH_SHORT, null)
                            return@setOnHolderClickListener
                        }

                        // In camera-only mode this branch only registers selectCallback as the
                        // result listener and does not call selectPhoto.
                        if (isOnlyCamera) {
                            photo.setResultListener(selectCallback)
                        } else {
                            // Passes the remaining room as the selection limit, e.g. 4 - 3 = 1.
                            photo.selectPhoto(maxCount - getSelectDatas().size, selectCallback)
                        }
                    } else {
                        //点击图片
                        photo.previewPhotos(position - 1, getSelectDatas())
                    }
                }
            }
        }
        //监听删除按钮的点击
        photoAdapter.setOnHolderClickListener(R.id.ivDelete) { holder, _ ->
            holder.bindingPosition?.also { position ->
                holder.bindingData?.also { itemBean ->
                    if (!itemBean.isTakePhoto) {
                        // Only photo items are removed, so the grid keeps its add button.
                        photoAdapter.removeItem(position)

                    }

                }
            }
        }
    }

    /**
     * Does the same setup and wires the same listeners as the single-argument constructor; this is
     * the form used when inflating from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = GridLayoutManager(context, 2)
        adapter = photoAdapter
        setPhotos(mutableListOf(HolderPutBikePhoto.PhotoBean(null, true, true)))

        val selectCallback: (List<String>) -> Unit = {
            if (it.isNotEmpty()) {
                //先复制
                val sourceList = photoAdapter.currentList.toMutableList()
                sourceList.addAll(sourceList.size, it.map { path ->
                    HolderPutBikePhoto.PhotoBean(path, false, true)
                })
                setPhotos(sourceList)


            }
        }
        photoAdapter.setOnHolderClickListener { holder, _ ->
            holder.bindingPosition?.also { position ->
                holder.bindingData?.also { itemBean ->
                    if (itemBean.isTakePhoto) {

                        // 点击添加
                        if (photoAdapter.itemCount > maxCount) {
                            UiKt.toast("您最多可以拍摄${maxCount}张图片", Toast.LENGTH_SHORT, null)
                            return@setOnHolderClickListener
                        }

                        if (isOnlyCamera) {
                            photo.setResultListener(selectCallback)
                        } else {
                            photo.selectPhoto(maxCount - getSelectDatas().size, selectCallback)
                        }
                    } else {
                        //点击图片
                        photo.previewPhotos(position - 1, getSelectDatas())
                    }
                }
            }
        }
        //监听删除按钮的点击
        photoAdapter.setOnHolderClickListener(R.id.ivDelete) { holder, _ ->
            holder.bindingPosition?.also { position ->
                holder.bindingData?.also { itemBean ->
                    if (!itemBean.isTakePhoto) {
                        photoAdapter.removeItem(position)
                    }
                }
            }
        }
    }

    /**
     * Does the same setup as the other constructors, with a default style attribute also passed to
     * the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        layoutManager = GridLayoutManager(context, 2)
        adapter = photoAdapter
        setPhotos(mutableListOf(HolderPutBikePhoto.PhotoBean(null, true, true)))

        val selectCallback: (List<String>) -> Unit = {
            if (it.isNotEmpty()) {
                //先复制
                val sourceList = photoAdapter.currentList.toMutableList()
                sourceList.addAll(sourceList.size, it.map { path ->
                    HolderPutBikePhoto.PhotoBean(path, false, true)
                })
                setPhotos(sourceList)


            }
        }
        photoAdapter.setOnHolderClickListener { holder, _ ->
            holder.bindingPosition?.also { position ->
                holder.bindingData?.also { itemBean ->
                    if (itemBean.isTakePhoto) {

                        // 点击添加
                        if (photoAdapter.itemCount > maxCount) {
                            UiKt.toast("您最多可以拍摄${maxCount}张图片", Toast.LENGTH_SHORT, null)
                            return@setOnHolderClickListener
                        }

                        if (isOnlyCamera) {
                            photo.setResultListener(selectCallback)
                        } else {
                            photo.selectPhoto(maxCount - getSelectDatas().size, selectCallback)
                        }
                    } else {
                        //点击图片
                        photo.previewPhotos(position - 1, getSelectDatas())
                    }
                }
            }
        }
        //监听删除按钮的点击
        photoAdapter.setOnHolderClickListener(R.id.ivDelete) { holder, _ ->
            holder.bindingPosition?.also { position ->
                holder.bindingData?.also { itemBean ->
                    if (!itemBean.isTakePhoto) {
                        photoAdapter.removeItem(position)
                    }
                }
            }
        }
    }


    /**
     * Created on first use. It takes the enclosing fragment's childFragmentManager when a fragment
     * is found, and otherwise the activity's supportFragmentManager. If neither is found, the !!
     * throws.
     */
    private val photo by lazy {
        ViewExtFunKt.findFragment<Fragment>(this)?.run {
            PictureSelectorImpl.from(childFragmentManager)
        } ?: PictureSelectorImpl.from(ViewExtFunKt.getActivity(this)!!.supportFragmentManager)
    }

    /**
     * Upper limit on photos, not counting the add item. It is read by the add-click check and by
     * the picker limit.
     */
    var maxCount = 4


    /**
     * When true, tapping add takes the setResultListener branch instead of selectPhoto.
     */
    var isOnlyCamera = false

    /**
     * 设置数据
     */
    fun setPhotos(datas: List<HolderPutBikePhoto.PhotoBean>) {
        // Replaces the whole list. Callers must include the add item at the front themselves;
        // otherwise the add button disappears and preview positions shift by one.
        photoAdapter.refreshList(datas)
    }

    /**
     * 获取选中的图片
     */
    fun getSelectDatas(): List<String> {
        // 去掉一个「添加按钮」
        return photoAdapter.currentList.filter { !it.isTakePhoto }.map { it.path!! }
    }

    /**
     * Built on first access, which happens in the constructors when it is assigned as the adapter.
     */
    private val photoAdapter by lazy {
        HolderPutBikePhoto.companion.createAdapter()
    }

}
