package identity

/** Updates the user's identity (CallbackInvoker's kind 4). */
interface IdentityController {
    fun update()
}
