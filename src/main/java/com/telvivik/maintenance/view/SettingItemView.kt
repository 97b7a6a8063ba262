/*
 * Inflates its row layout into itself and fills the left text once, at construction, from the
 * standard android:text attribute; the right text changes only through setRightText.
 */
package com.telvivik.maintenance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvivik.maintenance.databinding.ItemSettingLayoutBinding

/**
 * 设置页的一行：左边是 android:text 给的名称，右边是 setRightText 设置的值
 */
class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ItemSettingLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The one-element attribute array makes index 0 the android:text value; when the attribute
        // is absent getText returns null and the left text stays empty.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.tvLeft.text = typedArray.getText(0)
        typedArray.recycle()
    }

    fun setRightText(text: CharSequence?) {
        binding.tvRight.text = text
    }
}
