// Stand-in for the default token given to service handles.
package services;

import errors.ServiceToken;

public final class ServiceDefaults {
    public static ServiceToken token = new ServiceToken();
}
