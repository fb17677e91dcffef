// Stand-in for Firebase Performance's app start trace (Firebase can't be had): the transport b, the start times f,
// g_3, h, i and the session j that m's branch 15 turns into a TraceMetric.
package com.google.firebase.perf.metrics

import java.util.concurrent.Executor

class AppStartTrace(val b: Transport, val f: Timer, val g_3: Timer, val h: Timer, val i: Timer, val j: Session) {
    class Transport(val i_3: Executor)

    class Timer(val a: Long) {
        fun c(end: Timer): Long = end.a - a
    }

    interface Session {
        fun a(): Any?
    }
}
