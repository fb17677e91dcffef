// Stand-in for the Unity mediation SDK's game information (the SDK can't be had): the given game id, installation
// id and bundle version.
package com.unity3d.mediation.gameinfo

class GameInfoProvider(val gameId: String, val installationId: InstallationId, val bundleVersion: String) {
    class InstallationId(val installationId: String?)
}
