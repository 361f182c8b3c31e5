// Stand-in for a service handle: the host it runs in and the token it was given.
package services;

import R.ServiceHost;
import errors.ServiceToken;

public final class ServiceHandle {
    public final ServiceHost host;
    public final ServiceToken token;

    public ServiceHandle(ServiceHost host, ServiceToken token) {
        this.host = host;
        this.token = token;
    }
}
