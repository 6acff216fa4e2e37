package xv

import io.reactivex.SingleSource

import kotlinx.coroutines.rx2.await

/** kotlinx-coroutines-rx2's await under the name the program calls. */
object c_2 {

    suspend fun <T> b(source: SingleSource<T>): T = source.await()
}
