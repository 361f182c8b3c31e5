package solrovex.player.activity.ui;

import base.ActivityHost;

public class SingleStreamActivity extends ActivityHost {
    public java.util.ArrayList streamList = new java.util.ArrayList();
}
