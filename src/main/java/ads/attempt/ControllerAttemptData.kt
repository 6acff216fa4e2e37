package ads.attempt

/**
 * One load attempt of an ad controller, as the ads' analytics write it (ServiceFactory's kind 1
 * builds the Gson that does). Nothing creates one yet.
 */
class ControllerAttemptData(val controller: String, val attempt: Int)
