package com.valberex

import com.google.android.api3.n0

/** The app's API identifier: its base URL is the api_base_url setting. */
object WorkerId : n0()
