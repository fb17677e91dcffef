// Stand-in for a minified Unity mediation class (the SDK can't be had); m's branch 26 reads q and a_4.
package com.unity3d.mediation

class j0(val q: Any?, val a_4: Any?)
