// Stand-in for Firebase Performance's trace names (Firebase can't be had): each name's string in a.
package com.google.firebase.perf.util

enum class c(val a: String) {
    APP_START_TRACE_NAME("_as"),
    ON_CREATE_TRACE_NAME("_astui"),
    ON_START_TRACE_NAME("_astfd"),
    ON_RESUME_TRACE_NAME("_asti")
}
