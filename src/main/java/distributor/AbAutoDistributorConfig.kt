package distributor

/**
 * The config's ab-test section (AbAutoDistributorDeserializer): the timeout in seconds and each
 * test's value by the test's name.
 */
data class AbAutoDistributorConfig(val timeout: Long, val tests: Map<String, Any?>)
