// Stand-in for an androidx.fragment callback interface; R.MultiAdapter needs nothing from it.
package fragments;

public interface HostCallbacks {
}
