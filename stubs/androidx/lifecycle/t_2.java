// Stand-in for AndroidX LifecycleRegistry under its renamed name: it only holds the current state,
// which the owning activity sets from its own lifecycle callbacks.
package androidx.lifecycle;

public final class t_2 {
    public m_2 c = m_2.INITIALIZED;
}
