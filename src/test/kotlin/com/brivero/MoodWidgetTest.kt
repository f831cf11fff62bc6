/*
 * Drives MoodWidget through Robolectric's shadow AppWidgetManager. A widget is created with the
 * small layout, its options are changed to make it lay out again, and the shown views are read
 * back through getViewFor. The tests cover the date label, the switch to the large layout at a
 * minimum width of 250 dp, the intent each mood button starts, and the redraw that a pinned
 * broadcast causes.
 */
package com.brivero

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowAppWidgetManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MoodWidgetTest {
    private lateinit var widgets: ShadowAppWidgetManager

    @Before
    fun setUp() {
        SoLoader.setInTestMode()
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
    }

    private fun today(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    private fun addWidget() = widgets.createWidget(MoodWidget::class.java, R.layout.mood_widget_small)

    /**
     * Only the minimum width is set, and passing it to updateAppWidgetOptions makes the provider
     * draw the widget again.
     */
    private fun widen(id: Int, widthDp: Int) {
        val options = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp) }
        AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()).updateAppWidgetOptions(id, options)
    }

    private fun dateText(id: Int) =
        widgets.getViewFor(id).findViewById<TextView>(R.id.widget_date).text.toString()

    /**
     * Only the small layout has mood_buttons_container2, so its presence tells which layout is
     * shown.
     */
    private fun isSmall(id: Int) = widgets.getViewFor(id).findViewById<View>(R.id.mood_buttons_container2) != null

    @Test
    fun addedWidgetShowsTodayAndSwitchesLayoutAt250Dp() {
        val id = addWidget()
        assertEquals(true, isSmall(id))
        assertEquals(today("EEE, d MMM"), dateText(id))

        // The bound is inclusive: 249 dp keeps the small layout and 250 dp switches to the large
        // one.
        widen(id, 249)
        assertEquals(true, isSmall(id))
        widen(id, 250)
        assertEquals(false, isSmall(id))
    }

    private fun tap(id: Int, button: Int): Intent {
        widgets.getViewFor(id).findViewById<View>(button).performClick()
        // The click fires the button's pending intent, and nextStartedActivity hands back the
        // latest activity intent the shadow application recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun moodButtonOpensMainActivityOnEntryUrl() {
        val id = addWidget()
        val small = tap(id, R.id.mood_6)
        // A tap opens MainActivity with ACTION_VIEW and an https URI that carries the score, the
        // date and the layout as source.
        assertEquals(ComponentName(RuntimeEnvironment.getApplication(), MainActivity::class.java), small.component)
        assertEquals(Intent.ACTION_VIEW, small.action)
        val date = today("yyyy-MM-dd")
        assertEquals(
            Uri.parse("https://widget-host.example/mood/entry?score=6&date=$date&source=MoodWidgetSmall"),
            small.data
        )

        // At 300 dp the large layout is shown, so mood_10 sends score=10 with
        // source=MoodWidgetLarge.
        widen(id, 300)
        assertEquals(
            "https://widget-host.example/mood/entry?score=10&date=$date&source=MoodWidgetLarge",
            tap(id, R.id.mood_10).dataString
        )

        // The URL date keeps ASCII digits where the locale's own digits differ.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar"))
        try {
            // A new width makes the widget redraw under the Arabic locale before the tap.
            widen(id, 301)
            assertEquals(true, tap(id, R.id.mood_2).dataString!!.contains("date=$date&"))
        } finally {
            // Restoring the locale in finally keeps a failed assertion from leaving Arabic as the
            // default for later tests.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun pinnedBroadcastRedrawsTheWidgetItNames() {
        val app = RuntimeEnvironment.getApplication()
        val id = addWidget()
        // The date is blanked so that only a redraw can bring it back.
        widgets.getViewFor(id).findViewById<TextView>(R.id.widget_date).text = ""
        val pinned = Intent(app, WidgetPinnedReceiver::class.java).setAction("com.brivero.WIDGET_PINNED")

        // Without an EXTRA_APPWIDGET_ID the receiver draws nothing, so the date stays blank.
        app.sendBroadcast(pinned)
        // The broadcast is delivered only when the main looper runs its queue.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", dateText(id))

        app.sendBroadcast(pinned.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(today("EEE, d MMM"), dateText(id))
    }
}
