package config;

import java.util.ArrayList;

/**
 * State shared between screens. The lists are filled by the screen that opens a player or a picker
 * and read by the one it opens.
 */
public final class AppConstants {
    public static ArrayList episodes = new ArrayList();
    public static int episodeIndex;
    public static ArrayList liveChannels = new ArrayList();
    public static int currentChannelIndex;
    public static ArrayList radioList = new ArrayList();
    public static int radioIndex;
    public static ArrayList slideshowItems = new ArrayList();
    public static int slideshowIndex;
    public static int selectedNotification;

    // Per player screen: whether the countdown dialog runs, and the option it shows when it ends.
    public static boolean episodesTimerEnabled;
    public static boolean liveTimerEnabled;
    public static boolean localTimerEnabled;
    public static boolean movieTimerEnabled;
    public static boolean singleUrlTimerEnabled;
    public static Boolean episodesOption;
    public static Boolean liveOption;
    public static Boolean localOption;
    public static Boolean movieOption;
    public static Boolean singleUrlOption;
}
