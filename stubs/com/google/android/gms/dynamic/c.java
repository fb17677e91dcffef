// Stand-in for a minified Play services object wrapper of the shrunk build (not in play-services-basement): the
// wrapper passed into a dynamite loader call.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface c extends IInterface {
}
