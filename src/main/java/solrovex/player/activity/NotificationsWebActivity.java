/*
 * Shows in a full-screen WebView the page of the notice at index AppConstants.selectedNotification
 * in NotificationsActivity's static list, so that list must still hold the notices when this
 * screen opens.
 */
package solrovex.player.activity;

import android.os.Bundle;
import android.webkit.WebView;

import base.ActivityHost;
import config.AppConstants;
import u9.NotificationItem;

/**
 * The page of the notice picked in the list.
 */
public class NotificationsWebActivity extends ActivityHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationItem item = (NotificationItem) NotificationsActivity.items.get(AppConstants.selectedNotification);
        setTitle(item.title);
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(item.url);
    }
}
