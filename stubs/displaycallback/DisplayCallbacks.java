// Stand-in for Firebase In-App Messaging's display callbacks.
package displaycallback;

import messagemodel.InAppMessageData;

public interface DisplayCallbacks {
    void messageDismissed(InAppMessageData message);
}
