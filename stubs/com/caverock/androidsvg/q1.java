// Stand-in for a minified AndroidSVG text root interface of the shrunk build (not in androidsvg 1.4).
package com.caverock.androidsvg;

public interface q1 {
}
