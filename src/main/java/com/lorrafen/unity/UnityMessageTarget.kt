package com.lorrafen.unity

/** Where a message to the game's scripts goes: the receiving game object and its method. */
class UnityMessageTarget(@JvmField val objectName: String, @JvmField val methodName: String)
