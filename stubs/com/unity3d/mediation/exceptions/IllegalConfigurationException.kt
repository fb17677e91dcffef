// Stand-in for the Unity mediation SDK's configuration error (the SDK can't be had).
package com.unity3d.mediation.exceptions

class IllegalConfigurationException(message: String) : Exception(message)
