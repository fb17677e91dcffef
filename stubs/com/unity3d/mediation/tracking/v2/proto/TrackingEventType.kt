// Stand-in for the Unity mediation SDK's tracking event types (the SDK can't be had).
package com.unity3d.mediation.tracking.v2.proto

enum class TrackingEventType { EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE }
