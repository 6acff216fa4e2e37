package com.lorrafen.stability.unity

import android.os.Environment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

import testing.startProgram

@RunWith(RobolectricTestRunner::class)
class StabilityPluginTest {

    @Test
    fun freeDiskBytesAreTheAvailableBytesStatFsReportsForTheDataDirectory() {
        startProgram()
        // 1000 blocks, 300 free, 250 available to the app
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250)
        assertEquals(250L * ShadowStatFs.BLOCK_SIZE, StabilityPlugin.GetAvailableDiskMemoryBytes())
    }
}
