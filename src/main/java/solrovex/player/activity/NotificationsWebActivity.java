package solrovex.player.activity;

import base.ActivityHost;

public class NotificationsWebActivity extends ActivityHost {
}
