// Stand-in for a minified AndroidSVG text child interface of the shrunk build (not in androidsvg 1.4): e() gives the
// text root.
package com.caverock.androidsvg;

public interface r1 {
  q1 e();
}
