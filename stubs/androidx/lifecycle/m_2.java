// Stand-in for AndroidX Lifecycle.State under its renamed name.
package androidx.lifecycle;

public enum m_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
