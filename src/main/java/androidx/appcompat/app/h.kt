package androidx.appcompat.app

import android.content.pm.PackageManager

/** The package-info flags of API 33 and above, as the program's lambdas ask for them. */
object h {
    @JvmStatic
    fun a(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(4096L)
}
