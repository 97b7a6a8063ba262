/*
 * Each of the three constructors runs the matching ComplaintListView constructor and then sets
 * isOnlyCamera to true, so the flag holds whether the view is created in code or inflated from a
 * layout.
 */
package com.telvivik.maintenance.view

import android.content.Context
import android.util.AttributeSet

/**
 * 投放车辆的照片：与 ComplaintListView 相同的照片网格，但只能现场拍摄
 */
class PutBikeListView : ComplaintListView {

    constructor(context: Context) : super(context) {
        isOnlyCamera = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isOnlyCamera = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        isOnlyCamera = true
    }
}
