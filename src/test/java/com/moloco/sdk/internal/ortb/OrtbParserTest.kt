/*
 * Checks the bid response parser: the AUCTION_PRICE macro in adm and nurl is replaced by the bid's
 * price, and malformed JSON yields a Failure instead of throwing.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ParseResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OrtbParserTest {

    @Test
    fun replacesThePriceMacroInAdmAndNurl() {
        // ${'$'} writes a literal dollar sign in the raw string, so the JSON holds the macro;
        // price 1.5 replaces it as "1.5".
        val json = """{"id":"r1","seatbid":[{"bid":[{"adm":"<img src='x?p=${'$'}{AUCTION_PRICE}'>","price":1.5,
            "nurl":"https://win?p=${'$'}{AUCTION_PRICE}"}]}]}"""

        val result = runBlocking { ortbParser.parseBidResponse(json) }

        val bid = (result as ParseResult.Success).value.seatBids.single().bids.single()
        assertEquals("<img src='x?p=1.5'>", bid.adm)
        assertEquals("https://win?p=1.5", bid.nurl)
    }

    @Test
    fun malformedJsonIsAFailure() {
        val result = runBlocking { ortbParser.parseBidResponse("""{"seatbid":[{"bid":[""") }

        assertTrue(result is ParseResult.Failure)
    }
}
