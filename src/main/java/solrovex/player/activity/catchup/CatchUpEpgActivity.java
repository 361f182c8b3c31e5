package solrovex.player.activity.catchup;

import base.ActivityHost;

public class CatchUpEpgActivity extends ActivityHost {
    public String streamId;
    public session.SessionStore account;
    public java.util.ArrayList categories = new java.util.ArrayList();
    public java.util.ArrayList programs = new java.util.ArrayList();
    public void showPrograms(java.util.ArrayList programmes) {
    }
}
