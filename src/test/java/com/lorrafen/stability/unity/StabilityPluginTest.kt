/*
 * Checks two stability functions after program start. Free disk bytes are read from StatFs for the
 * data directory. An RxJava error raised after its stream is disposed reaches the program's global
 * Rx error handler, which logs it under the RxErrors tag.
 */
package com.lorrafen.stability.unity

import android.os.Environment

import io.reactivex.Single
import io.reactivex.SingleEmitter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

import testing.AnalyticsEvents
import testing.startProgram

@RunWith(RobolectricTestRunner::class)
class StabilityPluginTest {

    @Test
    fun freeDiskBytesAreTheAvailableBytesStatFsReportsForTheDataDirectory() {
        startProgram()
        // 1000 blocks, 300 free, 250 available to the app
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250)
        // The result is the available blocks times the block size, not the free blocks: 250 ×
        // BLOCK_SIZE.
        assertEquals(250L * ShadowStatFs.BLOCK_SIZE, StabilityPlugin.GetAvailableDiskMemoryBytes())
    }

    @Test
    fun anErrorAfterItsStreamIsDisposedGoesToTheProgramsRxErrorHandlerWhichLogsIt() {
        startProgram()
        val log = AnalyticsEvents("com.lorrafen.stability.RxErrors")
        log.start()
        try {
            lateinit var emitter: SingleEmitter<Int>
            // Disposing right after subscribe leaves the emitter with no downstream, so RxJava
            // sends the later onError to the global error handler instead of the error consumer.
            Single.create<Int> { emitter = it }.subscribe({}, {}).dispose()
            emitter.onError(IllegalStateException("late"))
        } finally {
            log.stop()
        }
        assertEquals(listOf("late"), log.events)
    }
}
