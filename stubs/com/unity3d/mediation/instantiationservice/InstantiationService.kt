// Stand-ins for the Unity mediation SDK's instantiation service types that InstantiationServiceClient implements
// and reads (the SDK can't be had).
package com.unity3d.mediation.instantiationservice

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.ConfigurationResponse
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk.InitializationResponse
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw

interface InstantiationService {
    fun fetchConfiguration(
        adUnitId: String,
        bundleId: String?,
        adapterConfigUpdates: ArrayList<AdapterConfigEntry>?,
        privacyInformation: Map<PrivacyLaw, ConsentStatus>,
        ifaLocked: Boolean
    ): ConfigurationResponse

    fun initialize(privacyInformation: Map<PrivacyLaw, ConsentStatus>): InitializationResponse
}

class AdapterConfigEntry(
    val adNetworkName: String,
    val adNetworkSdkVersion: String,
    val adNetworkAdapterVersion: String,
    val extra: Map<String, String>,
    val token: String
)

class SessionInfo(val session: Session) {
    class Session(val id: String)
}
