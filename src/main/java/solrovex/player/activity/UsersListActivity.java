package solrovex.player.activity;

import base.ActivityHost;

public class UsersListActivity extends ActivityHost {
    public java.util.ArrayList items = new java.util.ArrayList();
}
