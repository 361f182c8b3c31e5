// Stand-in for the app set ID client that holds its fallback client (an appset.ClientApi).
package core;

public final class Controller {
    public final Object client;

    public Controller(Object client) {
        this.client = client;
    }
}
