package com.player

/** The object pages reach as "aPlayer"; it keeps the bridge to the player screen. */
class PlayerJsInterface(val bridge: PlayerBridge)
