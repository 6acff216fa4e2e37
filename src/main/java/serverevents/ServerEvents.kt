package serverevents

/**
 * The events server's answer, `{"events":[{"name":..,"params":{..},"target":..}]}`, as Gson reads
 * it: any part may be missing.
 */
class ServerEvents(val events: List<ServerEvent>?) {

    class ServerEvent(val name: String?, val params: Map<String, Any?>?, val target: String?)
}
