// Stand-in for Firebase In-App Messaging's message model: a title and a body.
package messagemodel;

public final class InAppMessageData {
    public final String title;
    public final String body;

    public InAppMessageData(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
