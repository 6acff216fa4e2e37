package un

import com.google.gson.internal.ObjectConstructor

/** Gson's ObjectConstructor, under the name its implementations use. */
typealias l_2 = ObjectConstructor<Any?>
