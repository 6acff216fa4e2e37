package app.action

/** An ad that the program loaded, of any kind: core.Ad, under the name some callers use. */
typealias Ad = core.Ad
