// Stand-in for the WebView support-library boundary (androidx.webkit is not on Maven Central): the
// installed WebView's factory, handing out invocation handlers for its objects.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler createWebView(WebView webView);

    InvocationHandler getStatics();
}
