/*
 * Updates screens and services when loading, sign-in, EPG, download, speed-test and analytics work
 * reports back, and wraps a few platform builders and collections, with the int type choosing the
 * role and how the untyped target is cast. The (type, target) constructor takes target from the
 * caller, the (type) constructor builds an async main-looper Handler, an AudioAttributes.Builder
 * or a LinkedHashSet, and the thread-factory constructor builds a thread pool. Each method casts
 * target to the class its type implies, so calling one on a callback built for another role throws
 * ClassCastException. The paging handlers share a protocol with their activity through its items,
 * page, isLastPage, isLoadMore and isLoading fields, while the session methods share persisted
 * state held by a SessionTracker.
 */
package app.activity.listeners;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import solrovex.player.activity.DownloadService;
import solrovex.player.activity.FilterActivity;
import solrovex.player.activity.FilterPlaylistActivity;
import solrovex.player.activity.LiveTvActivity;
import solrovex.player.activity.MovieActivity;
import solrovex.player.activity.NetworkSpeedActivity;
import solrovex.player.activity.PlaylistLiveTvActivity;
import solrovex.player.activity.PlaylistMovieActivity;
import solrovex.player.activity.SearchActivity;
import solrovex.player.activity.SeriesActivity;
import solrovex.player.activity.SignInActivity;
import solrovex.player.activity.epg.EPGOneActivity;
import solrovex.player.activity.epg.EPGTwoActivity;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import measurement.SessionTracker;
import measurement.AnalyticsComponent;
import measurement.FetchHandler;
import measurement.ConsentStatus;
import measurement.ConsentCodes;
import measurement.EventReceiver;
import measurement.EventLogger;

import app.adapter.MovieAdapter;
import app.adapter.SeriesAdapter;
import app.adapter.Adapter;
import bufio.BufferedInput;
import call.HttpCall;
import compat.HandlerApi28;
import util.Checks;
import messages.MessageUtils;
import http.HttpBody;
import http.HttpResponse;
import http.HttpRoute;
import app.model.DownloadItem;
import u9.EpgItem;
import models.FilterItem;
import u9.UserItem;
import progress.ProgressInputStream;
import speedtest.SpeedSample;
import streams.StreamFactory;
import support.FeatureProvider;
import tasks.ServiceTask;
import threads.WorkerThreadFactory;
import utils.AppUtils;
import webkit.BoundaryProxy;
import callbacks.Observer;
import callbacks.LoadResultListener;
import callbacks.LoginListener;
import callbacks.ListListener;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public class PlayerCallback implements LoadResultListener, Observer, LoginListener, ListListener, FeatureProvider, EventReceiver, measurement.FetchCallback {
    /**
     * Chooses the switch branch in the multi-role methods; being final, a callback's role is fixed
     * once it is built.
     */
    public final int type;
    /**
     * Object the callback acts on, cast anew in every method; it is public and can be swapped
     * after construction.
     */
    public Object target;

    public PlayerCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    private final void doNothing() {}

    /**
     * Builds a type-20 callback holding a consent status: a string of exactly one character is
     * mapped through ConsentCodes.fromChar, while null, empty or longer input such as "ab" gives
     * UNINITIALIZED.
     */
    public static PlayerCallback ofCode(String str) {
        return new PlayerCallback(20, !TextUtils.isEmpty(str) && str.length() <= 1 ? ConsentCodes.fromChar(str.charAt(0)) : ConsentStatus.UNINITIALIZED);
    }

    @Override
    public void handleResponse(String str, ArrayList arrayList) {
        // str is a status where only "1" counts as success; arrayList is the page or result set
        // that came back. Types 2, 3, 5, 6, 8 and 9 append pages to a list, and any other type is
        // treated as a search result.
        switch (type) {
            case 2:
                FilterActivity activity = (FilterActivity) target;
                // A finishing activity is left untouched, so a late response never updates views
                // of a closing screen.
                if (!activity.isFinishing()) {
                    // After an empty page has set isLastPage, further responses return here
                    // without touching the activity.
                    if (Boolean.FALSE.equals(activity.isLastPage)) {
                        activity.progressBar.setVisibility(View.GONE);
                        if (str.equals("1")) {
                            // A successful but empty page marks the end of the data and shows the
                            // empty view if nothing was loaded before.
                            if (arrayList.isEmpty()) {
                                activity.isLastPage = Boolean.valueOf(true);
                                activity.updateEmptyView();
                            } else {
                                activity.items.addAll(arrayList);
                                // page only advances when items actually arrived, so it counts
                                // non-empty pages received.
                                activity.page++;
                                // On the first load the adapter is built over the shared items
                                // list; on later loads the same adapter already sees the appended
                                // items and is only notified.
                                if (Boolean.FALSE.equals(activity.isLoadMore)) {
                                    activity.adapter = new MovieAdapter(activity, activity.items, new FilterCallbacks(activity, 2));
                                    activity.recyclerView.setAdapter(activity.adapter);
                                    activity.updateEmptyView();
                                } else {
                                    // Only the new last index is reported, so with 20 items before
                                    // and 20 appended the call passes 39.
                                    activity.adapter.notifyItemAdded(activity.items.size() - 1);
                                }
                            }
                        } else {
                            activity.updateEmptyView();
                        }
                        // Cleared on both success and failure so the activity may start another
                        // load; it is not reached once isLastPage is true.
                        activity.isLoading = Boolean.valueOf(false);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Same paging protocol as type 2, differing only in the click callbacks handed to
                // the adapter.
                FilterPlaylistActivity activity2 = (FilterPlaylistActivity) target;
                if (!activity2.isFinishing()) {
                    if (Boolean.FALSE.equals(activity2.isLastPage)) {
                        activity2.progressBar.setVisibility(View.GONE);
                        if (str.equals("1")) {
                            if (arrayList.isEmpty()) {
                                activity2.isLastPage = Boolean.TRUE;
                                activity2.updateEmptyView();
                            } else {
                                activity2.items.addAll(arrayList);
                                activity2.page++;
                                if (Boolean.FALSE.equals(activity2.isLoadMore)) {
                                    activity2.adapter = new MovieAdapter(activity2, activity2.items, new FilterPlaylistCallbacks(activity2, 0));
                                    activity2.recyclerView.setAdapter(activity2.adapter);
                                    activity2.updateEmptyView();
                                } else {
                                    activity2.adapter.notifyItemAdded(activity2.items.size() - 1);
                                }
                            }
                        } else {
                            activity2.updateEmptyView();
                        }
                        activity2.isLoading = Boolean.valueOf(false);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Unlike types 2 and 3, the progress bar is hidden before the last-page check, so
                // it is hidden even for responses arriving after the end.
                LiveTvActivity activity3 = (LiveTvActivity) target;
                if (!activity3.isFinishing()) {
                    activity3.progressBar.setVisibility(View.GONE);
                    if (Boolean.FALSE.equals(activity3.isLastPage)) {
                        if (str.equals("1")) {
                            if (arrayList.isEmpty()) {
                                activity3.isLastPage = Boolean.valueOf(true);
                                activity3.updateEmptyView();
                            } else {
                                activity3.items.addAll(arrayList);
                                activity3.page++;
                                if (Boolean.FALSE.equals(activity3.isLoadMore)) {
                                    activity3.adapter = new MovieAdapter(activity3, activity3.items, new ClickListener(activity3, 0));
                                    activity3.recyclerView.setAdapter(activity3.adapter);
                                    // The layout animation runs only when a fresh adapter is
                                    // installed, not on appended pages.
                                    activity3.recyclerView.scheduleLayoutAnimation();
                                    activity3.updateEmptyView();
                                } else {
                                    activity3.adapter.notifyItemAdded(activity3.items.size() - 1);
                                }
                            }
                        } else {
                            activity3.updateEmptyView();
                        }
                        activity3.isLoading = Boolean.valueOf(false);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                // Same paging flow as type 5 but with a SeriesAdapter; incrementing page before
                // addAll has the same effect as the other order.
                MovieActivity activity4 = (MovieActivity) target;
                if (!activity4.isFinishing()) {
                    activity4.progressBar.setVisibility(View.GONE);
                    if (Boolean.FALSE.equals(activity4.isLastPage)) {
                        if (str.equals("1")) {
                            if (arrayList.isEmpty()) {
                                activity4.isLastPage = Boolean.valueOf(true);
                                activity4.updateEmptyView();
                            } else {
                                activity4.page++;
                                activity4.items.addAll(arrayList);
                                if (Boolean.FALSE.equals(activity4.isLoadMore)) {
                                    activity4.adapter = new SeriesAdapter(activity4, activity4.items, new DialogListener(activity4, 0));
                                    activity4.recyclerView.setAdapter(activity4.adapter);
                                    activity4.recyclerView.scheduleLayoutAnimation();
                                    activity4.updateEmptyView();
                                } else {
                                    activity4.adapter.notifyItemAdded(activity4.items.size() - 1);
                                }
                            }
                        } else {
                            activity4.updateEmptyView();
                        }
                        activity4.isLoading = Boolean.valueOf(false);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Same protocol as type 2 with the playlist live-TV click callback.
                PlaylistLiveTvActivity activity5 = (PlaylistLiveTvActivity) target;
                if (!activity5.isFinishing()) {
                    if (Boolean.FALSE.equals(activity5.isLastPage)) {
                        activity5.progressBar.setVisibility(View.GONE);
                        if (str.equals("1")) {
                            if (arrayList.isEmpty()) {
                                activity5.isLastPage = Boolean.valueOf(true);
                                activity5.updateEmptyView();
                            } else {
                                activity5.items.addAll(arrayList);
                                activity5.page++;
                                if (Boolean.FALSE.equals(activity5.isLoadMore)) {
                                    activity5.adapter = new MovieAdapter(activity5, activity5.items, new PlaylistLiveTvCallback(activity5, 0));
                                    activity5.recyclerView.setAdapter(activity5.adapter);
                                    activity5.updateEmptyView();
                                } else {
                                    activity5.adapter.notifyItemAdded(activity5.items.size() - 1);
                                }
                            }
                        } else {
                            activity5.updateEmptyView();
                        }
                        activity5.isLoading = Boolean.valueOf(false);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // Same protocol as type 2 but with a SeriesAdapter and the playlist movie
                // callback.
                PlaylistMovieActivity activity6 = (PlaylistMovieActivity) target;
                if (!activity6.isFinishing()) {
                    if (Boolean.FALSE.equals(activity6.isLastPage)) {
                        activity6.progressBar.setVisibility(View.GONE);
                        if (str.equals("1")) {
                            if (arrayList.isEmpty()) {
                                activity6.isLastPage = Boolean.TRUE;
                                activity6.updateEmptyView();
                            } else {
                                activity6.page++;
                                activity6.items.addAll(arrayList);
                                if (Boolean.FALSE.equals(activity6.isLoadMore)) {
                                    activity6.adapter = new SeriesAdapter(activity6, activity6.items, new PlaylistMovieCallback(activity6, 0));
                                    activity6.recyclerView.setAdapter(activity6.adapter);
                                    activity6.updateEmptyView();
                                } else {
                                    activity6.adapter.notifyItemAdded(activity6.items.size() - 1);
                                }
                            }
                        } else {
                            activity6.updateEmptyView();
                        }
                        activity6.isLoading = Boolean.valueOf(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Search results are not paged: each success builds a new adapter over the
                // returned list itself, replacing any earlier results.
                SearchActivity activity7 = (SearchActivity) target;
                // Hidden before the finishing check, so the spinner is cleared even when the
                // activity is closing.
                activity7.progressBar.setVisibility(View.GONE);
                if (!activity7.isFinishing()) {
                    if (str.equals("1")) {
                        if (arrayList.isEmpty()) {
                            // An empty successful search shows the empty view together with a
                            // short toast.
                            activity7.showEmptyView(Boolean.valueOf(true));
                            MessageUtils.show(activity7, activity7.getString(2131951791), Toast.LENGTH_SHORT);
                            return;
                        }
                        SeriesAdapter seriesAdapter = new SeriesAdapter(activity7, arrayList, new SearchItemClickListener(activity7, arrayList, 2));
                        activity7.recyclerView.setAdapter(seriesAdapter);
                        activity7.showEmptyView(Boolean.valueOf(false));
                        return;
                    }
                    // Any status other than "1" shows a different short toast and the empty view.
                    MessageUtils.show(activity7, activity7.getString(2131951797), Toast.LENGTH_SHORT);
                    activity7.showEmptyView(Boolean.valueOf(true));
                    return;
                }
                return;
        }
    }

    @Override
    public void showEmptyState() {
        // Puts the target screen into its loading state; for the paged screens this happens only
        // while the list is still empty, so appending a page leaves existing items visible without
        // a spinner.
        switch (type) {
            case 2:
                FilterActivity activity = (FilterActivity) target;
                if (activity.items.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 3:
                FilterPlaylistActivity activity2 = (FilterPlaylistActivity) target;
                if (activity2.items.isEmpty()) {
                    activity2.progressBar.setVisibility(View.VISIBLE);
                    activity2.emptyView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 5:
                LiveTvActivity activity3 = (LiveTvActivity) target;
                if (activity3.items.isEmpty()) {
                    activity3.progressBar.setVisibility(View.VISIBLE);
                    activity3.emptyView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 6:
                MovieActivity activity4 = (MovieActivity) target;
                if (activity4.items.isEmpty()) {
                    activity4.progressBar.setVisibility(View.VISIBLE);
                    activity4.emptyView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 8:
                PlaylistLiveTvActivity activity5 = (PlaylistLiveTvActivity) target;
                if (activity5.items.isEmpty()) {
                    activity5.progressBar.setVisibility(View.VISIBLE);
                    activity5.emptyView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 9:
                PlaylistMovieActivity activity6 = (PlaylistMovieActivity) target;
                if (activity6.items.isEmpty()) {
                    activity6.progressBar.setVisibility(View.VISIBLE);
                    activity6.emptyView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 10:
                // Search always shows the spinner and hides both the empty view and the old
                // results list.
                SearchActivity activity7 = (SearchActivity) target;
                activity7.progressBar.setVisibility(View.VISIBLE);
                activity7.emptyView.setVisibility(View.GONE);
                activity7.recyclerView.setVisibility(View.GONE);
                return;
            case 11:
                ((SeriesActivity) target).progressDialog.show();
                return;
            case 12:
                SignInActivity activity8 = (SignInActivity) target;
                // The form is disabled before the dialog appears and is only re-enabled by
                // onSignInResult on a failed login.
                SignInActivity.setFormEnabled(activity8, false);
                activity8.progressDialog.show();
                return;
            case 15:
                ((EPGOneActivity) target).progressBar.setVisibility(View.VISIBLE);
                return;
            // Types with no loading UI fall through to a no-op.
            default:
                return;
        }
    }

    @Override
    public String[] getFeatures() {
        // Forwards to the WebView provider factory held in target.
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(android.webkit.WebView webView) {
        // The factory returns an untyped object, so BoundaryProxy.castTo wraps it into the typed
        // provider interface.
        return (WebViewProviderBoundaryInterface) BoundaryProxy.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    @Override
    public void logError(String str, String str2, Bundle bundle) {
        // A non-empty first argument is refused with IllegalStateException; only calls with null
        // or empty str go on to log.
        if (!TextUtils.isEmpty(str)) {
            ((AnalyticsComponent) ((EventLogger) target).component).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((AnalyticsComponent) ((EventLogger) target).component).clock.getClass();
        ((EventLogger) target).logInternalEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void onRequestFailed(String str, int code, IOException iOException, byte[] bArr, Map map) {
        ((FetchHandler) target).handleFetchResult(str, code, iOException, bArr, map);
    }

    public AudioAttributesImpl getAudioAttributes() {
        // Builds a new AudioAttributes from the current state of the builder on each call and
        // wraps it in the API 21 implementation.
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) target).build());
    }

    @Override
    public void onSignInResult(String status, String server_status, String active_cons, String max_cons, int created_at, String exp_date, String with_ads, String allow_unlimited, String max_players, String live_streams_count, String movies_streams_count, String series_streams_count, boolean is_trial, String active, int active_cons_count, String pass, String auth, String username, String message, String createdAt, int maxConnect, String settings_id, String all_roles) {
        // The dialog is dismissed before the finishing check so it never outlives the attempt.
        SignInActivity activity = (SignInActivity) target;
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            // Only status "1" counts as success; anything else takes the failure path at the end.
            if (status.equals("1")) {
                try {
                    if (Boolean.TRUE.equals(activity.isXuiLogin)) {
                        // XUI logins are stored with the tag "xui" but the session login type is
                        // set to "one_ui", while other logins use "stream" for both.
                        UserItem loginData = new UserItem("", activity.nameInput.getText().toString(), activity.usernameInput.getText().toString(), activity.passwordInput.getText().toString(), activity.urlInput.getText().toString(), "xui");
                        activity.database.insertLogin(loginData);
                        // Both branches save the same account fields from the server response;
                        // only the stored tag and login type differ.
                        activity.sessionStore.saveAccountInfo(server_status, active_cons, max_cons, created_at, exp_date, with_ads, allow_unlimited, max_players, live_streams_count, movies_streams_count, is_trial, active, active_cons_count, pass, auth, username, message, createdAt, maxConnect, settings_id, all_roles);
                        activity.sessionStore.setLoginType("one_ui");
                    } else {
                        UserItem loginData2 = new UserItem("", activity.nameInput.getText().toString(), activity.usernameInput.getText().toString(), activity.passwordInput.getText().toString(), activity.urlInput.getText().toString(), "stream");
                        activity.database.insertLogin(loginData2);
                        activity.sessionStore.saveAccountInfo(server_status, active_cons, max_cons, created_at, exp_date, with_ads, allow_unlimited, max_players, live_streams_count, movies_streams_count, is_trial, active, active_cons_count, pass, auth, username, message, createdAt, maxConnect, settings_id, all_roles);
                        activity.sessionStore.setLoginType("stream");
                    }
                    // 0: none given, 2: m3u8 offered, 1: other formats only
                    if (series_streams_count.isEmpty()) {
                        activity.sessionStore.setStreamFormat(0);
                    } else if (series_streams_count.contains("m3u8")) {
                        activity.sessionStore.setStreamFormat(2);
                    } else {
                        activity.sessionStore.setStreamFormat(1);
                    }
                    // The playlist name comes from the name field the user typed, not from the
                    // server response.
                    activity.sessionStore.setPlaylistName(activity.nameInput.getText().toString());
                    activity.sessionStore.getClass();
                    ((SharedPreferences.Editor) activity.sessionStore.editor).putBoolean("first_open", false).apply();
                    activity.sessionStore.getClass();
                    ((SharedPreferences.Editor) activity.sessionStore.editor).putBoolean("islogged", true).apply();
                    activity.sessionStore.getClass();
                    ((SharedPreferences.Editor) activity.sessionStore.editor).putBoolean("autologin", true).apply();
                    Toast.makeText(activity, activity.getString(2131951964), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on every successful status, whether or not saving completed.
                AppUtils.openMainScreen(activity);
                return;
            }
            // Re-enables the form disabled by showEmptyState type 12 so the user can try again.
            SignInActivity.setFormEnabled(activity, true);
            // settings_id carries the panel's refusal (ConnectTask's 22nd value) when it gives one.
            MessageUtils.show(activity, TextUtils.isEmpty(settings_id) ? activity.getString(2131951789) : settings_id, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Wraps the factory's untyped statics object into the typed statics interface via
        // BoundaryProxy.
        return (StaticsBoundaryInterface) BoundaryProxy.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    /**
     * Synchronized on this callback so concurrent removals serialize; target is the LinkedHashSet
     * built by the (type) constructor, and removing a route that is absent leaves the set
     * unchanged.
     */
    public synchronized void removeRoute(HttpRoute route) {
        Checks.checkNotNull(route, "route");
        ((LinkedHashSet) target).remove(route);
    }

    /**
     * Saves one finished download and advances the download queue. DownloadService keeps five
     * parallel static lists where index 0 is the current download, so all five must be shifted
     * together.
     */
    public void onDownloadResponse(HttpCall call, HttpResponse response) {
        HttpBody body = response.body;
        // The tracker receives byte progress from ProgressInputStream; its start time and byte
        // count start at zero for this download.
        DownloadProgressTracker downlaodProgressHandler = new DownloadProgressTracker();
        downlaodProgressHandler.source = this;
        downlaodProgressHandler.startTime = 0;
        downlaodProgressHandler.lastBytes = 0;
        if (body != null) {
            try {
                // The body stream is wrapped so every read reports progress against contentLength,
                // then buffered for the file saver.
                BufferedInput input = StreamFactory.buffer(StreamFactory.fromInputStream(new ProgressInputStream(body.source().inputStream(), downlaodProgressHandler, body.contentLength())));

                ((DownloadService) ((ServiceTask) target).owner).fileSaver.save((String) DownloadService.savePaths.get(0) + "/" + (String) DownloadService.fileNames.get(0), input, (DownloadItem) DownloadService.downloadItems.get(0));
            } catch (Exception e) {
                // A failed save is only logged; the queue still advances, so the next download
                // starts anyway.
                Log.d("show_data", e.toString());
            }
            // When the queue is already empty nothing is removed and no completion message or new
            // thread follows.
            if (!DownloadService.downloadQueue.isEmpty()) {
                DownloadService.downloadItems.remove(0);
                DownloadService.fileNames.remove(0);
                DownloadService.downloadUrls.remove(0);
                DownloadService.savePaths.remove(0);
                DownloadService.downloadQueue.remove(0);
                // Cancellation or an emptied queue ends the run: the service handler gets what 2
                // with "0" and isFinished is set. With three queued items, two remain after this
                // one and the next thread starts.
                if (call.canceled || DownloadService.downloadQueue.isEmpty()) {
                    Message obtainMessage = ((DownloadService) ((ServiceTask) target).owner).handler.obtainMessage();
                    obtainMessage.what = 2;
                    obtainMessage.obj = "0";
                    ((DownloadService) ((ServiceTask) target).owner).handler.sendMessage(obtainMessage);
                    ((DownloadService) ((ServiceTask) target).owner).isFinished = Boolean.TRUE;
                    return;
                }
                // Start the next queued download
                ((DownloadService) ((ServiceTask) target).owner).downloadThread = new Thread(new ServiceTask(15, (DownloadService) ((ServiceTask) target).owner));
                ((DownloadService) ((ServiceTask) target).owner).downloadThread.start();
            }
        } else {
            // A missing body throws before anything is saved or removed from the queue.
            throw new IllegalArgumentException("responseBody == null");
        }
    }

    @Override
    public void onSeriesLoaded(ArrayList arrayList, boolean load_data) {
        SeriesActivity activity = (SeriesActivity) target;
        // Dismissed first so the dialog closes on both success and failure.
        activity.progressDialog.dismiss();

        // Success requires both the load flag and at least one category; otherwise the activity's
        // failure handler runs.
        if (load_data && !arrayList.isEmpty()) {
            if (!activity.categories.isEmpty()) {
                activity.categories.clear();
            }
            // Three fixed entries with ids "01", "02" and "03" always come first, followed by the
            // server categories.
            activity.categories.add(new FilterItem("01", activity.getString(2131951877)));
            activity.categories.add(new FilterItem("02", activity.getString(2131952148)));
            activity.categories.add(new FilterItem("03", activity.getString(2131952149)));
            activity.categories.addAll(arrayList);
            // The first server category becomes the current one; with server list [A, B] the list
            // is [01, 02, 03, A, B] and position 3 is A.
            activity.categoryId = ((FilterItem) arrayList.get(0)).id;

            activity.categoryAdapter = new Adapter(activity, activity.categories, new SeriesCallback(activity, 3));
            activity.categoryRecyclerView.setAdapter(activity.categoryAdapter);
            // Index 3 is the first server category because of the three fixed entries ahead of it;
            // the selection must match categoryId.
            activity.categoryAdapter.setSelectedPosition(3);
            activity.selectedCategory = 3;

            // Series are loaded only after categoryId and the selection are set, since the load
            // relies on the current category.
            activity.loadSeries();

            EditText editText = activity.findViewById(2131427606);
            // The search box is wired only after a successful category load.
            editText.setOnEditorActionListener(new EditorActionHandler(activity, 8));
            editText.addTextChangedListener(activity.searchWatcher);
        } else {
            activity.onLoadFailed();
        }
    }

    @Override
    public void onEpgLoaded(ArrayList arrayList) {
        switch (type) {
            case 15:
                EPGOneActivity activity = (EPGOneActivity) target;
                // Hidden even when the activity is finishing, before the finishing check.
                activity.progressBar.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    if (!arrayList.isEmpty()) {
                        EPGOneActivity.showEpg(activity, arrayList);
                        return;
                    } else {
                        // An empty result is passed on as null rather than as an empty list.
                        EPGOneActivity.showEpg(activity, null);
                        return;
                    }
                }
                return;
            default:
                EPGTwoActivity activity2 = (EPGTwoActivity) target;
                if (!activity2.isFinishing()) {
                    if (!arrayList.isEmpty()) {
                        // Only the first entry is shown. Its title is Base64 text (default
                        // flags) decoded with the platform default charset.
                        activity2.titleView.setText(new String(Base64.decode(((EpgItem) arrayList.get(0)).title, Base64.DEFAULT)));
                        // Shows "start - end", both formatted with the time format from the user's
                        // preferences.
                        activity2.timeView.setText(AppUtils.formatTime(((EpgItem) arrayList.get(0)).start, activity2.preferences.getTimeFormat()) + " - " + AppUtils.formatTime(((EpgItem) arrayList.get(0)).end, activity2.preferences.getTimeFormat()));
                        return;
                    }
                    // With no entries the title falls back to a string resource and the time shows
                    // "-".
                    activity2.titleView.setText(2131951791);
                    activity2.timeView.setText("-");
                    return;
                }
                return;
        }
    }

    public void onSpeedMeasured(SpeedSample sample) {
        // Averages the current and previous rates to smooth the reading, then scales by one
        // million; for rates 8,000,000 and 12,000,000 the mean is 10,000,000, giving 10.0 before
        // rounding.
        double doubleValue = (sample.currentRate.doubleValue() + sample.previousRate.doubleValue()) / 2.0d;
        NetworkSpeedActivity activity = (NetworkSpeedActivity) target;
        NetworkSpeedActivity.currentSpeed = NetworkSpeedActivity.roundSpeed((float) (doubleValue / 1000000.0d));
        // The displayed text is updated on the UI thread because samples arrive from another
        // thread.
        activity.runOnUiThread(new SpeedTextUpdater(this, doubleValue, 1));
        // Stored after the update is posted, so lastSpeed holds this sample when the next one
        // arrives.
        NetworkSpeedActivity.lastSpeed = NetworkSpeedActivity.currentSpeed;
    }

    public PlayerCallback setUsage2(int usage) {
        // Usage 16 is replaced by 12 before it reaches the builder; every other value passes
        // unchanged.
        if (usage == 16) {
            usage = 12;
        }
        ((AudioAttributes.Builder) target).setUsage(usage);
        // Returns this so builder calls can be chained.
        return this;
    }

    public PlayerCallback setUsageType(int usage) {
        return setUsage2(usage);
    }

    /**
     * Must run on the tracker's worker thread. If the session has timed out it flags a new
     * session, and only when the process is in the foreground starts one now; otherwise the flag
     * waits for the next onActivityTick.
     */
    public void checkForeground() {
        SessionTracker tracker = (SessionTracker) target;
        tracker.checkOnWorkerThread();
        measurement.PersistedState state = tracker.getPersistedState();
        AnalyticsComponent component = (AnalyticsComponent) tracker.component;
        // getClass only forces a non-null clock; the time itself comes from
        // System.currentTimeMillis.
        component.clock.getClass();
        if (state.isSessionTimedOut(System.currentTimeMillis())) {
            tracker.getPersistedState().startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                tracker.getLogger().verbose.log("Detected application was in foreground");
                component.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    public void onActivityTick(boolean foreground, long timestamp) {
        SessionTracker tracker = (SessionTracker) target;
        tracker.checkOnWorkerThread();
        // Any pending timeout is cancelled first so activity keeps the current session alive.
        tracker.cancelTimeout();
        // A timed-out session both sets the restart flag and resets the session handler before the
        // new activity time is recorded.
        if (tracker.getPersistedState().isSessionTimedOut(timestamp)) {
            tracker.getPersistedState().startNewSession.set(true);
            ((AnalyticsComponent) tracker.component).getSessionHandler().resetSession();
        }
        // Recorded before the flag check so the timeout test is measured from this activity.
        tracker.getPersistedState().lastActivityTime.set(timestamp);
        // Also starts a session flagged earlier, for example by checkForeground while the app was
        // in the background.
        if (tracker.getPersistedState().startNewSession.get()) {
            startSession(timestamp);
        }
    }

    public void startSession(long timestamp) {
        SessionTracker tracker = (SessionTracker) target;
        tracker.checkOnWorkerThread();
        AnalyticsComponent component = (AnalyticsComponent) tracker.component;
        // When analytics are disabled nothing is changed, so a pending startNewSession flag stays
        // set.
        if (!component.isEnabled()) {
            return;
        }
        tracker.getPersistedState().lastActivityTime.set(timestamp);
        component.clock.getClass();
        // Elapsed real time is used only for the verbose log; the session itself uses the caller's
        // wall-clock timestamp.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        tracker.getLogger().verbose.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
        // The session id is the start time in seconds
        Long sessionId = Long.valueOf(timestamp / 1000);
        tracker.getEventLogger().setUserProperty(timestamp, sessionId, "auto", "_sid");
        tracker.getPersistedState().sessionId.set(sessionId.longValue());
        // Cleared only after the id is stored, so a start that fails before this point is retried
        // on the next tick.
        tracker.getPersistedState().startNewSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        tracker.getEventLogger().logEvent(timestamp, bundle, "auto", "_s");
        String referrer = tracker.getPersistedState().firstOpenReferrer.get();
        // The "_ssr" event is sent only when a first-open referrer was stored, carrying it as
        // "_ffr".
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            tracker.getEventLogger().logEvent(timestamp, bundle2, "auto", "_ssr");
        }
    }

    /**
     * The flag is not stored and target stays null until a caller assigns it.
     */
    public PlayerCallback(int type, boolean flag) {
        this.type = type;
    }

    public PlayerCallback(int type) {
        this.type = type;
        // Type 27 builds an asynchronous main-looper Handler, 28 an empty AudioAttributes.Builder,
        // and every other type an empty LinkedHashSet used by removeRoute.
        switch (type) {
            case 27:
                // Asynchronous handler on the main looper
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and later have a public factory for async handlers; older releases need
                // the three-argument constructor reached by reflection with async set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                break;
            case 28:
                target = new AudioAttributes.Builder();
                break;
            default:
                target = new LinkedHashSet();
                break;
        }
    }

    /**
     * Zero core threads, an unbounded maximum, a 60-second idle timeout and a SynchronousQueue
     * mean each task is handed straight to an idle thread or a new one, and idle threads are
     * reclaimed after a minute.
     */
    public PlayerCallback(WorkerThreadFactory threadFactory) {
        this.type = 19;
        target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
}
