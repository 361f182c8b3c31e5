package solrovex.player.activity;

import base.ActivityHost;

public class AddSingleURLActivity extends ActivityHost {
}
