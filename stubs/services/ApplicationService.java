// Stand-in for a service bound to the Application object.
package services;

import android.app.Application;

public final class ApplicationService {
    public final Application application;

    public ApplicationService(Application application) {
        this.application = application;
    }
}
