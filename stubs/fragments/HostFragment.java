// Stand-in for the androidx.fragment Fragment a fragment helper is bound to.
package fragments;

public class HostFragment {
}
