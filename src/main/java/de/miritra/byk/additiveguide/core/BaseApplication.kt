/*
 * Sets up the process when it is created: Mavericks, Timber logging and a single short-lived
 * WebView.
 */
package de.miritra.byk.additiveguide.core

import android.content.pm.ApplicationInfo
import android.webkit.WebView

import app.di.BaseHiltApplication

import com.airbnb.mvrx.Mavericks

import timber.log.Timber

class BaseApplication : BaseHiltApplication() {

    override fun onCreate() {
        super.onCreate()
        // Mavericks debug mode follows the debuggable flag, while the Timber tree below is planted
        // in every build.
        Mavericks.initialize(debugMode = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        Timber.plant(Timber.DebugTree())
        // Creates a WebView once and destroys it right away
        val dummy = WebView(this)
        dummy.destroy()
    }
}
