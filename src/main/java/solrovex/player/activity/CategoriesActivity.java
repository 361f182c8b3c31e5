package solrovex.player.activity;

import base.ActivityHost;

public class CategoriesActivity extends ActivityHost {
    public app.adapter.FilterAdapter filterAdapter;
    public static int initialFlag;
}
