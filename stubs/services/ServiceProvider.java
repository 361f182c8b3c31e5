// Stand-in for a Provider's get(): builds the service it stands for.
package services;

public interface ServiceProvider {
    Object provide();
}
