/*
 * Tests WidgetModule as WidgetPackage builds it, with a BridgeReactContext over the Robolectric
 * application. addWidget reports through its callback whether the launcher took a pin request. The
 * shadow AppWidgetManager then shows whether a MoodWidget instance exists. Listener bookkeeping is
 * checked by reading the private listeners field through reflection.
 */
package com.brivero

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.ReactContext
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

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WidgetModuleTest {
    @Before
    fun setUp() {
        SoLoader.setInTestMode()
    }

    /**
     * single throws unless the package creates exactly one module.
     */
    private fun module(context: BridgeReactContext) =
        WidgetPackage().createNativeModules(context).single() as WidgetModule

    private fun addWidget(pinSupported: Boolean): Pair<List<Any?>, IntArray> {
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)
        // This shadow switch decides whether the manager reports pinning as supported.
        shadowOf(manager).setRequestPinAppWidgetSupported(pinSupported)
        var answer = emptyList<Any?>()
        // answer is read right after the call, so the callback has to run before addWidget
        // returns.
        module(BridgeReactContext(app)).addWidget(Callback { args -> answer = args.toList() })
        return answer to manager.getAppWidgetIds(ComponentName(app, MoodWidget::class.java))
    }

    @Test
    fun addWidgetAsksTheLauncherToPinMoodWidget() {
        val (answer, pinned) = addWidget(pinSupported = true)
        // On success the callback gets true and a null error.
        assertEquals(listOf(true, null), answer)
        assertEquals(1, pinned.size)
    }

    @Test
    fun addWidgetWithoutPinningSupportSaysSo() {
        val (answer, pinned) = addWidget(pinSupported = false)
        assertEquals(listOf(false, "Your device doesn't support widget pinning"), answer)
        assertEquals(0, pinned.size)
    }

    @Test
    fun addListenerTakesAnEmitterAndRemoveListenersClearsThem() {
        val emitter = object : ReactContext.RCTDeviceEventEmitter {
            override fun emit(eventName: String, data: Any?) {}
        }
        var asked = 0
        val context = object : BridgeReactContext(RuntimeEnvironment.getApplication()) {
            // asked counts each request for the emitter module.
            override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T {
                asked++
                return jsInterface.cast(emitter)
            }
        }
        val module = module(context)
        // The live list is read, not a copy, so the later checks see what removeListeners does to
        // it.
        val listeners = WidgetModule::class.java.getDeclaredField("listeners")
            .apply { isAccessible = true }.get(module) as List<*>

        module.addListener("widgetPinned")
        module.addListener("widgetPinned")
        // Each addListener call asks the context for the emitter again.
        assertEquals(2, asked)
        assertEquals(listOf(emitter, emitter), listeners)
        // A count of 1 empties the list even though two emitters were added.
        module.removeListeners(1)
        assertEquals(0, listeners.size)
    }
}
