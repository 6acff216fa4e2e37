package module

import android.content.Context

/**
 * A module of the program, created by ModuleStarter with the application context and what the
 * modules share.
 */
open class ModuleBase(@JvmField val context: Context, @JvmField val dependencies: ModuleDependencies)
