package solrovex.player.activity;

import base.ActivityHost;

public class NotificationsActivity extends ActivityHost {
}
