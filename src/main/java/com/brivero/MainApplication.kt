/*
 * The app: it hosts React Native, whose JavaScript reaches the native modules of the packages
 * listed here.
 */
package com.brivero

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {

    override val reactNativeHost: ReactNativeHost =
        object : DefaultReactNativeHost(this) {
            // MainReactPackage supplies React Native's core modules, and WidgetPackage adds
            // WidgetModule; a package missing from this list has no native modules that JavaScript
            // can reach.
            override fun getPackages(): List<ReactPackage> =
                listOf(MainReactPackage(), WidgetPackage())

            override fun getJSMainModuleName(): String = "index"

            // With developer support off, the "index" module is loaded from the bundle packaged in
            // the app rather than from a development server.
            override fun getUseDeveloperSupport(): Boolean = false
        }

    override fun onCreate() {
        super.onCreate()
        // SoLoader must be set up before React Native loads its native libraries, and the merged
        // mapping resolves library names to the merged shared objects.
        SoLoader.init(this, OpenSourceMergedSoMapping)
    }
}
