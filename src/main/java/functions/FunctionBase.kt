package functions

/** OneArgFunction under the name that com.adjust.sdk.ConsumerDispatcher takes. */
interface FunctionBase : OneArgFunction
