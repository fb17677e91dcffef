// Stand-ins for the Unity mediation SDK's privacy law and consent types (the SDK can't be had).
package com.unity3d.mediation.mediationadapter.privacy

enum class PrivacyLaw { CCPA, GDPR, PIPL_AD_PERSONALIZATION, PIPL_DATA_TRANSPORT }

enum class ConsentStatus { DENIED, GIVEN }
