package com.example.android.uamp

import com.google.android.api3.c

/**
 * The CSJ_SUPERVISOR worker's answer.
 */
class SupervisorState(res: c?) : c(res)
