package com.google.android.api3.rconfig

import com.google.android.api3.c

/** The remote config: its values are the keys of b. */
class RemoteConfigResponse(res: c) : c(res)
