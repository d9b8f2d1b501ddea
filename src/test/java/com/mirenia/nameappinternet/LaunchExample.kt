/*
 * Starts whichever activity the manifest's launcher entry names, draws its window into a PNG and
 * prints the activity's class and each visible text on screen.
 */
package com.mirenia.nameappinternet

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The start: does the host's part, as a launcher would. Run it with the README's start command; its name
 * keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchExample {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val window = activity.window.decorView
        // NATIVE graphics mode makes drawing put real pixels into the bitmap, and setup has
        // already laid out the window, which gives it its size.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the target folder must exist.
        FileOutputStream("target/launch.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(activity.javaClass.name)
        printTexts(window)
    }

    private fun printTexts(view: View) {
        // A field with no text prints its hint instead, and hidden views are skipped.
        if (view is TextView && view.isShown) println("  " + (view.text.ifEmpty { view.hint ?: "" }))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
