package testing

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper

import app.config2.ConfigServiceImpl
import app.config2.Services

import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.unity.JavaMessageHandler

import configserver.ConfigServer

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.runBlocking

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program as Android does: the manifest's providers are created at launch. The game's
 * package is installed as version 1.4.2 (45).
 */
fun startProgram() {
    val application = RuntimeEnvironment.getApplication()
    shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName).apply {
        versionName = "1.4.2"
        longVersionCode = 45
    }
    application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS)
        .providers.orEmpty().forEach { application.contentResolver.acquireContentProviderClient(it.authority)?.close() }
}

/** Starts the program with the config server giving [config], which a sync has taken on return. */
fun startProgramWithConfig(config: String) {
    val server = ConfigServer(0, config.toByteArray())
    try {
        System.setProperty(ConfigServiceImpl.URL_PROPERTY, "http://localhost:${server.port()}/config")
        startProgram()
        runBlocking { Services.get().requestSync(true) }
    } finally {
        server.stop()
        System.clearProperty(ConfigServiceImpl.URL_PROPERTY)
    }
}

/**
 * Hands UnityPlugin.UnityInit the game's handler, which keeps the messages ("NAME PAYLOAD") whose
 * names start with [stream]: the other modules' messages arrive when they will.
 */
fun gameMessages(stream: String): MutableList<String> {
    val messages = CopyOnWriteArrayList<String>()
    UnityPlugin.UnityInit("{}", object : JavaMessageHandler() {
        override fun onMessage(name: String, payload: String) {
            if (name.startsWith(stream)) messages += "$name $payload"
        }
    })
    return messages
}

/** An activity standing in for the game's, created and resumed. */
fun startGameActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Runs what is waiting on the main thread. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Waits up to 15 s (a loaded machine is slow) for background work to make [condition] true, running the main thread meanwhile. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        idleMain()
    }
}
