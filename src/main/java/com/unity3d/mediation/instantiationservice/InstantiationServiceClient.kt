/*
 * Builds protobuf requests for the instantiation service's initialize and waterfall endpoints,
 * posts them through NetworkClient and parses the protobuf replies. Both calls turn the per-law
 * consent map into LawConsent fields through toPermissionStatus and add the game id, session id
 * and installation id. fetchConfiguration also gathers device, locale, platform, advertising id
 * and adapter data. Before posting, it waits out a backoff held in the shared RetryStateStore:
 * each 404 raises the count and each success clears it. Both calls report HTTP and parse failures
 * to the EventTracker, then throw an IOException.
 */
package com.unity3d.mediation.instantiationservice

import android.content.res.Configuration
import android.icu.util.ULocale
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.webkit.WebSettings
import com.google.protobuf.InvalidProtocolBufferException
import com.unity3d.mediation.deviceinfo.ConnectionType
import com.unity3d.mediation.deviceinfo.DeviceInfo
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider
import com.unity3d.mediation.deviceinfo.DeviceInfoSnapshot
import com.unity3d.mediation.deviceinfo.DeviceType
import com.unity3d.mediation.deviceinfo.ScreenOrientation
import com.unity3d.mediation.exceptions.IllegalConfigurationException
import com.unity3d.mediation.gameinfo.GameInfoProvider
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Enums.DeviceOrientation
import com.unity3d.mediation.instantiationservice.v1.proto.Enums.NetworkType
import com.unity3d.mediation.instantiationservice.v1.proto.Enums.PermissionStatus
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.ConfigurationRequest
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.ConfigurationRequest.AdapterConfiguration
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.ConfigurationRequest.DeviceInformation
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.ConfigurationRequest.PlatformInformation
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.ConfigurationResponse
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.InitializationRequest
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.InitializationResponse
import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw
import com.unity3d.mediation.RetryStateStore
import com.unity3d.mediation.ServiceType
import com.unity3d.mediation.ServiceUrlProvider
import com.unity3d.mediation.tracking.EventTracker
import com.unity3d.mediation.tracking.NetworkClient
import com.unity3d.mediation.tracking.TrackingEventLogger
import com.unity3d.mediation.tracking.v2.proto.TrackingEventType
import com.unity3d.mediation.utilities.AdvertisingIdProvider
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import okhttp3.Response

/**
 * Holds no mutable state of its own; the only state shared between calls is the RetryStateStore
 * and the user agent cached on the DeviceInfo.
 */
internal class InstantiationServiceClient(
        private val gameInfo: GameInfoProvider,
        private val serviceUrlProvider: ServiceUrlProvider,
        private val httpClient: NetworkClient,
        private val sessionInfo: SessionInfo,
        private val eventTracker: EventTracker,
        private val advertisingIdProvider: AdvertisingIdProvider,
        private val deviceInfoProvider: DeviceInfoProvider,
        private val retryStateStore: RetryStateStore
) : InstantiationService {

    /**
     * A null status and every status other than DENIED or GIVEN both map to
     * PERMISSION_STATUS_UNKNOWN, so a law missing from the map is sent as unknown.
     */
    private fun toPermissionStatus(status: ConsentStatus?): PermissionStatus {
        return status?.let {
            when (it) {
                ConsentStatus.DENIED -> PermissionStatus.PERMISSION_STATUS_REFUSED
                ConsentStatus.GIVEN -> PermissionStatus.PERMISSION_STATUS_GIVEN
                else -> PermissionStatus.PERMISSION_STATUS_UNKNOWN
            }
        } ?: PermissionStatus.PERMISSION_STATUS_UNKNOWN
    }

    /**
     * Blocks the calling thread for any pending backoff and for the HTTP call. It returns the
     * parsed ConfigurationResponse, or throws IOException after reporting the failure.
     */
    override fun fetchConfiguration(
            adUnitId: String,
            bundleId: String?,
            adapterConfigUpdates: ArrayList<AdapterConfigEntry>?,
            privacyInformation: Map<PrivacyLaw, ConsentStatus>,
            ifaLocked: Boolean
    ): ConfigurationResponse {
        val url = StringBuilder()
        val gameId = gameInfo.gameId
        val installationId = gameInfo.installationId.installationId
        // The base URL also forms part of the retry key, so backoff is tracked separately for each
        // ad unit and service host pair.
        val baseUrl = serviceUrlProvider.serviceUrls[ServiceType.INSTANTIATION] ?: ""
        url.append(baseUrl).append("/").append("v1").append("/").append("waterfall")
        // The message already holds the full URL; each catch branch appends the caught exception
        // to it before the final throw.
        var errorMessage = "Request to $url failed due to "

        // NetworkSecurityPolicy exists only from API 23, so older devices always report cleartext
        // as permitted; on 23 and above, a null policy reports false.
        val platformInfo = PlatformInformation.newBuilder()
            .setAndroidInformation(
                PlatformInformation.AndroidInformation.newBuilder()
                    .setUsesClearTextTraffic(
                        if (Build.VERSION.SDK_INT >= 23) NetworkSecurityPolicy.getInstance()?.isCleartextTrafficPermitted
                                ?: false
                        else true
                    ).build()
            ).build()

        val request = ConfigurationRequest.newBuilder()
            .setAppId(gameId)
            .setAppVersion(gameInfo.bundleVersion)
            .setPlatform(Enums.Platform.ANDROID)
            .setSessionId(sessionInfo.session.id)
            .setSdkVersion("1.1.0")

        // Only these four laws are read from the map; any other entries are ignored.
        val ccpaStatus = privacyInformation[PrivacyLaw.CCPA]
        val gdprStatus = privacyInformation[PrivacyLaw.GDPR]
        val piplAdPersonalizationStatus = privacyInformation[PrivacyLaw.PIPL_AD_PERSONALIZATION]
        val piplDataTransportStatus = privacyInformation[PrivacyLaw.PIPL_DATA_TRANSPORT]

        val lawConsent = ConfigurationRequest.PrivacyInformation.LawConsent.newBuilder()
            .setCcpa(toPermissionStatus(ccpaStatus))
            .setGdpr(toPermissionStatus(gdprStatus))
            .setPiplPersonalization(toPermissionStatus(piplAdPersonalizationStatus))
            .setPiplSharingOutsideChina(toPermissionStatus(piplDataTransportStatus))
            .build()

        val privacyInformationBuilder = ConfigurationRequest.PrivacyInformation.newBuilder().setLawConsent(lawConsent)

        // The advertising id is sent only when the provider returns one and ifaLocked is false;
        // otherwise the ifa field stays unset.
        advertisingIdProvider.advertisingId.get()?.let {
            if (!ifaLocked) {
                privacyInformationBuilder.ifa = it
            }
        }

        request.privacyInformation = privacyInformationBuilder.build()

        request.adUnitId = adUnitId

        // The cast requires deviceInfoProvider to be a DeviceInfo instance. The user agent is
        // written back to it, so later requests skip the WebView lookup.
        val deviceInfoSource = deviceInfoProvider as DeviceInfo
        // The user agent is resolved lazily and cached on the device info.
        if (deviceInfoSource.userAgent.isEmpty()) {
            // WebSettings can throw a RuntimeException, for example when no WebView is available;
            // the JVM http.agent property is then used, and an empty string if that is null too.
            deviceInfoSource.userAgent = try {
                WebSettings.getDefaultUserAgent(deviceInfoSource.context) ?: ""
            } catch (e: RuntimeException) {
                System.getProperty("http.agent") ?: ""
            }
        }
        // ULocale is used only from API 24; an empty or null tag from it falls back to
        // java.util.Locale, so language is non-null after this step.
        var language: String? =
            if (Build.VERSION.SDK_INT >= 24) ULocale.getDefault()?.toLanguageTag() else null
        if (language.isNullOrEmpty()) {
            language = Locale.getDefault().toLanguageTag()
        }
        // Orientation is read fresh from the current resources configuration on each call rather
        // than cached; square and undefined values become OTHER.
        val screenOrientation = when (deviceInfoSource.context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ScreenOrientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.LANDSCAPE
            else -> ScreenOrientation.OTHER
        }
        val deviceInfo = DeviceInfoSnapshot(
            deviceInfoSource.make,
            deviceInfoSource.model,
            deviceInfoSource.apiLevel,
            deviceInfoSource.osVersion,
            deviceInfoSource.connectionType,
            deviceInfoSource.displayHeightPx,
            deviceInfoSource.displayWidthPx,
            deviceInfoSource.userAgent,
            language ?: "",
            deviceInfoSource.deviceType,
            screenOrientation
        )

        val protoDeviceInfo = DeviceInformation.newBuilder()
            .setMake(deviceInfo.make)
            .setModel(deviceInfo.model)
            .setApiLevel(deviceInfo.apiLevel.toString())
            .setOsVersion(deviceInfo.osVersion)
            .setNetworkType(
                when (deviceInfo.connectionType) {
                    ConnectionType.WIFI -> NetworkType.NETWORK_TYPE_WIFI
                    ConnectionType.CELLULAR -> NetworkType.NETWORK_TYPE_CELLULAR
                    else -> NetworkType.NETWORK_TYPE_UNKNOWN
                }
            )
            .setDisplayHeightPx(deviceInfo.displayHeightPx.toLong())
            .setDisplayWidthPx(deviceInfo.displayWidthPx.toLong())
            .setUserAgent(deviceInfo.userAgent)
            .setLanguage(deviceInfo.language)
            .setDeviceType(
                when (deviceInfo.deviceType) {
                    DeviceType.PHONE -> Enums.DeviceType.DEVICE_TYPE_PHONE
                    DeviceType.TABLET -> Enums.DeviceType.DEVICE_TYPE_TABLET
                    DeviceType.TV -> Enums.DeviceType.DEVICE_TYPE_TV
                    else -> Enums.DeviceType.DEVICE_TYPE_UNKNOWN
                }
            )
            .setDeviceOrientation(
                when (deviceInfo.screenOrientation) {
                    ScreenOrientation.LANDSCAPE -> DeviceOrientation.LANDSCAPE
                    ScreenOrientation.PORTRAIT -> DeviceOrientation.PORTRAIT
                    else -> DeviceOrientation.UNKNOWN_ORIENTATION
                }
            )
            .build()

        request.deviceInformation = protoDeviceInfo
        request.platformInformation = platformInfo
        // An empty bundle id is treated like null and leaves the proto field unset.
        if (!bundleId.isNullOrEmpty()) {
            request.bundleId = bundleId
        }

        // Each AdapterConfigEntry becomes one AdapterConfiguration in the same order. A null list
        // adds none, and an empty list also adds none.
        if (null != adapterConfigUpdates) {
            val protoAdapterInfoList =
                ArrayList<AdapterConfiguration>().apply {
                    for (adapterInfo in adapterConfigUpdates) {
                        add(
                            AdapterConfiguration.newBuilder()
                                .setAdnetworkName(adapterInfo.adNetworkName)
                                .setAdNetworkSdkVersion(adapterInfo.adNetworkSdkVersion)
                                .setAdNetworkAdapterVersion(adapterInfo.adNetworkAdapterVersion)
                                .putAllExtra(adapterInfo.extra)
                                .setToken(adapterInfo.token)
                                .build()
                        )
                    }
                }
            request.addAllAdapterConfigs(protoAdapterInfoList)
        }

        installationId?.let {
            request.installationId = it
        }

        val desiredRequest = request.build()
        val retryKey = adUnitId + baseUrl

        val baseRetryDelay: Long
        // The lock covers only reading the retry state and computing the delay; the sleep below
        // runs outside it, so other ad units are not held up by this wait.
        synchronized(retryStateStore) {
            val retryState = retryStateStore.retryStates[retryKey]
            baseRetryDelay =
                if (retryState == null) {
                    0
                } else {
                    // retryState.first is used as the exponent and retryState.second as a
                    // wall-clock millisecond time. For example, first = 3 gives 8 s = 8000 ms; if
                    // 2500 ms have passed since second, the wait is 5500 ms. A first of 5 or more
                    // gives 32 s or more, which is capped at 30 s. Once the window has passed,
                    // max() yields 0.
                    val delaySeconds =
                        2.0.pow(retryState.first).toLong() // hand wavey exponential backoff.
                    val backoff = Math.min(delaySeconds, 30L) // maximum 30 sec
                    val backoffWaitTimeMs = TimeUnit.SECONDS.toMillis(backoff)
                    val elapsedWaitTimeSinceLastOperationMs =
                        System.currentTimeMillis() - retryState.second
                    Math.max(0L, backoffWaitTimeMs - elapsedWaitTimeSinceLastOperationMs)
                }
        }

        // Wait for the baseRetryDelay.
        var response: Response? = null
        try {
            if (baseRetryDelay > 0) {
                Logger.info("Load for $adUnitId has been queued with a $baseRetryDelay ms delay.")
            }
            // A delay of 0 returns at once; an interrupt during the sleep is handled by the
            // InterruptedException branch.
            Thread.sleep(baseRetryDelay)

            val byteArrayRequest = desiredRequest.toByteArray()
            response = httpClient.post(byteArrayRequest, url.toString())
            if (null == response) {
                throw IOException("Configuration http response was null.")
            }

            // A non-2xx reply with a body becomes an IOException that carries the status code and
            // the body text, so it goes through the HTTP-error branch below.
            if (!response.isSuccessful && null != response.body) {
                throw IOException(
                    "Instantiation Service configuration request failed with " +
                        "http status code ${response.code} and server response: ${response.body!!.string()}"
                )
            }

            // Update retryState on success.
            retryStateStore.remove(retryKey)

            // The retry state has already been cleared by this point, so a body that then fails to
            // parse still resets the backoff for this key.
            return ConfigurationResponse.parseFrom(response.body!!.bytes())
        } catch (e: InterruptedException) {
            Logger.error("Instantiation Service thread was interrupted ", e)
            Thread.currentThread().interrupt()
        } catch (e: InvalidProtocolBufferException) {
            // Parse failures are logged as a tracking event but do not touch the retry state.
            errorMessage += e
            (eventTracker as TrackingEventLogger).trackEvent(
                TrackingEventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE, adUnitId, null, null, null
            )
        } catch (e: IOException) {
            // This branch covers both a null response and an error status. With a response, its
            // status code is reported; without one, 0 is reported.
            errorMessage += e
            response?.run {
                eventTracker.instantiationServiceHttpRequestError(
                    adUnitId = adUnitId, url = url.toString(), statusCode = code
                )
                // Only a 404 raises the retry count, so only repeated 404s lengthen the backoff;
                // other status codes retry with no wait.
                if (code == 404) {
                    retryStateStore.increment(retryKey)
                }
            } ?: eventTracker.instantiationServiceHttpRequestError(
                adUnitId = adUnitId, url = url.toString(), statusCode = 0
            )
        } finally {
            // Closing here releases the response body on success and on every failure path,
            // including after the body has been read for parsing.
            response?.close()
        }
        // Reached only when a catch branch ran, since the success path returns from inside the
        // try.
        throw IOException(errorMessage)
    }

    /**
     * Unlike fetchConfiguration, it sends only app, session, consent and installation data, and
     * applies no backoff or retry tracking.
     */
    override fun initialize(privacyInformation: Map<PrivacyLaw, ConsentStatus>): InitializationResponse {
        val gameId = gameInfo.gameId
        val installationId = gameInfo.installationId.installationId
        // Checked before any request is built, so an empty game id fails fast with no network call
        // and no tracking event.
        if (gameId.isEmpty()) {
            throw IllegalConfigurationException(
                "Game id is empty. Please make sure a valid id is passed."
            )
        }

        val url = StringBuilder()
        val baseUrl = serviceUrlProvider.serviceUrls[ServiceType.INSTANTIATION] ?: ""
        url.append(baseUrl).append("/").append("v1").append("/").append("initialize")
        var errorMessage = "Request to $url failed due to "

        val request =
            InitializationRequest.newBuilder()
                .setAppId(gameId)
                .setPlatform(Enums.Platform.ANDROID)
                .setSessionId(sessionInfo.session.id)
                .setSdkVersion("1.1.0")

        val ccpaStatus = privacyInformation[PrivacyLaw.CCPA]
        val gdprStatus = privacyInformation[PrivacyLaw.GDPR]
        val piplAdPersonalizationStatus = privacyInformation[PrivacyLaw.PIPL_AD_PERSONALIZATION]
        val piplDataTransportStatus = privacyInformation[PrivacyLaw.PIPL_DATA_TRANSPORT]

        val lawConsent = InitializationRequest.PrivacyInformation.LawConsent.newBuilder()
            .setCcpa(toPermissionStatus(ccpaStatus))
            .setGdpr(toPermissionStatus(gdprStatus))
            .setPiplPersonalization(toPermissionStatus(piplAdPersonalizationStatus))
            .setPiplSharingOutsideChina(toPermissionStatus(piplDataTransportStatus))
            .build()

        val privacyInformationBuilder =
            InitializationRequest.PrivacyInformation.newBuilder().apply {
                setLawConsent(lawConsent)
            }.build()

        request.privacyInformation = privacyInformationBuilder

        installationId?.let {
            request.installationId = it
        }

        val desiredRequest = request.build()
        var response: Response? = null
        // The request is posted at once, because initialize does not read or update the
        // RetryStateStore.
        try {
            val byteArrayRequest: ByteArray = desiredRequest.toByteArray()
            response = httpClient.post(byteArrayRequest, url.toString())
            if (null == response) {
                throw IOException("Configuration http response was null.")
            }

            if (!response.isSuccessful && null != response.body) {
                throw IOException(
                    "Instantiation Service initialization request failed with " +
                        "http status code ${response.code} and server response: ${response.body!!.string()}"
                )
            }

            return InitializationResponse.parseFrom(response.body!!.bytes())
        } catch (e: InvalidProtocolBufferException) {
            // initialize has no ad unit id parameter, so a fixed id string is reported with its
            // parse and HTTP error events.
            errorMessage += e
            (eventTracker as TrackingEventLogger).trackEvent(
                TrackingEventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE,
                "00000000-0000-0000-0000-000000000000", null, null, null
            )
        } catch (e: IOException) {
            errorMessage += e
            // The status code is reported when a response exists, and 0 otherwise; no status code
            // changes retry state here.
            response?.run {
                eventTracker.instantiationServiceHttpRequestError(
                    adUnitId = "00000000-0000-0000-0000-000000000000", url = url.toString(), statusCode = code
                )
            } ?: eventTracker.instantiationServiceHttpRequestError(
                adUnitId = "00000000-0000-0000-0000-000000000000", url = url.toString(), statusCode = 0
            )
        } finally {
            response?.close()
        }
        // As in fetchConfiguration, the message is the request URL followed by the caught
        // exception's text.
        throw IOException(errorMessage)
    }
}
