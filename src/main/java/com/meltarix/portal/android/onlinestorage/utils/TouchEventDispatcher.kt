/*
 * Sends a synthetic ACTION_UP at coordinates (0, 0) straight to the view's dispatchTouchEvent,
 * with event time 10 ms after down time.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.JvmStatic

object TouchEventDispatcher {

    @JvmStatic
    fun actionUp(view: View) {
        view.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 10,
                MotionEvent.ACTION_UP, 0f, 0f, 0
            )
        )
    }
}
