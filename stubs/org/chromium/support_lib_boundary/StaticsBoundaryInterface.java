// Stand-in for the WebView support-library boundary's static functions (only proxied here).
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
