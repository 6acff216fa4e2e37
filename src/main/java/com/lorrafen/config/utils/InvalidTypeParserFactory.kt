/*
 * Acts as a Gson TypeAdapterFactory that wraps each adapter it is asked for, so a value that fails
 * to parse becomes null instead of aborting the parse. On failure the wrapper sends an
 * ad_config_failed event through a lazily built reporter, logs a warning when config logging is
 * on, and skips the remaining value. Writing goes straight to the delegate.
 */
package com.lorrafen.config.utils

import com.lorrafen.analytics.event.Event
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import configlog.ConfigLog
import java.io.IOException
import java.util.logging.Level

/**
 * Catches errors on config parsing.
 */
internal class InvalidTypeParserFactory : TypeAdapterFactory {

    private val reporter by lazy { ConfigErrorReporter() }

    /**
     * getDelegateAdapter skips this factory, so the wrapper delegates to the next adapter Gson
     * would choose rather than to another wrapper.
     */
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T> {
        return ErrorTolerantTypeAdapter(
            gson.getDelegateAdapter(this, type),
            this
        )
    }

    /**
     * Parses object field to [T]. Consumes errors and returns `null` if parsing failed.
     */
    private class ErrorTolerantTypeAdapter<T>(
        private val delegate: TypeAdapter<T>,
        private val factory: InvalidTypeParserFactory
    ) : TypeAdapter<T>() {

        @Throws(IOException::class)
        override fun read(input: JsonReader): T? {
            // Any Throwable from the delegate, including a type mismatch at the first token, is
            // turned into a null result.
            return try {
                delegate.read(input)
            } catch (error: Throwable) {
                val reporter = factory.reporter
                val message = error.message
                val builder = Event.Builder("ad_config_failed")
                // Passes the error message, or "unknown" when it has none, together with "issue".
                builder.param(message ?: "unknown", "issue")
                builder.build().send(reporter.analytics)
                val log = ConfigLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.WARNING, "Consuming error on config parsing: ${error.message}")
                }
                // Advances past the unread value so the enclosing parse can go on with the next
                // field.
                skipValue(input)
                null
            }
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter?, value: T?) {
            delegate.write(out, value)
        }

        private companion object {

            /**
             * Consume unprocessed field value.
             */
            @Throws(IOException::class)
            private fun skipValue(input: JsonReader) {
                // Does nothing when the current array or object has no more elements.
                if (input.hasNext()) {
                    val next = input.peek()
                    if (next == JsonToken.STRING) {
                        input.nextString()
                    } else if (next == JsonToken.BEGIN_ARRAY) {
                        // Containers are drained recursively: skipping [1,[2]] opens the outer
                        // array, reads 1, then recurses into [2].
                        input.beginArray()
                        while (input.hasNext()) skipValue(input)
                        input.endArray()
                    } else if (next == JsonToken.BEGIN_OBJECT) {
                        input.beginObject()
                        // Each pass meets a NAME token, and that branch reads the name and then
                        // its value.
                        while (input.hasNext()) skipValue(input)
                        input.endObject()
                    } else if (next == JsonToken.END_ARRAY) {
                        input.endArray()
                    } else if (next == JsonToken.END_OBJECT) {
                        input.endObject()
                    } else if (next == JsonToken.NUMBER) {
                        // Numbers are read as strings, so integer and decimal forms are consumed
                        // alike.
                        input.nextString()
                    } else if (next == JsonToken.BOOLEAN) {
                        input.nextBoolean()
                    } else if (next == JsonToken.NAME) {
                        input.nextName()
                        skipValue(input)
                    } else if (next == JsonToken.NULL) {
                        input.nextNull()
                    }
                }
            }
        }
    }
}
