// Stand-in for the Unity mediation SDK's advertising id holder (the SDK can't be had): empty until one is set.
package com.unity3d.mediation.utilities

import java.util.concurrent.atomic.AtomicReference

class AdvertisingIdProvider {
    val advertisingId = AtomicReference<String?>()
}
