/*
 * Callback contract with a no-argument success call and an error call that carries the Exception.
 */
package app.player.loaders;

public interface DownloadListener {
    void onSuccess();
    void onError(Exception e);
}
