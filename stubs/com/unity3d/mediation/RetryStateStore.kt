// Stand-ins for the Unity mediation SDK's service URLs and retry store (the SDK can't be had). The store keeps,
// per key, a Pair(count, lastTimeMs) of failed attempts.
package com.unity3d.mediation

enum class ServiceType { INSTANTIATION }

class ServiceUrlProvider(val serviceUrls: Map<ServiceType, String>)

class RetryStateStore {
    val retryStates: MutableMap<String, Pair<Int, Long>> = HashMap()

    @Synchronized
    fun increment(key: String) {
        retryStates[key] = Pair((retryStates[key]?.first ?: 0) + 1, System.currentTimeMillis())
    }

    @Synchronized
    fun remove(key: String) {
        retryStates.remove(key)
    }
}
