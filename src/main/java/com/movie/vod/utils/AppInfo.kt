/*
 * Gives the app's package name, version name, version code and the device's primary locale country
 * and language, all read through App.getInstance(). The package and version values are computed
 * once on first access and cached for the rest of the process. Locale values are read fresh on
 * every call. The public getters only pass through private readers over the lazy properties.
 */
package com.movie.vod.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.movie.vod.App

object AppInfo {
    private val packageNameLazy: String by lazy {
        App.getInstance().packageName
    }

    /**
     * If the package lookup throws NameNotFoundException, the trace is printed and an empty string
     * is cached for good, because lazy keeps whatever its block returns.
     */
    private val versionNameLazy: String by lazy {
        var versionName = ""
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = App.getInstance().packageManager.getPackageInfo(App.getInstance().packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        versionName
    }

    /**
     * Uses the same fallback pattern as the version name, but the fallback value is 0.
     */
    private val versionCodeLazy: Int by lazy {
        var versionCode = 0
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = App.getInstance().packageManager.getPackageInfo(App.getInstance().packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        versionCode
    }

    private fun readVersionCode(): Int {
        return versionCodeLazy
    }

    private fun readVersionName(): String {
        return versionNameLazy
    }

    private fun readPackageName(): String {
        return packageNameLazy
    }

    fun getVersionCode(): Int {
        return readVersionCode()
    }

    fun getVersionName(): String? {
        return readVersionName()
    }

    /**
     * From API 24 the configuration holds a locale list, and index 0 is the primary locale. Older
     * versions expose a single locale. The country is an empty string when the locale has no
     * region.
     */
    fun getCountry(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            App.getInstance().resources.configuration.locales.get(0).country
        } else {
            App.getInstance().resources.configuration.locale.country
        }
    }

    /**
     * Returns the language code, for example "en", using the same API split as getCountry.
     */
    fun getLanguage(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            App.getInstance().resources.configuration.locales.get(0).language
        } else {
            App.getInstance().resources.configuration.locale.language
        }
    }

    fun getPackageName(): String? {
        return readPackageName()
    }
}
