/*
 * Exposes widget actions to React Native JavaScript under the name WidgetModule. addWidget asks
 * the launcher to pin the mood widget and reports through a callback whether the request could be
 * made. addListener and removeListeners manage a list of device event emitters.
 */
package com.brivero

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class WidgetModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val listeners = mutableListOf<ReactContext.RCTDeviceEventEmitter>()

    override fun getName(): String {
        return "WidgetModule"
    }

    @ReactMethod
    fun addWidget(callback: Callback) {
        val appWidgetManager = reactApplicationContext.getSystemService(
            AppWidgetManager::class.java
        )
        val myProvider = ComponentName(reactApplicationContext, MoodWidget::class.java)

        // Pinning needs launcher support, and without it the callback receives false and a
        // message.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            val intent = Intent(reactApplicationContext, WidgetPinnedReceiver::class.java)
            intent.action = "com.brivero.WIDGET_PINNED"

            // The launcher sends this broadcast, with the WIDGET_PINNED action, to
            // WidgetPinnedReceiver only after the widget is actually pinned.
            val pendingIntent = PendingIntent.getBroadcast(
                reactApplicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE
            )

            appWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent)
            // A true result only means the request was shown, and the user may still decline the
            // pin.
            callback.invoke(true, null)
        } else {
            callback.invoke(false, "Your device doesn't support widget pinning")
        }
    }

    @ReactMethod
    fun addListener(eventName: String) {
        listeners.add(
            reactApplicationContext
                .getJSModule(ReactContext.RCTDeviceEventEmitter::class.java)
        )
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        listeners.take(count).forEach {
        }
        // Every stored emitter is cleared, whatever the count is.
        listeners.clear()
    }
}
