// Stand-in for androidx.media's AudioAttributesImpl (androidx.media is not on Maven Central).
package androidx.media;

public interface AudioAttributesImpl {
}
