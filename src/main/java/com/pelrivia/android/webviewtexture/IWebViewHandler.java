/*
 * Callback handed to the web view; the controller answers it with destroy.
 */
package com.pelrivia.android.webviewtexture;

public interface IWebViewHandler {
    void OnRequestDestroy();
}
