package com.meltarix.portal.android.lib.mobilecontext

import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MobileContextParserTest {

    private val json = """{
        "restfsBaseUri": "https://files.example/restfs/",
        "restfsAtHint": "restfs",
        "mobsiBaseUri": "https://mobsi.example/",
        "mobsiAtHint": "mobsi",
        "onboardingFlavor": "SOMETHING_NEW",
        "notKnownHere": 1,
        "at-scopes": {"restfs": "cloud.restfs", "mobsi": "cloud.mobsi"}
    }"""

    @Test
    fun theServiceMapAndItsScopesAreRead() {
        val parser = MobileContextParser()
        val context = parser.parse(json)!!
        val scopes = parser.parseScopes(json)

        assertEquals("https://files.example/restfs/", context.restFsBaseUri)
        assertEquals("https://mobsi.example/", context.mobsiBaseUri)
        assertEquals(OnboardingFlavor.UNKNOWN, context.onboardingFlavor)
        assertEquals(2, scopes.amountOfScopes)
        assertEquals("cloud.restfs", scopes.resolveScope(context.restFsAtHint))
        assertEquals("cloud.mobsi", scopes.resolveScope(context.mobsiAtHint))
        assertNull(scopes.resolveScope(context.tracoAtHint))
    }
}
