// Stand-in for a minified Play services object wrapper interface of the shrunk build (not in play-services-basement):
// the wrapper a dynamite loader call answers with.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface b extends IInterface {
}
