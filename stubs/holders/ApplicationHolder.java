// Stand-in for a holder of the application context.
package holders;

public final class ApplicationHolder {
    public final Object context;

    public ApplicationHolder(Object context) {
        this.context = context;
    }
}
