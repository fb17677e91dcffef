// Stand-ins for the Unity mediation SDK's device information types (the SDK can't be had); the values are the
// ones given by whoever builds them.
package com.unity3d.mediation.deviceinfo

import android.content.Context

enum class ConnectionType { WIFI, CELLULAR }

enum class DeviceType { PHONE, TABLET, TV }

enum class ScreenOrientation { PORTRAIT, LANDSCAPE, OTHER }

interface DeviceInfoProvider

class DeviceInfo(
    val context: Context,
    val make: String,
    val model: String,
    val apiLevel: Int,
    val osVersion: String,
    val connectionType: ConnectionType,
    val displayHeightPx: Int,
    val displayWidthPx: Int,
    val deviceType: DeviceType
) : DeviceInfoProvider {
    var userAgent: String = ""
}

class DeviceInfoSnapshot(
    val make: String,
    val model: String,
    val apiLevel: Int,
    val osVersion: String,
    val connectionType: ConnectionType,
    val displayHeightPx: Int,
    val displayWidthPx: Int,
    val userAgent: String,
    val language: String,
    val deviceType: DeviceType,
    val screenOrientation: ScreenOrientation
)
