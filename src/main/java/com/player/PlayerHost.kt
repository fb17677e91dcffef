package com.player

/** The screen that hosts a [PlayerBridge]. */
interface PlayerHost
