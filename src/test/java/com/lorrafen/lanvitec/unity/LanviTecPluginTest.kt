package com.lorrafen.lanvitec.unity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import testing.startProgramWithConfig

/** The cross-promo campaign that the game is given to show at a placement. */
@RunWith(RobolectricTestRunner::class)
class LanviTecPluginTest {

    private fun start(campaigns: String) {
        val config = RuntimeEnvironment.getApplication().assets.open("config").bufferedReader().use { it.readText() }
        startProgramWithConfig(config.replace(Regex("\"ads\":\\{"), "\"ads\":{\"crossPromo\":{\"campaigns\":$campaigns},"))
    }

    /** The campaigns chosen at [placement], each shown once, [times] times over. */
    private fun shown(placement: String, times: Int): List<String?> = (1..times).map {
        LanviTecPlugin.SelectCampaign(placement).also { LanviTecPlugin.CampaignShown(placement) }
    }

    @Test
    fun theChoiceGoesByWeightAmongTheCampaignsOfThePlacementAndSkipsOneAtItsImpressionCap() {
        start("""[{"id":"a","weight":3,"tags":["menu"]},{"id":"b","weight":1,"tags":["menu","end"]},
            {"id":"zero","weight":0,"tags":["menu"]},{"id":"c","weight":5,"impressionCap":2,"tags":["end"]}]""")

        // The choice stays until the campaign is shown.
        assertEquals(LanviTecPlugin.SelectCampaign("menu"), LanviTecPlugin.SelectCampaign("menu"))
        val picks = shown("menu", 2000).groupingBy { it }.eachCount()
        // 3 to 1; a campaign of weight 0, or of another placement, never.
        assertEquals(setOf("a", "b"), picks.keys)
        assertTrue(picks.toString(), picks.getValue("a") in 1350..1650)

        // Once shown twice, "c" is at its cap: only "b" is left at the end of a level.
        val end = shown("end", 60)
        assertEquals(2, end.count { it == "c" })
        assertEquals(List(10) { "b" }, end.takeLast(10))
    }
}
