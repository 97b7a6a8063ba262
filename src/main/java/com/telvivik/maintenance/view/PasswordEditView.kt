/*
 * A PIN-style digit entry: a hidden 1x1 EditText takes the keyboard input, and a horizontal
 * RecyclerView draws one box per digit from the shared characters list. Each text change rebuilds
 * that list, pads it with spaces up to editCount, moves the adapter's selected index and rebinds
 * every box. Input longer than editCount is cut back, and reaching exactly editCount hides the
 * keyboard and calls onFillFinishListener. A touch down anywhere focuses the hidden field, and a
 * repeating animator fades the cursor of the active box while the view is attached.
 */
package com.telvivik.maintenance.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.UiKt
import app.ui.util2.ImeUtils
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.calvitec.mvvm.widget.BaseFrameLayout

@SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
class PasswordEditView : BaseFrameLayout {

    //完成回调
    var onFillFinishListener: ((value: String) -> Unit)? = null
    /**
     * Enabled only while the input length equals editCount, e.g. disabled at 5 of 8 digits.
     */
    var button: View? = null

    /**
     * Although lazy, this is first read in the constructor bodies, which Kotlin runs after all
     * property initializers, so characters and adapter already exist when this listener is set up.
     */
    val editTextView: EditText by lazy {
        val editText = EditText(context)
        editText.requestFocus()
        editText.isFocusableInTouchMode = true
        editText.isSingleLine = true
        editText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // The keyboard is hidden only when the context is an AppCompatActivity, but
                    // returning true consumes the Done action either way.
                    editText.context.let { it as? AppCompatActivity }?.let { activity->
                        UiKt.hiddenKeyboard(activity)
                    }
                    true
                }
                else -> false
            }
        }
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        ViewExtFunKt.addAfterTextChangedListener(editText) {
            if (it != null) {
                button?.isEnabled = it.length == editCount
                // Example with editCount 8 and text "123": characters becomes 1, 2, 3 plus five
                // spaces, and the selected index is 3.
                if (it.length <= editCount) {
                    characters.clear()
                    characters.addAll(it.toList())
                    repeat((editCount - it.length)) {
                        characters.add(placeholderChar)
                    }
                    // Clamped so a full input keeps the cursor on the last box: min(8, 7) = 7.
                    adapter.setSelectedIndex(Math.min(it.length, editCount - 1))
                    adapter.notifyDataSetChanged()
                } else {
                    // This setText runs this listener again with the trimmed text, and that nested
                    // call redraws the boxes and can fire the finish callback.
                    editText.setText(it.subSequence(0, editCount))
                    editText.setSelection(editCount)
                }
                // Fires on every change that lands on exactly editCount characters, so setValue
                // with a full-length value also triggers it.
                if (it.length == editCount) {
                    ImeUtils.hideIme(editText)
                    onFillFinishListener?.invoke(it.toString())
                }
            }
        }
        editText
    }

    /**
     * A blank character marks an empty box; onBindViewHolder picks backgrounds and the cursor by
     * checking isBlank.
     */
    private val placeholderChar = ' '

    private val recyclerView: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    //位数间距
    var editPadding = dpToPx(4)

    //位数宽
    var editWidth :Int = dpToPx(32)

    //位数高
    var editHeight :Int = dpToPx(40)

    //密码位数
    var editCount = 8

    //默认背景
    @DrawableRes var editUnSelectBackground = R.drawable.psw_edit_normal

    //选中背景
    @DrawableRes var editSelectedBackground = R.drawable.psw_edit_fill
        set(value) {
            field = value
            // Rebinding all boxes makes the new drawable show on filled boxes at once.
            adapter.notifyDataSetChanged()
        }

    //强制背景 即你点击获取焦点时的背景
    @DrawableRes var editForceBackground = R.drawable.psw_edit_normal_no_stroke

    //默认是true
    var enableCursor: Boolean = true

    //要显示字符串 默认是true;
    var enableShowText = true

    /**
     * The adapter reads this same list, so it must be changed in place, never replaced.
     */
    private val characters = mutableListOf<Char>()

    private val adapter = PasswordAdapter(characters)

    /**
     * Set by onBindViewHolder to the cursor of the selected box only while that box is empty, and
     * null once it is filled.
     */
    private var activeCursor: View? = null

    /**
     * Alpha runs 0 to 1 and back, 600 ms each way, forever; it starts as soon as the view is
     * built.
     */
    private val cursorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        duration = 600
        addUpdateListener { updateCursorAlpha(it) }
        start()
    }

    /**
     * The 1x1 EditText stays invisible but can still hold focus and receive the keyboard; the
     * boxes start as editCount placeholders, using its value at construction.
     */
    constructor(context: Context) : super(context) {
        addView(editTextView, FrameLayout.LayoutParams(1, 1))
        val recyclerLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
        addView(recyclerView, recyclerLayoutParams)
        recyclerView.adapter = adapter
        repeat((editCount)) { characters.add(placeholderChar) }
        adapter.notifyDataSetChanged()
    }

    /**
     * Same setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(editTextView, FrameLayout.LayoutParams(1, 1))
        val recyclerLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
        addView(recyclerView, recyclerLayoutParams)
        recyclerView.adapter = adapter
        repeat((editCount)) { characters.add(placeholderChar) }
        adapter.notifyDataSetChanged()
    }

    /**
     * Same setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(editTextView, FrameLayout.LayoutParams(1, 1))
        val recyclerLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
        addView(recyclerView, recyclerLayoutParams)
        recyclerView.adapter = adapter
        repeat((editCount)) { characters.add(placeholderChar) }
        adapter.notifyDataSetChanged()
    }

    /**
     * 获取当前编辑框中的值。
     *
     * @return 当前编辑框中的值
     */
    fun getValue(): String {
        return editTextView.text.toString()
    }

    /**
     * 设置编辑框的值。
     *
     * @param value 要设置的新值
     */
    fun setValue(value: String) {
        // Goes through the text listener, so the value is trimmed or padded and may fire the
        // finish callback.
        editTextView.setText(value)
    }

    /**
     * 清空编辑框的内容。
     */
    fun clearValue(){
        // The listener then sees empty text: all boxes become placeholders, selection goes to 0
        // and button is disabled.
        editTextView.setText(null)
    }

    /**
     * 开始编辑
     */
    fun focusAndShowKeyboard() {
        editTextView.isFocusableInTouchMode = true
        editTextView.requestFocus()
        ImeUtils.showIme(editTextView)
    }

    /**
     * Inner so it can read the sizes and backgrounds of the outer view and set activeCursor.
     */
    inner class PasswordAdapter(
        private val chars: List<Char>
    ) : RecyclerView.Adapter<PasswordViewHolder>() {

        /**
         * Index of the box that shows the cursor, kept between 0 and editCount - 1 by the text
         * listener.
         */
        private var selectedIndex = 0

        fun setSelectedIndex(index: Int) {
            selectedIndex = index
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasswordViewHolder {
            val textView = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                textSize = 18f
                setTextColor(Color.BLACK)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }

            // A 1dp by 26dp bar centered in the box; its alpha is driven by cursorAnimator.
            val cursorView = View(parent.context).apply {
                setBackgroundColor(Color.parseColor("#147BD1"))
                layoutParams = FrameLayout.LayoutParams(dpToPx(1), dpToPx(26)).apply {
                    gravity = Gravity.CENTER
                }
            }

            val itemView = FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    editWidth, editHeight).apply {
                    // Each side gets half, so two neighboring boxes sit editPadding apart.
                    marginStart = editPadding / 2
                    marginEnd = editPadding / 2
                    topMargin = dpToPx(8)
                    bottomMargin = dpToPx(8)
                }
            }

            itemView.addView(textView)
            itemView.addView(cursorView)

            return PasswordViewHolder(itemView, textView, cursorView)
        }

        /**
         * Empty boxes get the unselected background and filled ones the selected background; the
         * selected box, if empty, then switches to the focus background, gains elevation and shows
         * the cursor.
         */
        override fun onBindViewHolder(holder: PasswordViewHolder, position: Int) {
            val item = chars[position].toString()
            if (item.isBlank()) {
                holder.itemView.setBackgroundResource(editUnSelectBackground)
            } else {
                holder.itemView.setBackgroundResource(editSelectedBackground)
            }
            if (enableShowText){
                holder.textView.text = item
            }
            if (position == selectedIndex && enableCursor){
                if (item.isBlank()) {
                    activeCursor = holder.cursorView
                    holder.itemView.setBackgroundResource(editForceBackground)
                    holder.itemView.elevation = dpToPx(2).toFloat()
                    holder.itemView.translationZ =dpToPx(2).toFloat()
                    holder.cursorView.visibility = VISIBLE
                }else{
                    // The selected box is filled only when every digit is entered, so no cursor
                    // blinks then.
                    activeCursor = null
                    holder.cursorView.visibility = GONE
                    holder.itemView.elevation =0f
                    holder.itemView.translationZ =0f
                }
            }else{
                // Holders are reused, so cursor and elevation must be reset on every box that is
                // not the active one.
                holder.cursorView.visibility = GONE
                holder.itemView.elevation =0f
                holder.itemView.translationZ =0f
            }
        }

        override fun getItemCount(): Int = chars.size
    }

    class PasswordViewHolder(
        itemView: View,
        val textView: TextView,
        val cursorView: View
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * Truncates toward zero, e.g. 4 dp at density 2.75 gives 11 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun updateCursorAlpha(animator: ValueAnimator) {
        activeCursor?.alpha = animator.animatedValue as Float
    }

    /**
     * Returning true on ACTION_DOWN keeps the gesture from reaching the boxes; a disabled view
     * falls back to the default handling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!isEnabled) return super.onInterceptTouchEvent(ev)
        return when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                focusAndShowKeyboard()
                true
            }

            else -> {
                super.onInterceptTouchEvent(ev)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach has cancelled it, isStarted is false, so reattaching starts the cursor
        // blinking again.
        if (!cursorAnimator.isStarted) cursorAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cursorAnimator.cancel()
    }
}
