package app.action

/** An ad that the program loaded, of any kind. */
interface Ad
