/*
 * Builds a form-encoded login body, URI-encoding the username and password before joining them.
 */
package B8;

import android.net.Uri;

import ha.Payload;

public final class DialogController {
    public static Payload createLoginBody(String username, String password) {
        return new Payload("username=" + Uri.encode(username) + "&password=" + Uri.encode(password));
    }
}
