/*
 * Exercises library code merged into the app's classes, mostly MultiAdapter, TaskRunner,
 * PlayerCallback and DownloadProgressTracker, whose role is picked by the integer or object handed
 * to their constructors. The Enclosed runner runs two nested groups: Plain needs no Android
 * runtime, while OnAndroid runs under Robolectric and relies on its shadows for dialogs,
 * connectivity, the main looper and the system clock. Each test builds its own objects, drives
 * them through their public methods in a fixed order, and asserts on the fields they expose
 * afterwards.
 */
package solrovex.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.media.metrics.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.leanback.widget.GridLayoutManager;
import androidx.media.AudioAttributesImplApi21;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import R.FlatteningIterator;
import R.InsetsWrapper;
import R.MultiAdapter;
import R.ServiceHost;
import analytics.AnalyticsHub;
import analytics.AnalyticsStore;
import analytics.EventStamp;
import analytics.MetricsListener;
import apiclient.ConnectionListener;
import apiclient.ConnectionManager;
import apierrors.StatusException;
import app.activity.listeners.DownloadProgressTracker;
import app.activity.listeners.PlayerCallback;
import app.adapter.TaskRunner;
import appset.ClientApi;
import audio.AudioWriteException;
import codec.DecoderInitException;
import connection.ConnectionState;
import core.Controller;
import datasource.ContentTypeException;
import datasource.FileFailure;
import datasource.HttpFailure;
import datasource.HttpStatusException;
import drm.DrmSessionFailure;
import drm.KeysExpiredFailure;
import emoji.EmojiEditTextHelper;
import errors.TypeException;
import eventfilter.EventHolder;
import fragments.HostFragment;
import holders.ApplicationHolder;
import http.HttpRoute;
import inappdisplay.MessageDisplayController;
import insets.EdgeInsets;
import iterables.Source;
import lambdas.VarargFunction;
import load.MediaLoadInfo;
import measurement.AnalyticsComponent;
import measurement.ConsentStatus;
import measurement.EventLogger;
import measurement.FetchHandler;
import measurement.PersistedState;
import measurement.SessionTracker;
import media.DrmData;
import media.DrmSchemes;
import media.EventFlags;
import media.MediaTimeline;
import media.PlaybackSpeed;
import media.PlayerHandle;
import media.TrackFormat;
import media.TrackGroupInfo;
import media.TrackInfo;
import messagemodel.InAppMessageData;
import migrations.SchemaMigration;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import playback.PlaybackFailure;
import recycler.LayoutManagerHelper;
import responses.Response;
import responses.Store;
import sequences.Info;
import services.ApplicationService;
import services.ServiceDefaults;
import services.ServiceHandle;
import source.PeriodId;
import tasks.PendingTask;
import threads.WorkerThreadFactory;
import transforms.Holder2;
import video.DisplayHolder;
import wrappers.FunctionHolder;

/**
 * The library code merged into the app's own classes, run through its own methods on stand-in
 * objects built here.
 */
@RunWith(Enclosed.class)
public class LibraryTest {

    /** No Android classes are needed for these. */
    public static class Plain {
        /**
         * The field initializer tells whether a constructor really ran: kind 7 builds an instance
         * with made still null, while kind 0 given the Constructor yields "ctor".
         */
        public static class Sample {
            public String made = "ctor";
        }

        /**
         * The constructor always throws, so the test can check how the failure is wrapped and that
         * the original message survives as the cause.
         */
        public static class Failing {
            public Failing() {
                throw new IllegalStateException("sem dados");
            }
        }

        /**
         * The private constructor makes a reflective call from another class fail with
         * IllegalAccessException, which must arrive as the wrapped cause.
         */
        static class Hidden {
            private Hidden() {
            }
        }

        /**
         * Never assigned; only its declared generic type EnumMap<TimeUnit, String> is read by
         * reflection, which gives kind 8 the enum key type it needs to build the map.
         */
        static EnumMap<TimeUnit, String> units;

        /**
         * Covers instance creation without constructors, enum map creation from a generic type,
         * reflective constructor calls and vararg function application.
         */
        @Test
        public void constructorsBuildObjectsAndReportTheirFailures() throws Exception {
            assertNull(((Sample) new MultiAdapter(7, Sample.class).construct()).made);
            // An interface has no instance to create, so construct fails, and the message names
            // the interface with its full class name.
            RuntimeException failure = assertThrows(RuntimeException.class, () -> new MultiAdapter(7, Runnable.class).construct());
            assertTrue(failure.getMessage().startsWith("Unable to create instance of interface java.lang.Runnable."));

            // The raw EnumMap is built from the field's generic type, so it accepts TimeUnit keys;
            // the bare EnumMap.class below carries no key type and is rejected with TypeException.
            EnumMap map = (EnumMap) new MultiAdapter(8, Plain.class.getDeclaredField("units").getGenericType()).construct();
            map.put(TimeUnit.SECONDS, "s");
            assertEquals(Map.of(TimeUnit.SECONDS, "s"), map);
            assertEquals("Invalid EnumMap type: class java.util.EnumMap",
                    assertThrows(TypeException.class, () -> new MultiAdapter(8, EnumMap.class).construct()).getMessage());

            assertEquals("ctor", ((Sample) new MultiAdapter(0, Sample.class.getConstructor()).construct()).made);
            // Class.getName gives the binary name of the nested class, with $ separators, which
            // the expected message must match exactly.
            failure = assertThrows(RuntimeException.class, () -> new MultiAdapter(0, Failing.class.getConstructor()).construct());
            assertEquals("Failed to invoke constructor '" + Failing.class.getName() + "()' with no args", failure.getMessage());
            assertEquals("sem dados", failure.getCause().getMessage());
            failure = assertThrows(RuntimeException.class, () -> new MultiAdapter(0, Hidden.class.getDeclaredConstructor()).construct());
            assertTrue(failure.getCause() instanceof IllegalAccessException);

            // The lambda reports how many arguments arrived and the first one, so apply("x")
            // proves the single argument is passed through as an array of length one.
            VarargFunction join = args -> args.length + ":" + args[0];
            assertEquals("1:x", new MultiAdapter(0, new FunctionHolder(join)).apply("x"));
        }
    }

    /**
     * Runs under Robolectric so real View, RecyclerView, dialog and system service classes are
     * available; app is the shared test application.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class OnAndroid {
        private final Application app = RuntimeEnvironment.getApplication();

        /**
         * The minimum width becomes the size fillView reports for this view, and the layout params
         * built from the position let the grid find the view again by its position.
         */
        private View sized(int position, int width) {
            View view = new View(app);
            view.setMinimumWidth(width);
            view.setLayoutParams(new GridLayoutManager.LayoutParams(position));
            return view;
        }

        /**
         * Drives the grid's view provider through placing, recycling and restoring children,
         * checking positions against the window alignment paddings.
         */
        @Test
        public void gridProviderPlacesRecyclesAndMovesFocus() {
            FrameLayout host = new FrameLayout(app);
            GridLayoutManager grid = new GridLayoutManager(host);
            grid.state.itemCount = 3;
            grid.windowAlignment.mainAxis.paddingMin = 10;
            grid.windowAlignment.crossAxis.paddingMin = 5;
            grid.focusPosition = 0;
            // A pending one-step move toward position 1 is installed before any view is added, so
            // adding the views should consume it.
            GridLayoutManager.PendingMoveSmoothScroller move = grid.pendingMoveSmoothScroller = new GridLayoutManager.PendingMoveSmoothScroller(grid, 1, false);
            MultiAdapter provider = new MultiAdapter(0, grid);
            Object[] item = new Object[1];
            // Integer.MIN_VALUE means no previous edge, so the first view starts at the main-axis
            // padding; later views start at the right edge of the one before.
            int edge = Integer.MIN_VALUE;
            for (int i = 0; i < 3; i++) {
                // fillView takes its views from the recycler scrap keyed by position, so each view
                // must be put there before it is asked for.
                grid.recycler.scrap.put(i, sized(i, 40 + i));
                int size = provider.fillView(i, true, item, false);
                assertEquals(40 + i, size);
                provider.addItem(item[0], i, size, 0, edge);
                edge = ((View) item[0]).getRight();
            }
            assertEquals(3, host.getChildCount());
            // Widths 40, 41 and 42 with padding 10 give starts 10, 10 + 40 = 50 and 50 + 41 = 91;
            // the cross-axis padding of 5 becomes each view's top.
            assertEquals(List.of(10, 50, 91), List.of(provider.getViewStart(0), provider.getViewStart(1), provider.getViewStart(2)));
            assertEquals(42, provider.getViewSize(2));
            assertEquals(5, ((View) item[0]).getTop());
            assertEquals(3, provider.getEndIndex());
            // The pending one-step move landed on position 1 and ended there.
            assertEquals(1, grid.focusPosition);
            // The scroller's target is the position it settled on, and it is cleared from the grid
            // once done.
            assertEquals(1, move.targetPosition);
            assertNull(grid.pendingMoveSmoothScroller);

            // In layout a removed child is kept for its own position; otherwise for any position.
            View first = grid.findViewByPosition(0);
            View second = grid.findViewByPosition(1);
            // With the layout stage flag set, the child removed at position 1 is handed back only
            // for position 1.
            grid.flags = GridLayoutManager.STAGE_LAYOUT;
            provider.alignChild(1);
            assertEquals(2, host.getChildCount());
            provider.fillView(1, true, item, false);
            assertSame(second, item[0]);
            // Outside layout the child removed for position 0 is reused for position 3, which has
            // no view of its own.
            grid.flags = 0;
            provider.alignChild(0);
            assertNull(grid.findViewByPosition(0));
            provider.fillView(2 + 1, true, item, false);
            assertSame(first, item[0]);

            // Flowing from the end edge, the view ends at the main axis' far side.
            grid.windowAlignment.mainAxis.size = 300;
            // With reversed flow, a 40-wide view against a main axis of size 300 starts at 300 −
            // 40 = 260; the main padding of 10 does not enter this case.
            grid.grid.reversedFlow = true;
            provider.addItem(item[0], 3, 40, 0, Integer.MIN_VALUE);
            assertEquals(260, provider.getViewStart(3));

            // A saved state of the position is given back to its view.
            CheckBox saved = new CheckBox(app);
            // The checkbox state is saved under view id 7, so the restored view needs the same id
            // for Android's hierarchy state restore to find it.
            saved.setId(7);
            saved.setChecked(true);
            SparseArray<Parcelable> states = new SparseArray<>();
            saved.saveHierarchyState(states);
            // The children state cache is keyed by the position as a string, so "4" matches the
            // layout position of the view added next.
            grid.childrenStates.cache = new LruCache<>(10);
            grid.childrenStates.cache.put("4", states);
            CheckBox restored = new CheckBox(app);
            restored.setId(7);
            restored.setLayoutParams(new GridLayoutManager.LayoutParams(4));
            provider.addItem(restored, 4, 40, 0, Integer.MIN_VALUE);
            assertTrue(restored.isChecked());
        }

        /**
         * Checks the bounds helper's arithmetic against a real RecyclerView layout with paddings
         * and row margins.
         */
        @Test
        public void boundsCheckReadsTheRecyclerLayout() {
            RecyclerView list = new RecyclerView(app);
            LayoutManagerHelper layout = new LayoutManagerHelper(app);
            list.setLayoutManager(layout);
            list.setPadding(0, 8, 0, 12);
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View row = new View(app);
                    // Each row is 30 high with margins 4 and 6, so a row occupies 40 pixels
                    // including margins.
                    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, 30);
                    params.setMargins(0, 4, 0, 6);
                    row.setLayoutParams(params);
                    return new RecyclerView.ViewHolder(row) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return 20;
                }
            });
            // Measuring and laying out at 200 by 300 places the first rows, so getChildAt below
            // reads real children.
            list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 200, 300);

            MultiAdapter bounds = new MultiAdapter(0, layout);
            View first = bounds.getChildAt(0);
            assertSame(list.getChildAt(0), first);
            // getChildCount answers the parent's start edge (its top padding).
            assertEquals(8, bounds.getChildCount());
            // The remaining space is the height minus the bottom padding: 300 − 12 = 288.
            assertEquals(288, bounds.getRemainingSpace());
            // The first row's top is 8 + 4 = 12, minus its top margin gives 8; its end is 8 + 40 =
            // 48, and the third row starts at 8 + 2 × 40 = 88.
            assertEquals(8, bounds.getViewTopWithMargin(first));
            assertEquals(48, bounds.getViewEnd(first));
            assertEquals(88, bounds.getViewTopWithMargin(bounds.getChildAt(2)));
        }

        /**
         * Checks that migrations are stored in a map of TreeMaps keyed by start version then end
         * version, with sorted keys.
         */
        @Test
        public void migrationsAreIndexedByStartThenEndVersion() {
            MultiAdapter container = new MultiAdapter(13);
            SchemaMigration oneTwo = new SchemaMigration(1, 2);
            SchemaMigration oneThree = new SchemaMigration(1, 3);
            SchemaMigration twoThree = new SchemaMigration(2, 3);
            SchemaMigration again = new SchemaMigration(1, 2);
            container.addMigrations(oneThree, oneTwo, twoThree);
            // A second migration with the same start and end replaces the first, so the map holds
            // again rather than oneTwo.
            container.addMigrations(again);
            Map index = (Map) container.target;
            assertEquals(List.of(1, 2), new ArrayList<>(index.keySet()));
            TreeMap fromOne = (TreeMap) index.get(1);
            assertEquals(List.of(2, 3), new ArrayList<>(fromOne.keySet()));
            assertSame(again, fromOne.get(2));
            assertSame(oneThree, fromOne.get(3));
            assertSame(twoThree, ((Map) index.get(2)).get(3));
            // A null array is not accepted; the call fails with NullPointerException instead of
            // being ignored.
            assertThrows(NullPointerException.class, () -> container.addMigrations((SchemaMigration[]) null));
        }

        /**
         * Builds a task that finished with no result and a StatusException carrying the given
         * code.
         */
        private static PendingTask failed(int code) {
            return new PendingTask(null, new StatusException(code));
        }

        /**
         * Maps app set ID task results, then checks connection callbacks and two provider roles.
         */
        @Test
        public void appSetIdFailuresApiClientCallbacksAndProviders() {
            MultiAdapter mapper = new MultiAdapter(0, new Controller(new ClientApi(app)));
            PendingTask done = new PendingTask("id", null);
            // A successful task passes through unchanged, the same instance.
            assertSame(done, mapper.then(done));
            // Codes 43001 and 17 are both turned into a successful fallback task, and the two
            // fallbacks carry equal results.
            PendingTask fallback = (PendingTask) mapper.then(failed(43001));
            assertTrue(fallback.isSuccessful());
            assertEquals(fallback.result, ((PendingTask) mapper.then(failed(17))).result);
            assertEquals("Failed to get app set ID due to an internal error. Please try again later.",
                    ((PendingTask) mapper.then(failed(43000))).getException().getMessage());
            assertEquals("The operation to get app set ID timed out. Please try again later.",
                    ((PendingTask) mapper.then(failed(15))).getException().getMessage());
            // A code with no mapping, and a canceled task whatever its code, come back as the same
            // instance.
            PendingTask other = failed(8);
            assertSame(other, mapper.then(other));
            PendingTask canceled = failed(43002);
            canceled.canceled = true;
            assertSame(canceled, mapper.then(canceled));

            List<String> heard = new ArrayList<>();
            // The listener records each callback in call order so the delegation sequence can be
            // compared as a list.
            ConnectionManager manager = new ConnectionManager(new ConnectionListener() {
                @Override
                public void onConnected(Bundle bundle) {
                    heard.add("connected");
                }

                @Override
                public void onConnectionFailed(ConnectionState state) {
                    heard.add("failed " + state.code);
                }

                @Override
                public void onConnectionSuspended(int cause) {
                    heard.add("suspended " + cause);
                }
            });
            MultiAdapter client = new MultiAdapter(0, manager);
            // onConnected sets the result to SUCCESS; the first suspension keeps it and only the
            // second clears it to null.
            client.onConnected(null);
            assertSame(ConnectionState.SUCCESS, manager.result);
            client.onConnectionSuspended(2);
            assertSame(ConnectionState.SUCCESS, manager.result);
            client.onConnectionSuspended(2);
            assertNull(manager.result);
            client.onConnectionFailed(new ConnectionState(7));
            assertEquals(List.of("connected", "suspended 2", "suspended 2", "failed 7"), heard);
            // No callback may leave the manager's lock held afterwards.
            assertFalse(manager.lock.isLocked());

            // Kind 20 provides a service bound to the application held; a ServiceHost provides a
            // handle tied to that host and the shared default token.
            assertSame(app, ((ApplicationService) new MultiAdapter(20, new ApplicationHolder(app)).provide()).application);
            ServiceHost host = new ServiceHost();
            ServiceHandle handle = (ServiceHandle) new MultiAdapter(0, host).provide();
            assertSame(host, handle.host);
            assertSame(ServiceDefaults.token, handle.token);
        }

        /**
         * Checks event name filtering and that a second in-app message is not shown while one is
         * on screen.
         */
        @Test
        public void eventNamesAreFilteredAndOneMessageIsShownAtATime() {
            AnalyticsStore store = new AnalyticsStore();
            EventHolder fiam = new EventHolder();
            fiam.eventNames.add("antigo");
            store.subscribers.put("fiam", fiam);
            MultiAdapter filter = new MultiAdapter(0, store);
            // session_start becomes _s and error becomes _err; names starting with a digit or
            // underscore, containing a space, or empty are dropped, and the earlier "antigo" is
            // replaced.
            filter.filterKeywords(new HashSet<>(List.of("session_start", "error", "play_2", "ação", "2play", "_interno", "com espaço", "")));
            assertEquals(Set.of("_s", "_err", "play_2", "ação"), fiam.eventNames);
            HashSet<String> many = new HashSet<>();
            for (int i = 0; i < 80; i++) {
                many.add("evento" + i);
            }
            // From 80 valid names only 50 are kept, all taken from the input set.
            filter.filterKeywords(many);
            assertEquals(50, fiam.eventNames.size());
            assertTrue(many.containsAll(fiam.eventNames));
            // An empty set leaves the previous 50 names in place rather than clearing them.
            filter.filterKeywords(new HashSet<>());
            assertEquals(50, fiam.eventNames.size());

            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            MessageDisplayController display = new MessageDisplayController(screen);
            List<InAppMessageData> dismissed = new ArrayList<>();
            InAppMessageData first = new InAppMessageData("Aviso", "Manutenção às 22h");
            // The first message opens a dialog; the second arrives while it is shown and gets no
            // dialog of its own.
            new TaskRunner(display, 0, screen).displayMessage(first, dismissed::add);
            new TaskRunner(display, 0, screen).displayMessage(new InAppMessageData("Outro", "Segundo"), dismissed::add);
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Manutenção às 22h", shadowOf(shown).getMessage().toString());
            shown.dismiss();
            // The dismissal callback is posted to the main looper, so it runs only after the
            // looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(first), dismissed);
            assertNull(display.currentMessage);
        }

        /**
         * Minimal player whose fields the test changes between batches; onPlaybackEvents reads
         * them to decide what to report.
         */
        static class Player implements PlayerHandle {
            TrackInfo tracks;
            int state = 1;
            Object error;
            boolean playWhenReady;

            public TrackInfo getTrackInfo() { return tracks; }
            public int getPlaybackState() { return state; }
            public Object getPlayerError() { return error; }
            public boolean getPlayWhenReady() { return playWhenReady; }
            public int getSuppressionReason() { return 0; }
        }

        /**
         * Renders each platform metrics event as short text so the whole reported sequence can be
         * compared as a list of strings; anything else must be a PlaybackMetrics or the cast
         * fails.
         */
        private static String describe(Object event) {
            if (event instanceof TrackChangeEvent track) {
                return "track " + track.getTrackType() + (track.getTrackState() == TrackChangeEvent.TRACK_STATE_ON ? " on " + track.getHeight() : " off");
            } else if (event instanceof NetworkEvent network) {
                return "network " + network.getNetworkType();
            } else if (event instanceof PlaybackStateEvent state) {
                return "state " + state.getState();
            } else if (event instanceof PlaybackErrorEvent error) {
                return "error " + error.getErrorCode() + "/" + error.getSubErrorCode();
            }
            PlaybackMetrics metrics = (PlaybackMetrics) event;
            return "metrics " + metrics.getMediaDurationMillis() + " drm " + metrics.getDrmType() + " underruns " + metrics.getAudioUnderrunCount();
        }

        /**
         * Builds a playback failure from a cause plus the code, type and support values that
         * select its reported error.
         */
        private static PlaybackFailure failure(Throwable cause, int code, int type, int support) {
            return new PlaybackFailure(cause, code, type, support);
        }

        /**
         * Sends player events through MetricsListener into a real MediaMetricsManager whose binder
         * is a recording proxy, then checks the events and the error mapping.
         */
        @Test
        public void playbackMetricsReachThePlatformSession() {
            List<String> sent = new ArrayList<>();
            InvocationHandler service = (proxy, method, args) -> {
                // Every report method takes the session id first and the event second, so args[1]
                // is the event to record.
                if (method.getName().startsWith("report")) {
                    sent.add(describe(args[1]));
                }
                return null;
            };
            MediaMetricsManager platform = new MediaMetricsManager((IMediaMetricsManager) Proxy.newProxyInstance(
                    IMediaMetricsManager.class.getClassLoader(), new Class[]{IMediaMetricsManager.class}, service), 0);
            MetricsListener metrics = new MetricsListener(app, platform.createPlaybackSession());
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            // The timeline lasts 90000, which reappears as the media duration in the final metrics
            // event.
            EventStamp stamp = new EventStamp(new MediaTimeline(List.of("canal"), 90_000), new PeriodId("canal", 0));
            AnalyticsHub hub = new AnalyticsHub();
            // Each event type used below needs an event time in the hub, all sharing the same
            // stamp.
            for (int type : new int[]{0, 2, 10, 1011, 1028}) {
                hub.eventTimes.put(type, stamp);
            }
            TrackFormat hd = new TrackFormat("video/avc", 1280, 720, 2_000_000, new DrmData(DrmSchemes.WIDEVINE_UUID));
            Player player = new Player();
            player.tracks = new TrackInfo(List.of(new TrackGroupInfo(2, new TrackFormat[]{hd}, new boolean[]{true})));
            player.state = 2;
            TaskRunner batch = new TaskRunner(hub, 0, player);

            // A completed load of the 720-line video format reports the track as on with its
            // height.
            new TaskRunner(stamp, 0, new MediaLoadInfo(2, hd, 1)).invoke(metrics);
            batch.onPlaybackEvents(metrics, new EventFlags(0, 2, 1011));
            player.state = 3;
            player.playWhenReady = true;
            batch.onPlaybackEvents(metrics, new EventFlags(10));
            // The pending HTTP 404 failure yields error 5 with sub-code 404, then a state 13
            // event.
            metrics.pendingError = failure(new HttpStatusException(404), 2004, 0, 4);
            player.error = metrics.pendingError;
            batch.onPlaybackEvents(metrics, new EventFlags(10));
            player.error = null;
            TrackFormat aac = new TrackFormat("audio/mp4a-latm", -1, -1, 128_000, null);
            player.tracks = new TrackInfo(List.of(new TrackGroupInfo(1, new TrackFormat[]{aac}, new boolean[]{true})));
            // Replacing the tracks with audio only reports the video track as off; the final batch
            // flushes metrics where the Widevine DRM data on the video format appears as drm 3.
            batch.onPlaybackEvents(metrics, new EventFlags(2, 1028));
            assertEquals(List.of("track 1 on 720", "network 2", "state 2", "state 3", "error 5/404", "state 13",
                    "track 1 off", "state 3", "metrics 90000 drm 3 underruns 1"), sent);

            // Each row pairs a failure with the code and sub-code its cause should produce;
            // decoder and audio write failures carry their numeric detail, -12 and -32, into the
            // sub-code.
            Object[][] errors = {
                    {failure(new IOException(), 1001, 0, 4), "error 20/0"},
                    {failure(new ContentTypeException("text/html"), 2003, 0, 4), "error 11/0"},
                    {failure(new HttpFailure(new UnknownHostException(), 1), 2001, 0, 4), "error 6/0"},
                    {failure(new HttpFailure(new IOException(), 1), 2001, 0, 4), "error 4/0"},
                    {failure(new FileFailure(new FileNotFoundException()), 2005, 0, 4), "error 31/0"},
                    {failure(new DrmSessionFailure(new KeysExpiredFailure()), 6008, 0, 4), "error 28/0"},
                    {failure(new DecoderInitException("h264", "decoder_init_neg_12"), 4001, 1, 4), "error 13/-12"},
                    {failure(new AudioWriteException(-32), 5002, 1, 4), "error 18/-32"},
                    {failure(new IllegalStateException(), 4003, 1, 3), "error 15/0"},
            };
            // The list is cleared before each round so that exactly one event, the error, is
            // expected per batch.
            for (Object[] error : errors) {
                sent.clear();
                metrics.pendingError = (PlaybackFailure) error[0];
                batch.onPlaybackEvents(metrics, new EventFlags(10));
                assertEquals(List.of(error[1]), sent);
            }
        }

        /**
         * Checks the display helper, session generation, fragment descriptions, the empty
         * accessibility provider and the emoji helper.
         */
        @Test
        public void displayHelperSessionFragmentNamesAndAccessibility() {
            DisplayHolder frames = new DisplayHolder();
            WindowManager windows = app.getSystemService(WindowManager.class);
            new MultiAdapter(0, windows).register(frames);
            // The vsync duration is one second in nanoseconds over the refresh rate; at 60 Hz that
            // is 1e9 / 60, truncated to 16666666.
            assertEquals((long) (1e9 / windows.getDefaultDisplay().getRefreshRate()), frames.vsyncDurationNs);

            Store store = new Store();
            store.map.put("canal", "1");
            Response response = new MultiAdapter(0, store).generateSession();
            // Clearing the store after generation must not change the response, showing the values
            // were copied.
            store.map.clear();
            assertEquals(Map.of("canal", "1"), response.values);
            assertNotNull(response.builder);

            HostFragment fragment = new HostFragment();
            // Kind 1 includes the fragment in its description and kind 2 does not.
            assertTrue(new MultiAdapter(1, fragment).toString().endsWith("{fragment=" + fragment + "}"));
            assertFalse(new MultiAdapter(2, fragment).toString().contains("fragment"));

            // Kind 5 holds an accessibility provider that answers every query with null or false.
            AccessibilityNodeProvider nodes = (AccessibilityNodeProvider) new MultiAdapter(5).target;
            assertNull(nodes.createAccessibilityNodeInfo(3));
            assertNull(nodes.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
            assertFalse(nodes.performAction(3, AccessibilityNodeInfo.ACTION_CLICK, null));

            EditText field = new EditText(app);
            // The single EditText constructor chooses kind 17 and wraps the field in an emoji
            // helper.
            MultiAdapter emoji = new MultiAdapter(field);
            assertEquals(17, emoji.kind);
            assertSame(field, ((EmojiEditTextHelper) emoji.target).editText);
        }

        /**
         * Checks both flattening iterators and that gesture and tappable insets are read from the
         * platform insets.
         */
        @Test
        public void iteratorsWalkWhatTheyAreGivenAndGestureInsetsAreRead() {
            LinearLayout root = new LinearLayout(app);
            LinearLayout menu = new LinearLayout(app);
            LinearLayout inner = new LinearLayout(app);
            View deep = new View(app);
            View play = new View(app);
            View stop = new View(app);
            LinearLayout empty = new LinearLayout(app);
            inner.addView(deep);
            menu.addView(inner);
            menu.addView(play);
            root.addView(menu);
            root.addView(stop);
            root.addView(empty);
            List<Object> walked = new ArrayList<>();
            Iterator tree = new FlatteningIterator(new Source(root));
            tree.forEachRemaining(walked::add);
            // The walk is depth-first in pre-order and skips the root: inner and deep come before
            // play, and the empty group is still returned itself.
            assertEquals(List.of(menu, inner, deep, play, stop, empty), walked);
            assertThrows(UnsupportedOperationException.class, tree::remove);

            walked.clear();
            // Each element of the Info list goes through the mapping function, so 1, 2, 3 become
            // 10, 20, 30.
            new FlatteningIterator(new Holder2(new Info(List.of(1, 2, 3)), value -> (Integer) value * 10)).forEachRemaining(walked::add);
            assertEquals(List.of(10, 20, 30), walked);

            WindowInsets platform = new WindowInsets.Builder()
                    .setInsets(WindowInsets.Type.systemGestures(), Insets.of(30, 0, 30, 0))
                    .setInsets(WindowInsets.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 40))
                    .setInsets(WindowInsets.Type.tappableElement(), Insets.of(0, 24, 0, 0)).build();
            InsetsWrapper insets = InsetsWrapper.wrap(null, platform);
            EdgeInsets gestures = insets.impl.getSystemGestureInsets();
            assertEquals(List.of(30, 30), List.of(gestures.left, gestures.right));
            // The system gesture insets are computed once and the same object is returned on later
            // calls.
            assertSame(gestures, insets.impl.getSystemGestureInsets());
            assertEquals(40, insets.impl.getMandatorySystemGestureInsets().bottom);
            assertEquals(24, insets.impl.getTappableElementInsets().top);
            // inset returns a new wrapper: 30 − 10 = 20 on each side, while the original still
            // reports 30.
            EdgeInsets smaller = insets.impl.inset(10, 0, 10, 0).impl.getSystemGestureInsets();
            assertEquals(List.of(20, 20), List.of(smaller.left, smaller.right));
            assertEquals(30, insets.impl.getSystemGestureInsets().left);
        }

        /**
         * Covers consent codes, the WebView factory adapter, logging, fetch errors, audio
         * attributes, route removal, thread pools, sessions and the media clock.
         */
        @Test
        public void playerCallbackAndTrackerLibraryRoles() throws Exception {
            assertEquals(ConsentStatus.GRANTED, PlayerCallback.ofCode("1").target);
            // Only "1" maps to GRANTED; an unknown code and null both give UNINITIALIZED.
            assertEquals(ConsentStatus.UNINITIALIZED, PlayerCallback.ofCode("10").target);
            assertEquals(ConsentStatus.UNINITIALIZED, PlayerCallback.ofCode(null).target);

            InvocationHandler webView = (proxy, method, args) -> "webview";
            PlayerCallback factory = new PlayerCallback(0, new WebViewProviderFactoryBoundaryInterface() {
                public String[] getSupportedFeatures() {
                    return new String[]{"VISUAL_STATE_CALLBACK"};
                }

                public InvocationHandler createWebView(android.webkit.WebView view) {
                    return webView;
                }

                public InvocationHandler getStatics() {
                    return null;
                }
            });
            // Feature names pass through unchanged, and createWebView wraps the returned handler
            // in a provider proxy.
            assertEquals(List.of("VISUAL_STATE_CALLBACK"), List.of(factory.getFeatures()));
            WebViewProviderBoundaryInterface provider = factory.createWebView(null);
            assertSame(webView, Proxy.getInvocationHandler(provider));
            assertNull(factory.getStatics());

            AnalyticsComponent component = new AnalyticsComponent(true, null);
            EventLogger logger = new EventLogger(component);
            // A null origin logs the event as _err; a named origin with a null bundle throws
            // IllegalStateException.
            new PlayerCallback(0, logger).logError(null, "x", new Bundle());
            assertEquals("_err", logger.events.get(0).name);
            assertThrows(IllegalStateException.class, () -> new PlayerCallback(0, logger).logError("app", "x", null));
            FetchHandler fetch = new FetchHandler();
            new PlayerCallback(0, fetch).onRequestFailed("https://x", 503, null, null, null);
            assertEquals(503, fetch.code);

            // Usage 16 reaches the platform attributes as 12, while setUsageType(1) keeps 1.
            PlayerCallback audio = new PlayerCallback(28).setUsage2(16);
            assertEquals(12, ((AudioAttributesImplApi21) audio.getAudioAttributes()).attributes.getUsage());
            assertEquals(1, ((AudioAttributesImplApi21) audio.setUsageType(1).getAudioAttributes()).attributes.getUsage());
            assertSame(Looper.getMainLooper(), ((Handler) new PlayerCallback(27).target).getLooper());
            // Removal goes by equality, so a new HttpRoute equal to "a" on port 80 removes the
            // stored one; null throws.
            PlayerCallback routes = new PlayerCallback(0);
            ((Set) routes.target).addAll(List.of(new HttpRoute("a", 80), new HttpRoute("b", 80)));
            routes.removeRoute(new HttpRoute("a", 80));
            assertEquals(Set.of(new HttpRoute("b", 80)), routes.target);
            assertThrows(NullPointerException.class, () -> routes.removeRoute(null));
            ThreadPoolExecutor pool = (ThreadPoolExecutor) new PlayerCallback(new WorkerThreadFactory("ok", true)).target;
            // The pool's thread takes exactly the name given to the factory.
            assertEquals("ok", pool.submit(() -> Thread.currentThread().getName()).get());
            pool.shutdown();

            // Measurement sessions: a tick after the timeout starts a session with its id and referrer.
            SharedPreferences prefs = app.getSharedPreferences("measurement", Context.MODE_PRIVATE);
            // Both ticks and the referrer go through the same preferences, so the session events
            // read the stored first-open referrer.
            prefs.edit().putString("first_open_referrer", "loja").commit();
            PersistedState state = new PersistedState(prefs);
            EventLogger sessionLog = new EventLogger(null);
            PlayerCallback session = new PlayerCallback(0, new SessionTracker(new AnalyticsComponent(true, state), state, sessionLog, Thread.currentThread()));
            session.onActivityTick(true, 3_600_000);
            session.onActivityTick(true, 3_660_000);
            assertEquals(List.of("_s", "_ssr"), List.of(sessionLog.events.get(0).name, sessionLog.events.get(1).name));
            assertEquals(2, sessionLog.events.size());
            // The session id is the tick time in seconds: 3_600_000 ms / 1000 = 3600.
            assertEquals(3600L, sessionLog.events.get(0).params.getLong("_sid"));
            assertEquals("loja", sessionLog.events.get(1).params.getString("_ffr"));
            assertEquals(3600L, state.sessionId.get());
            assertEquals(3_660_000L, state.lastActivityTime.get());
            // Long after the last tick, a check in the foreground starts the next session at once.
            session.checkForeground();
            // The foreground check emits _s and clears the start-new-session flag.
            assertEquals("_s", sessionLog.events.get(2).name);
            assertFalse(state.startNewSession.get());

            // The media clock runs at the playback speed from the moment it is given.
            DownloadProgressTracker clock = new DownloadProgressTracker();
            // At speed 1 two seconds give 2_000_000 µs; at speed 2 one more second adds 2_000_000,
            // reaching 4_000_000.
            clock.setPlaybackParameters(new PlaybackSpeed(1f));
            clock.startTimer();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            assertEquals(2_000_000, clock.getPositionUs());
            clock.setPlaybackParameters(new PlaybackSpeed(2f));
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            assertEquals(4_000_000, clock.getPositionUs());
            clock.setResumeOffset(500);
            // Setting the resume offset replaces the running position with 500.
            assertEquals(500, clock.getPositionUs());

            // A saved long is read once, from the key, with the default when absent.
            DownloadProgressTracker saved = new DownloadProgressTracker(state, "last_seen", 7);
            // The default 7 is returned until a value is saved; a new tracker on the same state
            // and key reads 99, and an empty key is rejected.
            assertEquals(7, saved.loadSavedOffset());
            saved.saveOffset(99);
            assertEquals(99, saved.loadSavedOffset());
            assertEquals(99, new DownloadProgressTracker(state, "last_seen", 7).loadSavedOffset());
            assertThrows(IllegalArgumentException.class, () -> new DownloadProgressTracker(state, "", 0));
        }
    }
}
