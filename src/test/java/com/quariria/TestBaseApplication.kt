package com.quariria

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * The host's part of the start: on a device the system starts the manifest's content providers (Facebook's and
 * Firebase's init providers, the FileProvider) before Application.onCreate; Robolectric doesn't (its issue 8461).
 * Robolectric runs this class in place of BaseApplication, so the app starts as on a device.
 */
class TestBaseApplication : BaseApplication() {
    override fun onCreate() {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }
}
