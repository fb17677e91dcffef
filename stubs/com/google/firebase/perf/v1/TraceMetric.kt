// Stand-ins for Firebase Performance's trace message and process state (Firebase can't be had): the builder keeps
// what it is given.
package com.google.firebase.perf.v1

class TraceMetric(
    val name: String,
    val clientStartTimeUs: Long,
    val durationUs: Long,
    val subtraces: List<TraceMetric>,
    val perfSessions: List<Any?>
) {
    class Builder {
        private var name = ""
        private var clientStartTimeUs = 0L
        private var durationUs = 0L
        private val subtraces = ArrayList<TraceMetric>()
        private val perfSessions = ArrayList<Any?>()

        fun k(name: String) {
            this.name = name
        }

        fun i(clientStartTimeUs: Long) {
            this.clientStartTimeUs = clientStartTimeUs
        }

        fun j(durationUs: Long) {
            this.durationUs = durationUs
        }

        fun c(traces: List<TraceMetric>) {
            subtraces.addAll(traces)
        }

        fun d(perfSession: Any?) {
            perfSessions.add(perfSession)
        }

        fun build() = TraceMetric(name, clientStartTimeUs, durationUs, subtraces.toList(), perfSessions.toList())
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

/**
 * Only FOREGROUND_BACKGROUND exists in this stub, unlike Firebase's process state, which also has
 * FOREGROUND, BACKGROUND and an unknown value.
 */
enum class k { FOREGROUND_BACKGROUND }
