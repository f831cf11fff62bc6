/*
 * The app's React Native activity. The mood widget's buttons open it on a mood-entry URL.
 */
package com.brivero

import com.facebook.react.ReactActivity

class MainActivity : ReactActivity() {
    override fun getMainComponentName(): String = "Mood"
}
