// Stand-in for the WebView support-library boundary's per-WebView provider (only proxied here).
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
