// Stand-in for the object a service handle is bound to (only passed along).
package R;

public class ServiceHost {
}
