// Stand-in for a minified AndroidSVG node base of the shrunk build (not in androidsvg 1.4) that v1 extends.
package com.caverock.androidsvg;

public class h1 {
}
