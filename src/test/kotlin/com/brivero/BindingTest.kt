/*
 * Checks the generated view-binding classes for the two widget layouts under Robolectric. inflate
 * must fill every field with the view of the matching id, and bind must fail with a
 * NullPointerException that names the first required id it can't find. Before each test, setUp
 * puts SoLoader into test mode and makes an inflater from the application. buttonIds fixes the
 * expected order of the five mood buttons.
 */
package com.brivero

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.brivero.databinding.MoodWidgetBinding
import com.brivero.databinding.MoodWidgetSmallBinding
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BindingTest {
    private lateinit var inflater: LayoutInflater

    @Before
    fun setUp() {
        // The application is created lazily, on the first getApplication call, so test mode is set
        // before MainApplication.onCreate runs SoLoader.init.
        SoLoader.setInTestMode()
        inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
    }

    private val buttonIds = listOf(R.id.mood_2, R.id.mood_4, R.id.mood_6, R.id.mood_8, R.id.mood_10)

    @Test
    fun inflateBindsEveryViewOfItsLayout() {
        val large = MoodWidgetBinding.inflate(inflater)
        // In the large layout the root view is itself the view bound as background.
        assertSame(large.root, large.background)
        assertEquals(buttonIds, listOf(large.mood2, large.mood4, large.mood6, large.mood8, large.mood10).map { it.id })
        assertEquals(
            listOf(R.id.mood_buttons_container, R.id.widget_date, R.id.widget_title),
            listOf(large.moodButtonsContainer, large.widgetDate, large.widgetTitle).map { it.id }
        )

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // With attachToParent true, the inflated root becomes the parent's first child.
        val small = MoodWidgetSmallBinding.inflate(inflater, parent, true)
        assertSame(parent.getChildAt(0), small.root)
        assertEquals(buttonIds, listOf(small.mood2, small.mood4, small.mood6, small.mood8, small.mood10).map { it.id })
        // In the small layout mood_8 sits two levels under mood_buttons_container2.
        assertSame(small.mood8.parent.parent, small.moodButtonsContainer2)
        assertEquals("How do you feel?", small.widgetTitle.text.toString())
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val large = inflater.inflate(R.layout.mood_widget, null)
        val error = assertThrows(NullPointerException::class.java) { MoodWidgetSmallBinding.bind(large) }
        // The large layout has no mood_buttons_container2, which the small binding requires.
        assertEquals("Missing required view with ID: com.brivero:id/mood_buttons_container2", error.message)

        val small = inflater.inflate(R.layout.mood_widget_small, null)
        // Two ids are cleared, but the message names only mood_4, so bind reports whichever
        // missing view it checks first and stops there.
        small.findViewById<View>(R.id.mood_4).id = 0
        small.findViewById<View>(R.id.widget_title).id = 0
        val missing = assertThrows(NullPointerException::class.java) { MoodWidgetBinding.bind(small) }
        assertEquals("Missing required view with ID: com.brivero:id/mood_4", missing.message)
    }
}
