package staging

/**
 * The program's start stages. Modules queue work into [beforeStart] while ModuleStarter creates
 * them; ModuleStarter runs the stage once every module exists.
 */
object Staging {

    @JvmField
    val beforeStart = Stage("beforeStart")
}
