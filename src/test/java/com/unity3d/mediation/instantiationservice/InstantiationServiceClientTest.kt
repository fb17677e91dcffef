/*
 * Runs InstantiationServiceClient.fetchConfiguration against a local JDK HttpServer whose status
 * and answer each test sets, and checks the saved path and body by parsing the body as a
 * ConfigurationRequest. One RetryStateStore and one AdvertisingIdProvider live for the whole test,
 * so back-off state and the advertising id can be seeded and inspected between fetches. The server
 * starts before each test and stops after it.
 */
package com.unity3d.mediation.instantiationservice

import com.sun.net.httpserver.HttpServer
import com.unity3d.mediation.RetryStateStore
import com.unity3d.mediation.ServiceType
import com.unity3d.mediation.ServiceUrlProvider
import com.unity3d.mediation.deviceinfo.ConnectionType
import com.unity3d.mediation.deviceinfo.DeviceInfo
import com.unity3d.mediation.deviceinfo.DeviceType
import com.unity3d.mediation.gameinfo.GameInfoProvider
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.ConfigurationRequest
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw
import com.unity3d.mediation.tracking.NetworkClient
import com.unity3d.mediation.tracking.TrackingEventLogger
import com.unity3d.mediation.utilities.AdvertisingIdProvider
import java.io.IOException
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InstantiationServiceClientTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * A getter, so it reads the port the server bound when asked for port 0.
     */
    private val baseUrl get() = "http://127.0.0.1:${server.address.port}"
    private var status = 200
    private var answer = ByteArray(0)
    private var path: String? = null
    private var body = ByteArray(0)
    private val store = RetryStateStore()
    private val ids = AdvertisingIdProvider()

    @Before
    fun start() {
        // Saves the path and the whole request body, then answers with status and answer; -1 tells
        // the JDK server there is no response body, since 0 would mean chunked.
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            body = exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(status, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Builds a fresh client per call from fixed values, sharing only store and ids, and asks for
     * unit-1's configuration with one adapter entry, GDPR given and CCPA denied.
     */
    private fun fetch(ifaLocked: Boolean = false) = InstantiationServiceClient(
        GameInfoProvider("game-1", GameInfoProvider.InstallationId("install-1"), "2.0"),
        ServiceUrlProvider(mapOf(ServiceType.INSTANTIATION to baseUrl)),
        NetworkClient(),
        SessionInfo(SessionInfo.Session("session-1")),
        TrackingEventLogger(),
        ids,
        DeviceInfo(RuntimeEnvironment.getApplication(), "Acme", "A1", 35, "15", ConnectionType.WIFI, 1920, 1080, DeviceType.PHONE),
        store
    ).fetchConfiguration(
        "unit-1", "com.example",
        arrayListOf(AdapterConfigEntry("net", "1.0", "2.0", mapOf("k" to "v"), "tok")),
        mapOf(PrivacyLaw.GDPR to ConsentStatus.GIVEN, PrivacyLaw.CCPA to ConsentStatus.DENIED),
        ifaLocked
    )

    @Test
    fun postsTheConfigurationRequest() {
        // Set before fetch, so the id reaches the request.
        ids.advertisingId.set("ifa-1")
        fetch()

        assertEquals("/v1/waterfall", path)
        val request = ConfigurationRequest.parseFrom(body)
        // sdkVersion 1.1.0 is not among the inputs, so it comes from the client itself.
        assertEquals(listOf("game-1", "2.0", "session-1", "1.1.0", "unit-1", "com.example", "install-1"),
            with(request) { listOf(appId, appVersion, sessionId, sdkVersion, adUnitId, bundleId, installationId) })
        assertEquals(Enums.Platform.ANDROID, request.platform)
        val consent = request.privacyInformation.lawConsent
        // GIVEN maps to GIVEN, DENIED to REFUSED, and PIPL, never passed, stays UNKNOWN.
        assertEquals(Enums.PermissionStatus.PERMISSION_STATUS_GIVEN, consent.gdpr)
        assertEquals(Enums.PermissionStatus.PERMISSION_STATUS_REFUSED, consent.ccpa)
        assertEquals(Enums.PermissionStatus.PERMISSION_STATUS_UNKNOWN, consent.piplPersonalization)
        assertEquals("ifa-1", request.privacyInformation.ifa)
        with(request.deviceInformation) {
            // apiLevel travels as text, so 35 is compared as "35".
            assertEquals(listOf("Acme", "A1", "35", "15"), listOf(make, model, apiLevel, osVersion))
            assertEquals(Enums.NetworkType.NETWORK_TYPE_WIFI, networkType)
            // displayHeightPx takes the first of the two size arguments, 1920.
            assertEquals(1920L, displayHeightPx)
            assertEquals(Enums.DeviceType.DEVICE_TYPE_PHONE, deviceType)
        }
        val adapter = request.adapterConfigsList.single()
        assertEquals(listOf("net", "1.0", "2.0", "tok"),
            listOf(adapter.adnetworkName, adapter.adNetworkSdkVersion, adapter.adNetworkAdapterVersion, adapter.token))
        assertEquals(mapOf("k" to "v"), adapter.extraMap)

        // With ifaLocked the request's ifa is empty even though ids still holds ifa-1.
        fetch(ifaLocked = true)
        assertEquals("", ConfigurationRequest.parseFrom(body).privacyInformation.ifa)
    }

    @Test
    fun notFoundBacksOffAndSuccessClearsIt() {
        // Retry states are keyed by the ad unit id joined directly to baseUrl.
        val key = "unit-1$baseUrl"
        status = 404
        answer = "missing".toByteArray()
        // A 404 throws IOException and records a state whose first value is 1.
        assertThrows(IOException::class.java) { fetch() }
        assertEquals(1, store.retryStates[key]!!.first)

        // Seeds a state by hand; the successful fetch below must remove the key.
        store.retryStates[key] = Pair(1, 0L)
        status = 200
        // An empty answer is a valid all-default protobuf message, so this 200 parses and counts
        // as success.
        answer = ByteArray(0)
        fetch()
        assertNull(store.retryStates[key])
    }

    @Test
    fun failuresEndInIOException() {
        status = 500
        answer = "boom".toByteArray()
        // A 500 also ends in IOException, with a message naming the URL, status and body, but
        // unlike the 404 it leaves the store empty.
        val error = assertThrows(IOException::class.java) { fetch() }
        assertTrue(error.message!!.startsWith("Request to $baseUrl/v1/waterfall failed due to "))
        assertTrue(error.message!!.contains("http status code 500 and server response: boom"))
        assertTrue(store.retryStates.isEmpty())

        status = 200
        answer = byteArrayOf(0x0A, 0x05)
        // A 200 whose body fails to parse ends in IOException too, with a message naming
        // InvalidProtocolBufferException.
        val parseError = assertThrows(IOException::class.java) { fetch() }
        assertTrue(parseError.message!!.contains("InvalidProtocolBufferException"))
    }
}
