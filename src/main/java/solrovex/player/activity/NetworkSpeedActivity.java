package solrovex.player.activity;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Locale;

import app.activity.listeners.PlayerCallback;
import app.activity.listeners.SpeedTextUpdater;
import base.ActivityHost;
import session.SessionStore;
import solrovex.player.R;
import speedtest.SpeedSample;
import utils.AppUtils;

/**
 * Downloads a test file from the panel a few times and shows the average rate on a needle gauge.
 */
public class NetworkSpeedActivity extends ActivityHost {
    private static final int ROUNDS = 4;
    private static final int TEST_BYTES = 1 << 20;
    public android.view.View needleView;
    public android.widget.TextView downloadSpeedText;
    public android.widget.TextView totalSpeedText;
    public static float currentSpeed;
    public static float endAngle = -120f;
    public static float lastSpeed;
    public static float startAngle;

    public static String formatSpeed(double d) {
        return String.format(Locale.US, "%.2f Mbps", d / 1000000.0d);
    }

    // Mbps to the needle's angle: -120° for 0, 120° for 100 and over. It is also where the gauge
    // points next, so it is kept as endAngle.
    public static float roundSpeed(float f) {
        endAngle = Math.min(Math.round(f), 100) * 2.4f - 120f;
        return endAngle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_speed);
        setTitle(R.string.speed_test);
        needleView = findViewById(R.id.speed_needle);
        // The first round swings from where the layout puts the needle.
        lastSpeed = needleView.getRotation();
        downloadSpeedText = findViewById(R.id.speed_download);
        totalSpeedText = findViewById(R.id.speed_total);
        String url = new SessionStore(this).getServerUrl() + "speedtest.bin?size=" + TEST_BYTES;
        PlayerCallback callback = new PlayerCallback(0, this);
        new Thread(() -> {
            BigDecimal previous = null;
            try {
                for (int i = 0; i < ROUNDS; i++) {
                    long start = System.nanoTime();
                    int bytes = AppUtils.fetch(url, null).length();
                    // Bits per second
                    BigDecimal current = BigDecimal.valueOf(bytes * 8e9 / Math.max(System.nanoTime() - start, 1));
                    // The round's own rate swings the needle from where the last average left it.
                    startAngle = lastSpeed;
                    roundSpeed(current.floatValue() / 1000000f);
                    runOnUiThread(new SpeedTextUpdater(callback, current.doubleValue(), 0));
                    callback.onSpeedMeasured(new SpeedSample(current, previous == null ? current : previous));
                    previous = current;
                }
                runOnUiThread(() -> downloadSpeedText.setText(R.string.speed_done));
            } catch (Exception e) {
                runOnUiThread(() -> downloadSpeedText.setText(R.string.speed_failed));
            }
        }).start();
    }
}
