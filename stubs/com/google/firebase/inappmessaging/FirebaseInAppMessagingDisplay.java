// Stand-in for Firebase In-App Messaging's display interface (push/in-app messaging is not
// rebuilt; this takes the app's own message and callback types).
package com.google.firebase.inappmessaging;

import displaycallback.DisplayCallbacks;
import messagemodel.InAppMessageData;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessageData message, DisplayCallbacks callbacks);
}
