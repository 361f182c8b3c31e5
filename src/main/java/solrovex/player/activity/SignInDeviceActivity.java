package solrovex.player.activity;

import base.ActivityHost;

public class SignInDeviceActivity extends ActivityHost {
    public java.util.ArrayList items = new java.util.ArrayList();
}
