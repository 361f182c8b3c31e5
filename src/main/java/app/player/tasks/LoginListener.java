/*
 * Callback contract that receives a sign-in result as a status plus each account and server field
 * passed separately.
 */
package app.player.tasks;

public interface LoginListener {
    void onLogin(String status, String username, String password, String expDate, int isTrial, String activeCons, String createdAt, String maxConnections, String serverUrl, String port, String httpsPort, String outputFormats, boolean https, String userStatus, int auth, String timeNow, String timezone, String protocol, String rtmpPort, String timestamp, int messageCount, String message, String formats);
}
