package com.lorrafen.abtest.autodistributor.config

import com.google.gson.Gson
import com.google.gson.JsonElement

/** The element as a plain value: a string, number (Double), boolean, list, map or null. */
internal fun JsonElement.toPlainValue(): Any? = Gson().fromJson(this, Any::class.java)
