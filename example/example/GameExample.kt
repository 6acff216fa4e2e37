package example

import android.app.Activity
import android.app.ActivityManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import app.consent.adprefs.AdPrefsFragment
import app.consent.adprefs.PurposeItemData

import browser.BrowserFragment

import analytics.Analytics

import app.config2.ConfigServiceImpl
import app.intents.IntentDispatcher
import app.intents.IntentListener
import app.config2.Services

import com.adjust.sdk.Adjust
import com.lorrafen.unity.GameMessage
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MediationAdapterBase
import com.applovin.sdk.AppLovinSdk
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.lorrafen.analytics.event.Event
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrafen.fcm.FcmMessagingService
import com.lorrafen.rate.unity.RateDialogPlugin
import com.lorrafen.sudoku.match.R
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.MessageBridge

import configserver.ConfigServer

import consent.callbacks.PrivacySettingsFragment

import consentserver.ConsentServer

import app.consent.flow.ConsentUpdater

import consent.analytics.AnalyticsStateInfoFactory

import easyconsent.EasyConsentValue

import eprivacy.UsPrivacyValue

import gdpr.GdprValue

import ets.EtsController

import etsserver.EtsServer

import consent2.ConsentManager

import java.io.PrintStream
import java.time.Duration

import kotlinx.coroutines.runBlocking

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs

import testing.PlayServicesDevice
import testing.WebViewDevice
import testing.downloadUpdate
import testing.setBatteryLevel
import testing.startGameSdks
import testing.startProgram

import tokenstore.TokenStore

import okhttp3.RequestBody.Companion.toRequestBody

import region.RegionInfo

import vendorlist.ConsentScheduler
import vendorlist.VendorListRequest

import kotlin.system.exitProcess

/**
 * The game's part, for trying the program by hand; not a test. Under Robolectric the application
 * starts from the project's manifest (its provider starts the modules), a plain activity stands in
 * for the game's, UnityInit gets a handler that prints every message, and then each call named on
 * the command line runs: `Plugin.Method arg...` prints what the method returns, and
 * `MessageBridge.post NAME JSON` posts a message to the game as the program's senders do,
 * `Game.background` / `Game.foreground` move the game's activity to the background and back,
 * `Game.intent ACTION [URI]` hands the game's activity a new intent, which it passes to the program,
 * `Game.wait MS` lets time pass (the main thread sleeps, then runs what came due),
 * `Game.screen` prints the views laid out over the game's activity, `Game.spentTime [SECONDS]` prints
 * (or sets) the time in sessions that the spent-time store holds, `Game.crash MESSAGE` ends a thread with
 * an uncaught exception, `Game.cacheFile NAME BYTES` writes a file into the app's cache,
 * `Battery.level N` has Android tell the battery's level, `Fcm.token` prints the stored push token
 * and `Fcm.newToken TOKEN` hands the service a new one. The activities that the program starts (the rate dialog's,
 * the consent flow's, the ads' screens) are driven as Android does: the activity under one pauses, and one that
 * finishes pauses, the one under it resumes, and it stops and is destroyed; a dialog they show is printed; `RateDialog.click positive`
 * (or `negative`) taps its button, `RateDialog.counts` prints what the rate module stored.
 * `Analytics.send NAME [immediate]` sends an event as the program's modules do, `Ets.count` prints
 * how many events the event server module holds, `EtsServer.start PORT` brings the event server up.
 * The consent flow's screens are printed as they open (their texts and buttons);
 * `Consent.click confirm` (or `cancel`) taps a button of the shown screen, `Consent.step` prints the
 * consent engine's step, `Consent.easy` and `Consent.ads accept|reject` give the consents as the
 * consent screens do, `Consent.strings TCF USP` stores the consent strings as they do,
 * `Consent.lat` prints the LAT state. `MaxSdk.adapter NAME [FORMAT]` and
 * `LevelPlay.init [ACCOUNT_ID [N]]` do the ad SDKs' part with the program's network adapters. `Ad.click` and `Ad.close` tap the ad that shows, or its
 * Close button.
 * `Consent.vendorList` prints the vendor list as the ad preferences load it, `Consent.tcf` the stored
 * GDPR consent, `Consent.gpp` the GPP strings of the last sync, and `Consent.restart` launches the
 * consent module again over what it stored; `ConsentServer.putVendorList FILE` gives the consent
 * server a new vendor list, `ConsentServer.start PORT REGION` and `ConsentServer.stop` bring one up
 * and down. `Consent.link TEXT` taps a link of the screen's subtitle, or of the page on show, `Consent.purpose ID` the switch
 * of a purpose of the ad preferences; `Consent.click save|acceptAll|retry|back|switchBar` taps those buttons of
 * the ad preferences, the browser's error overlay, a page's toolbar and the privacy settings' CCPA switch bar. The ad preferences print their purposes'
 * ids with their switches, the browser and the privacy settings their toolbar's title and the
 * title of the page on show (or the error overlay's message).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = [PlayServicesDevice.PACKAGE])
class GameExample {

    /** The game's activity: it hands each new intent (a deep link, a notification's tap) to the program. */
    class GameActivity : Activity() {
        override fun onNewIntent(intent: Intent) {
            super.onNewIntent(intent)
            IntentDispatcher.onIntent(intent)
        }
    }

    private lateinit var game: ActivityController<GameActivity>

    /** The consent flow's activity while it is open, and the screen last printed. */
    private var consentFlow: AppCompatActivity? = null
    private var consentScreen: String? = null
    /** The consent server that ConsentServer.start brought up. */
    private var consentServer: ConsentServer? = null
    /** The activities that the program started and that have not finished, over the game's, the top one last. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun play() {
        // Robolectric's StatFs reports 0 bytes until a path has stats: a data partition of 4 KB blocks, as on a device
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8_000_000, 1_500_000, 1_400_000)
        // and its ActivityManager reports no RAM: 4 GB, as on a device
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 4_000_000_000; availMem = 1_800_000_000; threshold = 226_000_000 }
        )
        PlayServicesDevice.advertisingId = System.getenv("ADVERTISING_ID")
        // Android's own default handler for uncaught exceptions, which ends the app; here it prints
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("Android: ${thread.name} ended by $e") }
        PlayServicesDevice.limitAdTracking = System.getenv("LIMIT_AD_TRACKING") == "true"
        startProgram()
        startGameSdks()
        // What Facebook's SDK logs of the events it is handed
        ShadowLog.stream = object : PrintStream(System.out) {
            override fun println(line: String?) {
                if (line?.contains("Created app event") == true) super.println(line)
            }
        }
        game = Robolectric.buildActivity(GameActivity::class.java).setup()
        // A listener of the game's intents, registered as the program's modules may register theirs
        IntentDispatcher.listeners.add(object : IntentListener {
            override fun onIntent(intent: Intent?) = println("intent listener got ${intent?.action} ${intent?.data}")
        })
        call("UnityPlugin.UnityInit", listOf("{\"logs\":true}"), object : JavaMessageHandler() {
            override fun onMessage(name: String, payload: String) = println("message $name $payload")
        })
        var index = 0
        while (index < calls.size) {
            val name = calls[index++]
            val args = mutableListOf<String>()
            while (index < calls.size && !calls[index].matches(CALL)) args += calls[index++]
            val result = call(name, args)
            println("$name${args.joinToString("") { " $it" }} -> ${show(result)}")
            settle()
        }
        settle()
    }

    private fun call(name: String, args: List<String>, vararg extra: Any): Any? {
        val (plugin, methodName) = name.split('.')
        if (plugin == "MessageBridge") {
            // MessageBridge.post NAME JSON: a message as every sender posts it
            return MessageBridge.handler?.post(GameMessage(2, args[0], args[1]))
        }
        if (plugin == "Game") {
            // Game.background / Game.foreground: the user leaves the game and comes back;
            // Game.wait MS: time passes; Game.newSession: the user comes back after 31 minutes away
            if (methodName == "wait") {
                // the main thread's clock moves on too, so that its timers come due
                Thread.sleep(args[0].toLong())
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(args[0].toLong()))
                return null
            }
            if (methodName == "run") {
                // Game.run MS: the main thread runs for MS, taking what is posted to it meanwhile
                repeat((args[0].toLong() / 50).toInt()) {
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                }
                return null
            }
            if (methodName == "screen") {
                return screen()
            }
            if (methodName == "crash") {
                // Game.crash MESSAGE: a thread of the game's ends with an uncaught exception
                Thread { throw RuntimeException(args[0]) }.apply { start() }.join()
                return null
            }
            if (methodName == "cacheFile") {
                // Game.cacheFile NAME BYTES: the game writes a file of BYTES bytes into its cache
                val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, args[0])
                file.parentFile?.mkdirs()
                file.writeBytes(ByteArray(args[1].toInt()))
                return file.length()
            }
            if (methodName == "spentTime") {
                // Game.spentTime [SECONDS]: the time in sessions that the spent-time store holds,
                // or holds from now on, as earlier plays left it
                val store = RuntimeEnvironment.getApplication().getSharedPreferences("spent_time", 0)
                if (args.isNotEmpty()) store.edit().putLong("seconds", args[0].toLong()).commit()
                return store.getLong("seconds", 0L)
            }
            if (methodName == "intent") {
                // Game.intent ACTION [URI]: Android hands the game's activity a new intent
                game.newIntent(Intent(args[0]).apply { args.getOrNull(1)?.let { data = android.net.Uri.parse(it) } })
                return null
            }
            if (methodName == "newSession") {
                game.pause().stop()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31))
                game.restart().resume()
                return null
            }
            if (methodName == "background") game.pause().stop() else game.restart().resume()
            return null
        }
        if (plugin == "RateDialog") {
            // RateDialog.counts: the rate module's store; RateDialog.click BUTTON: the user taps it,
            // and what the button starts (the store page) is returned
            if (methodName == "counts") {
                return RateDialogPlugin.manager.preferences.sharedPreferences.all.toSortedMap()
            }
            val button = if (args[0] == "positive") DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { "${it.action} ${it.data}" }
        }
        if (plugin == "Analytics") {
            // Analytics.send NAME [immediate]: an event, as the program's modules send them
            return Analytics.send(Event(args[0], Bundle(), isImmediate = args.getOrNull(1) == "immediate")).let { null }
        }
        if (plugin == "Ets") {
            // Ets.count: the number of events in the event server module's store
            return EtsController.instance?.storage?.repository?.dao?.count()
        }
        if (plugin == "EtsServer") {
            // EtsServer.start PORT: the event server comes up
            return EtsServer(args[0].toInt()).port()
        }
        if (plugin == "Battery") {
            // Battery.level N: Android tells the battery's level (ACTION_BATTERY_CHANGED)
            setBatteryLevel(args[0].toInt())
            return null
        }
        if (plugin == "PlayStore") {
            // PlayStore.downloadUpdate: the store reports an update downloaded (Play's fake manager)
            return downloadUpdate().appUpdateInfo.result.installStatus()
        }
        if (plugin == "ConfigServer") {
            // ConfigServer.put JSON: the config server's operator gives it a new config
            return ConfigServer.put(System.getProperty(ConfigServiceImpl.URL_PROPERTY), args[0])
        }
        if (plugin == "ConsentServer" && methodName == "start") {
            // ConsentServer.start PORT REGION: the consent server comes up
            return ConsentServer(args[0].toInt(), args[1], 0).also { consentServer = it }.port()
        }
        if (plugin == "ConsentServer" && methodName == "stop") {
            // ConsentServer.stop: the one that ConsentServer.start brought up goes down
            return consentServer?.stop().let { null }
        }
        if (plugin == "ConsentServer") {
            // ConsentServer.putVendorList FILE: the consent server's operator gives it a new vendor list
            val request = okhttp3.Request.Builder().url(System.getProperty(RegionInfo.URL_PROPERTY) + "/api/v3/vendor_list")
                .put(java.io.File(args[0]).readBytes().toRequestBody()).build()
            return okhttp3.OkHttpClient().newCall(request).execute().use { it.code }
        }
        if (plugin == "ConfigService") {
            // ConfigService.requestSync: a sync with the config server, as the module runs at start
            return runBlocking { Services.get().requestSync(true) }
        }
        if (plugin == "Ad") {
            // Ad.click / Ad.close: the user taps the ad on screen, or its Close button
            started.lastOrNull()?.get()?.window?.decorView?.findViewWithTag<View>(if (methodName == "click") "ad" else "close")?.performClick()
            return null
        }
        if (plugin == "Consent") {
            return consent(methodName, args)
        }
        if (plugin == "MaxSdk") {
            return maxSdk(methodName, args)
        }
        if (plugin == "LevelPlay") {
            return levelPlay(args)
        }
        if (plugin == "Fcm") {
            // Fcm.token: the stored push token; Fcm.newToken TOKEN: Firebase hands the service a new one
            if (methodName == "token") return TokenStore(RuntimeEnvironment.getApplication()).fcmToken.get()
            return Robolectric.buildService(FcmMessagingService::class.java).create().get().onNewToken(args[0])
        }
        val type = Class.forName(PLUGINS.getValue(plugin))
        val method = type.methods.first { it.name == methodName && it.parameterCount == args.size + extra.size }
        val values = args.zip(method.parameterTypes).map { (arg, param) ->
            when (param) {
                Int::class.java -> arg.toInt()
                Long::class.java -> arg.toLong()
                Boolean::class.java -> arg.toBoolean()
                else -> arg
            }
        }
        return method.invoke(null, *(values + extra).toTypedArray())
    }

    /**
     * Consent.step: the consent engine's step and what it decides from; Consent.lat: the LAT state;
     * Consent.vendorList, Consent.tcf, Consent.gpp, Consent.restart: see the class comment;
     * Consent.easy and Consent.ads accept|reject: the calls that the consent screens make on the
     * engine's stores when the user gives the easy consent or the ads consent; Consent.strings TCF
     * USP: the consent strings that they store; Consent.click confirm|cancel: the user taps that button of the consent screen on show.
     */
    private fun consent(methodName: String, args: List<String>): Any? {
        val consent = ConsentManager.getInstance()
        val engine = consent.engine
        when (methodName) {
            "lat" -> return consent.lat.flow.value
            "easy" -> consent.easyConsent.update(EasyConsentValue.ACCEPTED)
            "strings" -> {
                consent.settings.consentString().set(args[0])
                consent.settings.usPrivacyString().set(args[1])
            }
            "vendorList" -> return VendorListRequest.load(consent.vendorLists, 3000).blockingGet()
                .let { "version ${it.vendorListVersion}, vendors ${it.vendors.map { v -> v.id }}" }
            "restart" -> {
                // The app is launched again: the consent module starts anew over what it stored
                ConsentManager.start(RuntimeEnvironment.getApplication())
                Thread.sleep(1000)
                return null
            }
            "tcf" -> return consent.gdprConsentSettings.let {
                "${it.getState()} for vendor list ${it.vendorListVersion()}: ${it.getVendorListStateInfo()?.vendors}, TC string ${it.consentString()}"
            }
            "gpp" -> return listOf("IABGPP_HDR_GppString", "IABGPP_GppSID", "IABGPP_2_String", "IABTCF_TCString")
                .associateWith { consent.gppHandler.getString(it) }
            "ads" -> {
                val accepted = args[0] == "accept"
                val analytics = AnalyticsStateInfoFactory.create(consent.analyticsList.analyticsList)
                // As the ad preferences' "accept all" / "reject all": every purpose and vendor of
                // the vendor list, with the TC string (the GDPR state alone without a list)
                val list = runCatching { VendorListRequest.load(consent.vendorLists, 3000).blockingGet() }.getOrNull()
                if (list == null) consent.gdpr.update(if (accepted) GdprValue.ACCEPTED else GdprValue.REJECTED)
                else ConsentUpdater.updateConsent(
                    consent.gdprConsentSettings, if (accepted) GdprValue.ACCEPTED else GdprValue.REJECTED, list,
                    ConsentScheduler().createVendorListState(list, accepted, accepted, accepted, accepted), null, 8
                )
                engine.settings.getEnabled().set(true)
                consent.ads.update(
                    if (accepted) UsPrivacyValue.ACCEPTED else UsPrivacyValue.REJECTED,
                    analytics.copy(analytics.consents.mapValues { accepted }, analytics.legIntConsents.mapValues { accepted })
                )
                engine.finishConsent()
            }
            "link" -> {
                // A link of the page on show (the privacy settings', the browser's), else of the subtitle
                val page = consentFlow!!.supportFragmentManager.findFragmentById(R.id.content)?.view?.findViewById<WebView>(R.id.webview)
                if (page != null) (shadowOf(page) as WebViewDevice).clickLink(args[0]) else {
                    val subtitle = consentFlow!!.requireViewById<TextView>(R.id.subtitle)
                    val text = subtitle.text as Spanned
                    text.getSpans(0, text.length, ClickableSpan::class.java)
                        .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == args[0] }.onClick(subtitle)
                }
                val end = System.currentTimeMillis() + 3000
                while (consentFlow != null && showConsentScreen().let { it == null || it == consentScreen } && System.currentTimeMillis() < end) settle()
                return null
            }
            "purpose" -> {
                // The list shows the purpose's row, and the user taps its switch
                val prefs = consentFlow!!.supportFragmentManager.findFragmentById(R.id.content) as AdPrefsFragment
                val position = prefs.viewModel.items.indexOfFirst { (it as? PurposeItemData)?.purposeData?.id == args[0].toInt() }
                val list = consentFlow!!.requireViewById<RecyclerView>(R.id.list)
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                list.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<CompoundButton>(R.id.mainSwitch).performClick()
                return null
            }
            "click" -> {
                val button = when (args[0]) {
                    "confirm" -> R.id.confirmButton
                    "save" -> R.id.saveAndExit
                    "acceptAll" -> R.id.acceptAllAndExit
                    "retry" -> R.id.retryAction
                    "switchBar" -> R.id.switchBar
                    "back" -> 0
                    else -> R.id.cancelButton
                }
                // back: the toolbar's Back of a full-screen page
                val back = ArrayList<View>().also { consentFlow!!.window.decorView.findViewsWithText(it, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
                (if (button == 0) back.first() else consentFlow!!.requireViewById<View>(button)).performClick()
                // Until the next screen is on show, or the flow has ended
                val end = System.currentTimeMillis() + 2000
                while (consentFlow != null && showConsentScreen().let { it == null || it == consentScreen } && System.currentTimeMillis() < end) settle()
            }
        }
        Thread.sleep(300)
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        return "${engine.getConsentStep()} (region ${consent.regions.getRegion()} from ${consent.regions.getRegionSource()}, " +
            "consent required by region: ${engine.isConsentRequiredByRegion()}, Adjust on: ${Adjust.getDefaultInstance().isEnabled}, " +
            "Firebase on: ${firebase.isAnalyticsCollectionEnabled}, analytics consent: ${consent.consentStates.blockingFirst().consents})"
    }

    private val adapters = mutableMapOf<String, MediationAdapterBase>()

    /**
     * MaxSdk.adapter NAME [banner|mrec|interstitial|rewarded]: the MAX SDK's part with a network
     * adapter: it creates com.applovin.mediation.adapters.NAME by its name, starts it, loads an ad
     * and destroys it, printing what each listener hears; MaxSdk.destroy NAME destroys it again.
     */
    private fun maxSdk(methodName: String, args: List<String>): Any? {
        if (methodName == "destroy") return adapters.getValue(args[0]).run { onDestroy(); "destroyed: $destroyed" }
        val activity = game.get()
        val adapter = Class.forName("com.applovin.mediation.adapters.${args[0]}").getConstructor(AppLovinSdk::class.java)
            .newInstance(AppLovinSdk.getInstance(activity)) as MediationAdapterBase
        adapters[args[0]] = adapter
        println("  ${args[0]}: network ${adapter.adNetwork}")
        adapter.initialize(MaxAdapterInitializationParameters(Bundle()), activity) { status, _ -> println("  initialize -> $status") }
        val parameters = MaxAdapterResponseParameters(Bundle(), "placement-1")
        when (val format = args.getOrElse(1) { "banner" }) {
            "interstitial" -> adapter.loadInterstitialAd(parameters, activity) { println("  load interstitial -> failed: $it") }
            "rewarded" -> adapter.loadRewardedAd(parameters, activity) { println("  load rewarded -> failed: $it") }
            else -> adapter.loadAdViewAd(parameters, if (format == "mrec") MaxAdFormat.MREC else MaxAdFormat.BANNER, activity) {
                println("  load $format -> failed: $it")
            }
        }
        adapter.onDestroy()
        return "destroyed: ${adapter.destroyed}"
    }

    /**
     * LevelPlay.init [ACCOUNT_ID [N]]: LevelPlay's part with its custom InMobi network: it creates
     * the adapter by its name and asks it N times (1 unless given) to start, with a listener each,
     * before the main thread runs; each listener prints what it hears.
     */
    private fun levelPlay(args: List<String>): Any? {
        val adapter = Class.forName("com.ironsource.adapters.custom.levelplayinmobi.LevelPlayInMobiCustomAdapter")
            .getConstructor().newInstance() as BaseAdapter
        val data = AdData(mapOf<String, Any>("account_id" to args.getOrElse(0) { "" }))
        repeat(args.getOrNull(1)?.toInt() ?: 1) { i ->
            adapter.init(data, game.get(), object : NetworkInitializationListener {
                override fun onInitSuccess() = println("  listener ${i + 1}: onInitSuccess")
                override fun onInitFailed(errorCode: Int, errorMessage: String) =
                    println("  listener ${i + 1}: onInitFailed($errorCode, $errorMessage)")
            })
        }
        shadowOf(Looper.getMainLooper()).idle()
        return "InMobi account ${InMobiSdk.accountId}"
    }

    /**
     * Game.screen: what is laid out over the game's activity, below its content root: each view,
     * its place (left, top, right, bottom, px), its text and colour.
     */
    private fun screen(): String {
        val root = game.get().requireViewById<ViewGroup>(android.R.id.content)
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.right, root.bottom)
        shadowOf(Looper.getMainLooper()).idle()
        fun describe(view: View, depth: Int): String {
            val place = IntArray(2).also(view::getLocationInWindow)
            val text = (view as? TextView)?.let { " \"${it.text}\"" }.orEmpty()
            val colour = (view.background as? ColorDrawable)?.let { " #%06X".format(it.color and 0xFFFFFF) }.orEmpty()
            val line = "\n${"  ".repeat(depth)}${view.javaClass.simpleName} (${place[0]}, ${place[1]}, ${place[0] + view.width}, ${place[1] + view.height})$text$colour" +
                if (view.isClickable && view !is TextView) " clickable" else ""
            return line + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), depth + 1) } }.orEmpty())
        }
        return "content ${root.width}x${root.height}" + (0 until root.childCount).joinToString("") { describe(root.getChildAt(it), 1) }
    }

    private fun show(result: Any?): String = if (result is Array<*>) result.contentToString() else result.toString()

    /** Lets background work post its messages, then runs what waits on the main thread. */
    private fun settle() {
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        startActivities()
        printConsentScreen()
        finishActivities()
    }

    /**
     * As Android does with a started activity that finished: it pauses, the activity under it
     * resumes (the game's, under the last one), and it stops and is destroyed.
     */
    private fun finishActivities() {
        for (controller in started.filter { it.get().isFinishing }) {
            val top = controller == started.last()
            started -= controller
            if (top) {
                controller.pause()
                (started.lastOrNull() ?: game).resume()
            }
            controller.stop().destroy()
        }
    }

    /** Prints the consent flow's screen when another is on show, and the flow's end. */
    private fun printConsentScreen() {
        val activity = consentFlow ?: return
        if (activity.isFinishing) {
            println("  ConsentActivity finished")
            consentFlow = null
            consentScreen = null
            return
        }
        val screen = showConsentScreen()
        if (screen != null && screen != consentScreen) {
            consentScreen = screen
            println("  screen $screen")
        }
    }

    /** The texts and the buttons shown by the consent flow's screen; its links' targets in braces. */
    private fun showConsentScreen(): String? {
        val activity = consentFlow ?: return null
        when (val screen = activity.supportFragmentManager.findFragmentById(R.id.content)) {
            is AdPrefsFragment -> return if (screen.viewModel.items.isEmpty()) null else "\"${screen.requireView().requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title}\" purposes " +
                screen.viewModel.items.filterIsInstance<PurposeItemData>().joinToString(" ") { "${it.purposeData.id}:${if (it.isSelected) "on" else "off"}" } +
                " [${activity.requireViewById<TextView>(R.id.saveAndExit).text}] [${activity.requireViewById<TextView>(R.id.acceptAllAndExit).text}]"
            is BrowserFragment, is PrivacySettingsFragment -> {
                val view = screen.requireView()
                val title = view.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title
                val error = view.findViewById<View>(R.id.errorContent)
                if (error?.visibility == View.VISIBLE) {
                    return "\"$title\" error \"${view.requireViewById<TextView>(R.id.errorMessage).text}\" [${view.requireViewById<TextView>(R.id.retryAction).text}]"
                }
                // null while the page loads
                return view.requireViewById<WebView>(R.id.webview).title?.let { "\"$title\" page \"$it\"" }
            }
        }
        val texts = listOf(R.id.label, R.id.message, R.id.subtitle).mapNotNull { activity.findViewById<TextView>(it) }
            .filter { it.visibility == View.VISIBLE }
            .map { view ->
                val links = (view.text as? Spanned)?.let { text ->
                    text.getSpans(0, text.length, ClickableSpan::class.java).joinToString("") { " {${text.subSequence(text.getSpanStart(it), text.getSpanEnd(it))}}" }
                }.orEmpty()
                "\"${view.text}\"$links"
            }
        if (texts.isEmpty()) return null
        val buttons = listOf(R.id.confirmButton, R.id.cancelButton).mapNotNull { activity.findViewById<TextView>(it) }
            .filter { it.visibility == View.VISIBLE }.joinToString(" ") { "[${it.text}]" }
        return "${texts.joinToString(" ")} $buttons"
    }

    /** Starts the activities that the program asked for, as Android does, and prints their dialogs. */
    private fun startActivities() {
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
            val component = intent.component
            if (component == null) {
                println("Android starts $intent")
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val type = runCatching { Class.forName(component.className) as Class<Activity> }.getOrNull()
            if (type == null) {
                println("Android starts ${component.className} (not in the build) ${intent.extras}")
                continue
            }
            // The activity on top, the game's at first, pauses under the new one
            (started.lastOrNull() ?: game).pause()
            val activity = Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
            println("Android starts ${type.simpleName}")
            if (activity is AppCompatActivity && type.simpleName == "ConsentActivity") consentFlow = activity
            val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: continue
            val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text
            val message = dialog.findViewById<TextView>(android.R.id.message)?.text
            val buttons = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)
                .joinToString(" ") { "[${dialog.getButton(it).text}]" }
            println("  dialog \"$title\": \"$message\" $buttons")
        }
    }

    companion object {
        private val CALL = Regex("([A-Za-z]+Plugin|MessageBridge|Game|PlayStore|ConfigServer|ConfigService|Fcm|RateDialog|Analytics|Ets|EtsServer|Battery|Consent|MaxSdk|LevelPlay|Ad|ConsentServer)\\.[A-Za-z]+")
        private val PLUGINS = mapOf(
            "UnityPlugin" to "com.lorrafen.modules.unity.UnityPlugin",
            "ConfigPlugin" to "com.lorrafen.config.unity.ConfigPlugin",
            "LifecyclePlugin" to "com.lorrafen.lifecycle.unity.LifecyclePlugin",
            "IdentificationPlugin" to "com.lorrafen.identification.unity.IdentificationPlugin",
            "AppUpdatePlugin" to "com.lorrafen.appupdate.unity.AppUpdatePlugin",
            "StabilityPlugin" to "com.lorrafen.stability.unity.StabilityPlugin",
            "RateDialogPlugin" to "com.lorrafen.rate.unity.RateDialogPlugin",
            "AdsPlugin" to "com.lorrafen.ads.unity.AdsPlugin",
            "ConsentPlugin" to "com.lorrafen.consent2.unity.ConsentPlugin",
            "LanviTecPlugin" to "com.lorrafen.lanvitec.unity.LanviTecPlugin"
        )
        // The sandbox loads this class anew, so the command line comes through a property.
        private val calls: List<String>
            get() = System.getProperty("example.calls").orEmpty().split('\u0000').filter { it.isNotEmpty() }

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("example.calls", args.joinToString("\u0000"))
            val result = JUnitCore.runClasses(GameExample::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
