/*
 * Draws an activity's window into a bitmap and writes it out as a PNG.
 */
package com.miverix.altarbell

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Saves what an activity shows as target/screens/<name>.png.
 */
object Screens {
    fun save(activity: Activity, name: String): File {
        // Idling first lets pending layout and posted work finish, so the picture shows the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // coerceAtLeast(1) guards an unlaid-out window, whose zero size would make createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
