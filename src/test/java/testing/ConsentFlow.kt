package testing

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.unity.ConsentPlugin
import com.lorrafen.sudoku.match.R

import consent2.ConsentManager

import consentserver.ConsentServer

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import region.RegionInfo
import region.RegionSource

/**
 * Starts the program with the consent server's stand-in [server] (in its region), the game's
 * activity, and waits for the region and the vendor list.
 */
fun startConsent(server: ConsentServer): ConsentManager {
    System.setProperty(RegionInfo.URL_PROPERTY, "http://localhost:${server.port()}")
    startProgram()
    Robolectric.buildActivity(Activity::class.java).setup()
    return ConsentManager.getInstance().also { consent ->
        waitFor { consent.regions.getRegionSource() == RegionSource.SERVER && consent.vendorLists.vendorsCountFlow.isCompleted }
    }
}

/** The game opens the consent flow in [mode]; Android starts the activity it asked for. */
internal fun showConsent(mode: String): ConsentActivity {
    ConsentPlugin.ShowConsent(mode)
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get().also { idleMain() }
}

/** The screen of the consent flow on show. */
internal val ConsentActivity.screen: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.content)

/** The user taps the link [text] of the consent screen's subtitle. */
internal fun ConsentActivity.clickLink(text: String) {
    val subtitle = requireViewById<TextView>(R.id.subtitle)
    val spanned = subtitle.text as Spanned
    spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
        .first { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == text }.onClick(subtitle)
    idleMain()
}
