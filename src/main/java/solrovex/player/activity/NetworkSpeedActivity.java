package solrovex.player.activity;

import base.ActivityHost;

public class NetworkSpeedActivity extends ActivityHost {
    public android.view.View needleView;
    public android.widget.TextView downloadSpeedText;
    public android.widget.TextView totalSpeedText;
    public static float currentSpeed;
    public static float endAngle;
    public static float lastSpeed;
    public static float startAngle;
    public static String formatSpeed(double d) { return String.valueOf(d); }
    public static float roundSpeed(float f) { return f; }
}
