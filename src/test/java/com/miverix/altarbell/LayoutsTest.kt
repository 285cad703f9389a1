package com.miverix.altarbell

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.widget.IconButton
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class LayoutsTest : AppTest() {

    /** Every binding class finds each view it binds in its layout, with the class it casts to. */
    @Test
    fun everyScreenAndItemInflatesWithItsViews() {
        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        val bindings = File("target/classes/com/miverix/altarbell/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { "com.miverix.altarbell.databinding." + it.removeSuffix(".class") }
        assertTrue(bindings.size >= 41)
        for (name in bindings) {
            val type = Class.forName(name)
            // A <merge> layout inflates into the parent it is given.
            if (name.endsWith("ExoSimplePlayerViewBinding")) {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, LayoutInflater.from(themed), FrameLayout(themed))
            } else {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, LayoutInflater.from(themed), FrameLayout(themed), false)
            }
        }
    }

    /** A button inflated from a layout, which gives it no icon, still draws. */
    @Test
    fun anIconButtonWithoutAnIconDraws() {
        val button = IconButton(ContextThemeWrapper(context, R.style.AppTheme), Robolectric.buildAttributeSet().build())
        button.text = "Go"
        button.layout(0, 0, 200, 60)
        button.draw(Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)))
    }
}
