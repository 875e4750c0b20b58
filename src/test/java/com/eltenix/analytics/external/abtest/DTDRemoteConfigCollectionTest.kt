/*
 * Checks that reading a key the collection never received yields an empty-string value from the
 * Empty source, even while another key is set.
 */
package com.eltenix.analytics.external.abtest

import org.junit.Assert.assertEquals
import org.junit.Test

class DTDRemoteConfigCollectionTest {
    @Test
    fun missingKeyGivesAnEmptyValue() {
        val config = DTDRemoteConfigCollection()
        config.set("present", DTDRemoteConfigValue("1", DTDRemoteConfigSource.Empty))
        assertEquals(DTDRemoteConfigValue("", DTDRemoteConfigSource.Empty), config["missing"])
    }
}
