package com.meltarix.portal.android.onlinestorage.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Shadows.shadowOf

/**
 * What a person sees of an activity running in Robolectric (the texts shown, a picture of the
 * window), and the host's main loop: the app's background work posts its results to the main
 * looper, which runs them while [waitUntil] waits.
 */
object Screen {

    /**
     * The texts of the shown text views (labels, fields, buttons), top to bottom, after a layout
     * pass as a device's next frame makes it (lists create their rows only while laid out).
     */
    fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        val root = activity.window.decorView
        if (root.width > 0) {
            // Compose lays out its hosted views (fragments inside AndroidView) while drawing.
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            root.measure(
                View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY)
            )
            root.layout(root.left, root.top, root.right, root.bottom)
        }
        collect(root, texts)
        return texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = view.text?.toString()?.trim()
            if (!text.isNullOrEmpty()) texts += text
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
        }
    }

    /** Draws the activity's window into a PNG file (real pixels need Robolectric's native graphics). */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Runs the main looper until [done] holds or [timeoutMillis] have passed; true if it holds. */
    fun waitUntil(timeoutMillis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }
}
