/*
 * Combines four callback interfaces in one stateless class, where each override is a one-line
 * forward or returns a constant. Static helpers cover hashing, log text and string building.
 */
package androidx.compose.foundation

import android.os.Bundle
import android.text.Editable

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.internal.ads.zzdo
import com.google.android.material.textfield.TextInputLayout

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable

import st.ErrorHandler

import vj.UnitValue

class ExpiryCallbackHandler : Bundleable.Creator<Bundleable>, TextInputLayout.LengthCounter, Executable<Any>,
    ErrorHandler {

    //LengthCounter

    override fun countLength(s: Editable): Int {
        return TextInputLayout.a(s)
    }

    //Executable

    override fun execute(it: Any) {
        (it as AdProcessCallback).processExpired()
    }

    //Bundleable.Creator

    override fun fromBundle(bundle: Bundle): Bundleable {
        return MediaItem.RequestMetadata.a(bundle)
    }

    //ErrorHandler

    override fun apply(t: Any): Any {
        // The argument is ignored, and every error maps to the same UnitValue.INSTANCE.
        return UnitValue.INSTANCE
    }


    companion object {
        /**
         * Boolean.hashCode gives 1231 for true and 1237 for false. So someInt 10, k 31 and true
         * give (1231 + 10) * 31 = 38471; larger products wrap on Int overflow.
         */
        @JvmStatic
        fun combineHash(someInt: Int, k: Int, lastSuperCall: Boolean): Int =
            (java.lang.Boolean.hashCode(lastSuperCall) + someInt) * k

        @JvmStatic
        fun formatIntegerSuffix(sb: StringBuilder, intValue: Int?, keyName: String): String {
            // A null intValue is written as the text null, so null with keyName "px" adds "nullpx"
            // to the buffer.
            sb.append(intValue)
            return sb.append(keyName).toString()
        }

        @JvmStatic
        fun logError(mode: Int, str: String, kClassSimpleName: String){
            // The message is str followed by mode, so "bad mode " and 3 give "bad mode 3";
            // kClassSimpleName is passed as the first argument.
            zzdo.zzf(kClassSimpleName, StringBuilder(str).append(mode).toString())
        }

        @JvmStatic
        fun appendParts(builder: StringBuilder,
            part1: String, part2: String, part3: String, part4: String) {
            // The parts are added in argument order with no separators; the builder is changed in
            // place and nothing is returned.
            builder.append(part1)
            builder.append(part2)
            builder.append(part3)
            builder.append(part4)
        }
    }
}
