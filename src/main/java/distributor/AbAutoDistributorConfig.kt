package distributor

import com.google.gson.annotations.JsonAdapter
import com.lorrafen.abtest.autodistributor.config.AbAutoDistributorDeserializer

/**
 * The config's ab-test section (AbAutoDistributorDeserializer): the timeout in seconds and each
 * test's value by the test's name.
 */
@JsonAdapter(AbAutoDistributorDeserializer::class)
data class AbAutoDistributorConfig(val timeout: Long, val tests: Map<String, Any?>)
