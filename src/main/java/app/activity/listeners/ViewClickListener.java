/*
 * Routes click events from many screens and list adapters through one View.OnClickListener. The
 * creator passes an integer kind, an owner and a data object, and onClick casts both objects
 * according to the kind before acting. Adapter kinds read the clicked row from a view holder's
 * position. They then forward it to a listener, move the adapter's highlighted row and refresh it,
 * or start a player or detail screen with channel_title and channel_url extras. Settings kinds
 * write a preference, swap a progress view for a result view and post a delayed action. Kind 13
 * records a group id in a MovieAdapter's selectedId, and kind 21 reads that field from a
 * MovieAdapter and hands it to a SelectionListener.
 */
package app.activity.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import app.adapter.ChannelSelectListener;
import app.adapter.ChannelViewHolder;
import app.adapter.DeviceListAdapter;
import app.adapter.DownloadAdapter;
import app.adapter.ChoiceHolder;
import app.adapter.ImageTextHolder;
import app.adapter.TitleHolder;
import app.adapter.IndexListener;
import app.adapter.ItemAdapter;
import app.adapter.LayoutViewHolder;
import app.adapter.LocalFileViewHolder;
import app.adapter.MediaListAdapter;
import app.adapter.MovieAdapter;
import app.adapter.MovieViewHolder;
import app.adapter.PlaylistViewHolder;
import app.adapter.RatingViewHolder;
import app.adapter.SeasonViewHolder;
import app.adapter.SeriesAdapter;
import app.adapter.SeriesCardViewHolder;
import app.adapter.SeriesViewHolder;
import app.adapter.AdapterItemListener;

import C5.DisplayHolder;
import app.callback.IntentRunnable;
import n9.TitleRowHolder;
import n9.DeviceRowHolder;
import config.AppConstants;
import dialogs.DialogUtils;
import o9.StreamHolder;
import app.lists.ChannelClickListener;
import grid.GridFilterAdapter;
import app.media.PlayerController;
import app.model.ChannelItem;
import app.model.DownloadItem;
import app.model.EpisodeItem;
import app.model.FavoriteMovie;
import app.model.GroupItem;
import app.model.LiveChannelItem;
import app.model.LocalFileItem;
import app.model.MovieItem;
import app.model.PlaylistItem;
import u9.EpgItem;
import app.model.SeasonItem;
import app.model.SeriesDetailItem;
import app.model.SeriesItem;
import overlay.YouTubeOverlay;
import youtubeapi.YouTubePlayerHandle;
import session.SessionStore;
import R.MultiAdapter;
import app.task.BlurTask;
import app.ui.DialogRunnable;
import app.ui.SelectionListener;
import messages.MessageUtils;
import dialog.DialogBuilder;
import youtubeweb.YouTubeCallbacks;

import solrovex.player.R;
import solrovex.player.activity.AddPlaylistActivity;
import solrovex.player.activity.AddSingleURLActivity;
import solrovex.player.activity.DetailsMovieActivity;
import solrovex.player.activity.DetailsSeriesActivity;
import solrovex.player.activity.DownloadActivity;
import solrovex.player.activity.RadioActivity;
import solrovex.player.activity.SelectPlayerActivity;
import solrovex.player.activity.SignInActivity;
import solrovex.player.activity.SignInDeviceActivity;
import solrovex.player.activity.UsersListActivity;
import solrovex.player.activity.catchup.CatchUpEpgActivity;
import solrovex.player.activity.epg.EPGOneActivity;
import solrovex.player.activity.epg.EPGTwoActivity;
import solrovex.player.activity.player.PlayerDownloadActivity;
import solrovex.player.activity.player.PlayerLocalActivity;
import solrovex.player.activity.player.PlayerSingleURLActivity;
import solrovex.player.activity.setting.SettingFormatActivity;
import solrovex.player.activity.setting.SettingMultiScreenActivity;
import solrovex.player.activity.setting.SettingTimeFormatActivity;
import solrovex.player.activity.ui.LocalStorageActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import delay.PostedAction;

/**
 * The three fields are final and are set only by the constructors, so one instance can stay
 * attached to a view and handle every click on it the same way.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 22 have their own case, and any other value,
     * including negatives, falls to the YouTube play/pause toggle.
     */
    public final int kind;
    /**
     * The object acted on, usually an activity, adapter or dialog. Its expected class depends on
     * kind, and a mismatch only fails with ClassCastException when the view is clicked.
     */
    public final Object target;
    /**
     * Extra data for the branch, such as a view holder, a view, a settings store or a string. Kind
     * 21 reverses the usual roles and expects the adapter here and the listener in target.
     */
    public final Object payload;

    /**
     * Arguments arrive as owner, mode, data but are stored as target, kind, payload. For example,
     * new ViewClickListener(dialog, 22, activity) yields a listener that posts a DialogRunnable
     * for that dialog on the activity's UI thread, if the dialog is still showing when clicked.
     */
    public ViewClickListener(Object owner, int mode, Object data) {
        this.kind = mode;
        this.target = owner;
        this.payload = data;
    }

    /**
     * Holder positions are read when the click happens, not when the listener is created, so each
     * case acts on the row's index at click time.
     */
    @Override
    public final void onClick(View v) {
        // The kind selects which screen or adapter this click belongs to
        switch (this.kind) {
            // Opens a DialogBuilder on the series screen with the series title after a fixed
            // prefix; a title of Alpha shows as "Series - Alpha".
            case 0:
                DetailsSeriesActivity seriesActivity = (DetailsSeriesActivity) this.target;
                SeriesDetailItem seriesDetail = (SeriesDetailItem) this.payload;
                // The getClass() results are discarded; these calls only make a null reference
                // fail right here with NullPointerException, before any work is done.
                seriesActivity.getClass();
                DialogBuilder dialogBuilder = new DialogBuilder(seriesActivity);
                dialogBuilder.show("Series - " + seriesDetail.title);
                break;
            // Opens a VIEW intent on the payload string followed by the activity's suffix; a
            // payload of "page" gives "page" plus suffix, handled by whatever app claims that URI.
            case 1:
                SignInActivity signInActivity = (SignInActivity) this.target;
                String htmlPath = (String) this.payload;
                signInActivity.getClass();
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                viewIntent.setData(Uri.parse(htmlPath + signInActivity.suffix));
                signInActivity.startActivity(viewIntent);
                break;
            case 2:
                SignInActivity passwordActivity = (SignInActivity) this.target;
                // The old value is kept so the icon is chosen from the state before the flip. A
                // hidden field (false) becomes visible and shows ic_password_off; a visible one
                // becomes hidden and shows ic_password_on.
                Boolean wasVisible = passwordActivity.passwordVisible;
                passwordActivity.passwordVisible = Boolean.valueOf(!wasVisible);
                int iconRes = !Boolean.TRUE.equals(wasVisible) ? R.drawable.ic_password_off : R.drawable.ic_password_on;
                ImageView toggleIcon = (ImageView) this.payload;
                toggleIcon.setImageResource(iconRes);
                // HideReturnsTransformationMethod shows the typed text as is when visible, and
                // PasswordTransformationMethod masks it otherwise.
                passwordActivity.passwordField.setTransformationMethod(Boolean.TRUE.equals(passwordActivity.passwordVisible) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            case 3:
                SettingFormatActivity formatActivity = (SettingFormatActivity) this.target;
                int format = formatActivity.format;
                SessionStore formatStore = (SessionStore) this.payload;
                // The format picked on the screen is written through the store before the result
                // view replaces the progress view.
                formatStore.setFormat(format);
                formatActivity.findViewById(R.id.setting_progress).setVisibility(View.GONE);
                formatActivity.findViewById(R.id.setting_result).setVisibility(View.VISIBLE);
                // new Handler() binds to the looper of the clicking thread. The PostedAction codes
                // 20, 22 and 24 differ per settings screen, and each runs about 500 ms later, so
                // the result view stays visible for at least that long.
                new Handler().postDelayed(new PostedAction(20, formatActivity), 500);
                break;
            case 4:
                SettingMultiScreenActivity multiScreenActivity = (SettingMultiScreenActivity) this.target;
                SessionStore multiScreenStore = multiScreenActivity.prefs;
                // The checkbox state at the moment of the click is what gets saved under
                // is_screen.
                boolean screenChecked = ((CheckBox) this.payload).isChecked();
                multiScreenStore.getClass();
                SharedPreferences.Editor screenEditor = (SharedPreferences.Editor) multiScreenStore.editor;
                screenEditor.putBoolean("is_screen", screenChecked);
                // apply() queues the write and returns at once, so the result view can appear
                // before the preference reaches disk; later reads in the same process already see
                // the new value.
                screenEditor.apply();
                multiScreenActivity.findViewById(R.id.setting_progress).setVisibility(View.GONE);
                multiScreenActivity.findViewById(R.id.setting_result).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new PostedAction(22, multiScreenActivity), 500);
                break;
            case 5:
                SettingTimeFormatActivity timeFormatActivity = (SettingTimeFormatActivity) this.target;
                boolean timeFormatValue = timeFormatActivity.timeFormat;
                SessionStore timeFormatStore = (SessionStore) this.payload;
                SharedPreferences.Editor timeFormatEditor = (SharedPreferences.Editor) timeFormatStore.editor;
                // The screen's current timeFormat flag is stored under time_format with the same
                // editor and apply pattern as the multi-screen setting.
                timeFormatEditor.putBoolean("time_format", timeFormatValue);
                timeFormatEditor.apply();
                timeFormatActivity.findViewById(R.id.setting_progress).setVisibility(View.GONE);
                timeFormatActivity.findViewById(R.id.setting_result).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new PostedAction(24, timeFormatActivity), 500);
                break;
            case 6:
                ItemAdapter movieItemAdapter = (ItemAdapter) this.target;
                movieItemAdapter.getClass();
                // Reads the clicked row from the movie holder and resolves the launcher's details
                // screen, whose own items list is indexed with the same position.
                MovieViewHolder movieHolder = (MovieViewHolder) this.payload;
                int movieIndex = movieHolder.getPosition();
                MovieItem movieItem = (MovieItem) movieItemAdapter.items.get(movieIndex);
                int moviePosition = movieHolder.getPosition();
                IntentRunnable movieLauncher = (IntentRunnable) movieItemAdapter.launcher;
                movieLauncher.getClass();
                DetailsMovieActivity movieActivity = (DetailsMovieActivity) movieLauncher.activity;
                movieActivity.getClass();
                // Shows the movie title as a short toast. The title is looked up again in the
                // launcher's list at the holder position, so that list must hold the same rows in
                // the same order as the adapter items.
                Toast.makeText(movieActivity, ((MovieItem) ((ArrayList) movieLauncher.items).get(moviePosition)).title, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                MediaListAdapter channelAdapter = (MediaListAdapter) this.target;
                channelAdapter.getClass();
                ChoiceHolder channelHolder = (ChoiceHolder) this.payload;
                int channelIndex = channelHolder.getPosition();
                ChannelItem channelItem = (ChannelItem) channelAdapter.items.get(channelIndex);
                int channelPosition = channelHolder.getPosition();
                DisplayHolder displayHolder = (DisplayHolder) channelAdapter.context;
                // The adapter's context is a DisplayHolder whose host is the sign-in screen, and
                // that screen's views and adapter are updated, not this adapter directly.
                SignInActivity channelActivity = (SignInActivity) displayHolder.host;

                // The empty container is shown only when the first row (position 0) is picked, and
                // hidden for any other row.
                channelActivity.emptyContainer.setVisibility(channelPosition == 0 ? View.VISIBLE : View.GONE);
                MediaListAdapter signInAdapter = channelActivity.adapter;
                // The sign-in screen's adapter gets the tv flag and the clicked position as its
                // highlighted row, then redraws.
                signInAdapter.isTv = Boolean.TRUE;
                signInAdapter.selectedPosition = channelPosition;
                signInAdapter.refresh();
                break;
            case 8:
                DownloadAdapter downloadAdapter = (DownloadAdapter) this.target;
                downloadAdapter.getClass();
                ImageTextHolder downloadHolder = (ImageTextHolder) this.payload;
                int downloadIndex = downloadHolder.getPosition();
                DownloadItem downloadItem = (DownloadItem) downloadAdapter.items.get(downloadIndex);
                int downloadPosition = downloadHolder.getPosition();
                // The adapter's activity field is a MultiAdapter whose target is the download
                // screen.
                MultiAdapter downloadOwner = downloadAdapter.activity;
                downloadOwner.getClass();
                DownloadActivity downloadActivity = (DownloadActivity) downloadOwner.target;
                // The download screen's downloads list is indexed with the adapter position, so it
                // must line up with the adapter items. Title and URL travel as extras to the
                // download player.
                Intent downloadIntent = new Intent(downloadActivity, PlayerDownloadActivity.class);
                downloadIntent.putExtra("channel_title", ((DownloadItem) downloadActivity.downloads.get(downloadPosition)).title);
                downloadIntent.putExtra("channel_url", ((DownloadItem) downloadActivity.downloads.get(downloadPosition)).url);
                downloadActivity.startActivity(downloadIntent);
                break;
            case 9:
                GridFilterAdapter episodeAdapter = (GridFilterAdapter) this.target;
                episodeAdapter.getClass();
                RatingViewHolder episodeHolder = (RatingViewHolder) this.payload;
                int episodeIndex = episodeHolder.getPosition();
                EpisodeItem episodeItem = (EpisodeItem) ((ArrayList) episodeAdapter.items).get(episodeIndex);
                int episodePosition = episodeHolder.getPosition();
                ((ActionHolder) episodeAdapter.actionHolder).activity.list.select(episodePosition);
                break;
            case 10:
                MovieAdapter liveAdapter = (MovieAdapter) this.target;
                liveAdapter.getClass();
                LayoutViewHolder liveHolder = (LayoutViewHolder) this.payload;
                int liveIndex = liveHolder.getPosition();
                LiveChannelItem liveChannel = (LiveChannelItem) liveAdapter.items.get(liveIndex);
                int livePosition = liveHolder.getPosition();
                // The position is forwarded unchanged; what a selection does is left to the
                // listener.
                IndexListener indexListener = (IndexListener) liveAdapter.listener;
                indexListener.onSelect(livePosition);
                break;
            case 11:
                SeriesAdapter favoriteAdapter = (SeriesAdapter) this.target;
                favoriteAdapter.getClass();
                SeriesViewHolder favoriteHolder = (SeriesViewHolder) this.payload;
                int favoriteIndex = favoriteHolder.getPosition();
                FavoriteMovie favoriteMovie = (FavoriteMovie) favoriteAdapter.items.get(favoriteIndex);
                int favoritePosition = favoriteHolder.getPosition();
                // The favorites row position goes to the ChannelSelectListener as is, like the
                // live channel case.
                ChannelSelectListener channelSelectListener = (ChannelSelectListener) favoriteAdapter.listener;
                channelSelectListener.onSelect(favoritePosition);
                break;
            case 12:
                ChannelClickListener radioAdapter = (ChannelClickListener) this.target;
                radioAdapter.getClass();
                ChannelViewHolder radioHolder = (ChannelViewHolder) this.payload;
                int radioIndex = radioHolder.getPosition();
                LiveChannelItem radioChannel = (LiveChannelItem) ((ArrayList) radioAdapter.items).get(radioIndex);
                int radioPosition = radioHolder.getPosition();
                // The adapter's display holder has the radio screen as its host.
                DisplayHolder radioDisplay = (DisplayHolder) radioAdapter.display;
                radioDisplay.getClass();
                PlayerController radioController = RadioActivity.controller;
                RadioActivity radioActivity = (RadioActivity) radioDisplay.host;
                radioActivity.getClass();
                // The shared radio index and list are filled before reload() runs. radioList is
                // the same ArrayList object kept in AppConstants, cleared in place and refilled
                // with the screen's channels, so any other holder of that reference sees the new
                // contents.
                AppConstants.radioIndex = radioPosition;
                ArrayList radioList = AppConstants.radioList;
                // The isEmpty test only skips clear() when there is nothing to remove; the result
                // is the same either way.
                if (!radioList.isEmpty()) {
                    radioList.clear();
                }
                radioList.addAll(radioActivity.channels);
                radioActivity.reload();
                break;
            case 13:
                MovieAdapter groupAdapter = (MovieAdapter) this.target;
                // Reads the group at the clicked season holder's position and takes its id.
                Integer categoryId = ((GroupItem) ((ArrayList) groupAdapter.items).get(((SeasonViewHolder) this.payload).getPosition())).id;

                // Only records the id, and no listener is told here. For example, a group with id
                // 15 at row 2 sets selectedId to 15, and refresh() redraws the list so the marked
                // group can change.
                groupAdapter.selectedId = categoryId;

                groupAdapter.refresh();
                break;
            case 14:
                MediaListAdapter seasonAdapter = (MediaListAdapter) this.target;
                seasonAdapter.getClass();
                TitleHolder seasonHolder = (TitleHolder) this.payload;
                int seasonIndex = seasonHolder.getPosition();
                List seasonItems = seasonAdapter.items;
                // Rows whose seasonId is the string "0" ignore clicks, leaving the episodes and
                // highlight unchanged.
                if (!((SeasonItem) seasonItems.get(seasonIndex)).seasonId.equals("0")) {
                    SeasonItem season = (SeasonItem) seasonItems.get(seasonHolder.getPosition());
                    int seasonPosition = seasonHolder.getPosition();
                    DetailsSeriesActivity seasonActivity = ((ActionHolder) seasonAdapter.listener).activity;
                    // The season id is taken from the activity's seasons list at the same
                    // position, and episodes are reloaded for it before the highlight moves in the
                    // adapter.
                    seasonActivity.selectedSeasonId = ((SeasonItem) seasonActivity.seasons.get(seasonPosition)).seasonId;
                    seasonActivity.reloadEpisodes();
                    seasonAdapter.selectedPosition = seasonHolder.getPosition();
                    seasonAdapter.refresh();
                }
                break;
            case 15:
                ItemAdapter itemAdapter = (ItemAdapter) this.target;
                itemAdapter.getClass();
                PlaylistViewHolder playlistHolder = (PlaylistViewHolder) this.payload;
                int playlistIndex = playlistHolder.getPosition();
                PlaylistItem playlistItem = (PlaylistItem) itemAdapter.items.get(playlistIndex);
                int playlistPosition = playlistHolder.getPosition();
                IntentRunnable playlistLauncher = (IntentRunnable) itemAdapter.launcher;
                playlistLauncher.getClass();
                SelectPlayerActivity selectPlayerActivity = (SelectPlayerActivity) playlistLauncher.activity;
                selectPlayerActivity.getClass();
                // The row name is compared with string resources, so matching follows the current
                // app language. A name that matches none of the branches does nothing.
                String str = ((PlaylistItem) ((ArrayList) playlistLauncher.items).get(playlistPosition)).name;
                if (str.equals(selectPlayerActivity.getString(R.string.txt_TITLE_XTREAMS_ACCOUNT))) {
                    Intent intent = new Intent(selectPlayerActivity, SignInActivity.class);
                    // Each account and setup branch starts its screen with FLAG_ACTIVITY_CLEAR_TOP
                    // and a "from" extra, then finishes this picker, so back does not return to
                    // it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "xtream");
                    selectPlayerActivity.startActivity(intent);
                    selectPlayerActivity.finish();
                } else if (str.equals(selectPlayerActivity.getString(R.string.txt_TITLE_STREAM_ACCOUNT))) {
                    Intent intent2 = new Intent(selectPlayerActivity, SignInActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.putExtra("from", "stream");
                    selectPlayerActivity.startActivity(intent2);
                    selectPlayerActivity.finish();
                } else if (str.equals(selectPlayerActivity.getString(R.string.add_playlist))) {
                    Intent intent3 = new Intent(selectPlayerActivity, AddPlaylistActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent3.putExtra("from", "");
                    selectPlayerActivity.startActivity(intent3);
                    selectPlayerActivity.finish();
                } else if (str.equals(selectPlayerActivity.getString(R.string.sign_in_code))) {
                    Intent intent4 = new Intent(selectPlayerActivity, SignInDeviceActivity.class);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent4.putExtra("from", "");
                    selectPlayerActivity.startActivity(intent4);
                    selectPlayerActivity.finish();
                } else if (str.equals(selectPlayerActivity.getString(R.string.txt_ONE_PLAYER))) {
                    Intent intent5 = new Intent(selectPlayerActivity, AddSingleURLActivity.class);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent5.putExtra("from", "");
                    selectPlayerActivity.startActivity(intent5);
                    selectPlayerActivity.finish();
                } else if (str.equals(selectPlayerActivity.getString(R.string.txt_USERS_LIST))) {
                    Intent intent6 = new Intent(selectPlayerActivity, UsersListActivity.class);
                    intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent6.putExtra("from", "");
                    selectPlayerActivity.startActivity(intent6);
                    selectPlayerActivity.finish();
                } else if (str.equals(selectPlayerActivity.getString(R.string.txt_DOWNLOADS))) {
                    // Downloads is the only launch in this chain that leaves the picker open.
                    selectPlayerActivity.startActivity(new Intent(selectPlayerActivity, DownloadActivity.class));
                } else if (str.equals(selectPlayerActivity.getString(R.string.txt_LOCAL_FILES))) {
                    new action.ActionHolder(selectPlayerActivity, 12);
                    // login_type is set to "videos" in private shared preferences before the local
                    // storage screen opens, so the value is in place when that screen starts.
                    SharedPreferences.Editor edit = selectPlayerActivity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit();
                    edit.putString("login_type", "videos");
                    edit.apply();
                    Intent intent = new Intent(selectPlayerActivity, LocalStorageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                    selectPlayerActivity.startActivity(intent);
                    selectPlayerActivity.finish();
                } else if (str.equals(selectPlayerActivity.getString(R.string.support_center_one))) {
                    // Support rows open a VIEW intent whose data is the contact string from the
                    // screen, a fixed label and the user's id; the app that opens it depends on
                    // what contactOne or contactTwo holds.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    StringBuilder sb = new StringBuilder();
                    sb.append(selectPlayerActivity.contactOne);
                    sb.append(" Meu Id: ");
                    sb.append(selectPlayerActivity.myId);
                    intent.setData(Uri.parse(sb.toString()));
                    selectPlayerActivity.startActivity(intent);
                } else if (str.equals(selectPlayerActivity.getString(R.string.support_center_two))) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    StringBuilder sb = new StringBuilder();
                    sb.append(selectPlayerActivity.contactTwo);
                    sb.append(" Meu Id: ");
                    sb.append(selectPlayerActivity.myId);
                    intent.setData(Uri.parse(sb.toString()));
                    selectPlayerActivity.startActivity(intent);
                }
                break;
            case 16:
                SeriesAdapter seriesAdapter = (SeriesAdapter) this.target;
                seriesAdapter.getClass();
                SeriesCardViewHolder seriesCardViewHolder = (SeriesCardViewHolder) this.payload;
                int seriesIndex = seriesCardViewHolder.getPosition();
                SeriesItem seriesItem = (SeriesItem) seriesAdapter.items.get(seriesIndex);
                int seriesPosition = seriesCardViewHolder.getPosition();
                AdapterItemListener seriesItemListener = (AdapterItemListener) seriesAdapter.listener;
                seriesItemListener.onSelect(seriesPosition);
                break;
            case 17:
                ItemAdapter localAdapter = (ItemAdapter) this.target;
                localAdapter.getClass();
                LocalFileViewHolder localFileViewHolder = (LocalFileViewHolder) this.payload;
                int localIndex = localFileViewHolder.getPosition();
                // The launcher is a MultiActionCallback whose target is the local storage screen.
                // That screen's files list is indexed by the holder position to get the title and
                // URL for the local player.
                MultiActionCallback localCallback = (MultiActionCallback) localAdapter.launcher;
                localCallback.getClass();
                LocalStorageActivity localActivity = (LocalStorageActivity) localCallback.target;
                localActivity.getClass();
                Intent localIntent = new Intent(localActivity, PlayerLocalActivity.class);
                localIntent.putExtra("channel_title", ((LocalFileItem) localActivity.files.get(localIndex)).title);
                localIntent.putExtra("channel_url", ((LocalFileItem) localActivity.files.get(localIndex)).url);
                localActivity.startActivity(localIntent);
                break;
            case 18:
                DeviceListAdapter catchUpAdapter = (DeviceListAdapter) this.target;
                catchUpAdapter.getClass();
                DeviceRowHolder catchUpHolder = (DeviceRowHolder) this.payload;
                int programIndex = catchUpHolder.getPosition();
                EpgItem programItem = (EpgItem) catchUpAdapter.items.get(programIndex);
                int programPosition = catchUpHolder.getPosition();
                CatchUpEpgActivity catchUpActivity = (CatchUpEpgActivity) ((MultiActionCallback) catchUpAdapter.owner).target;
                // Only programs whose status is 1 start playback; clicks on any other program do
                // nothing.
                if (((EpgItem) catchUpActivity.programs.get(programPosition)).status == 1) {
                    EpgItem program = (EpgItem) catchUpActivity.programs.get(programPosition);
                    try {
                        // Three patterns are used: the stored start and end layout, a timeshift
                        // layout with a colon between date and time, and a time-of-day layout. All
                        // three use the device's default locale and time zone.
                        DateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        DateFormat timeshiftDate = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault());
                        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

                        // A parse failure on these stored times is not inside the inner
                        // ParseException handler, so it reaches the outer catch and shows the
                        // general error toast.
                        Date start = input.parse(program.start);
                        Date end = input.parse(program.end);

                        if (start != null && end != null) {
                            String startTime = timeFormat.format(start);
                            String endTime = timeFormat.format(end);
                            // The start parameter keeps the full date followed by a colon and the
                            // clock time; a start at 21:30:00 ends in ":21:30:00".
                            String finalTimestamp = timeshiftDate.format(start);

                            try {
                                // Both ends are re-parsed as time of day only; the duration is
                                // taken from the full dates, so it holds across midnight.
                                Date startDate = timeFormat.parse(startTime);
                                Date endDate = timeFormat.parse(endTime);

                                if (startDate != null && endDate != null) {
                                    // The span comes from full dates. A start at 23:30:00 and an
                                    // end at 00:15:00 the next day give 2,700,000 ms, or 45
                                    // minutes. Integer division drops leftover seconds, so a
                                    // 90-second program gives 1.
                                    long diff = end.getTime() - start.getTime();
                                    long durationInMinutes = diff / (60 * 1000);

                                    // Monta a URL
                                    String url = catchUpActivity.account.baseUrl() +
                                            "streaming/timeshift.php?username=" + catchUpActivity.account.username() +
                                            "&password=" + catchUpActivity.account.password() +
                                            "&stream=" + catchUpActivity.streamId +
                                            "&start=" + finalTimestamp +
                                            "&duration=" + durationInMinutes;

                                    Intent intent = new Intent(catchUpActivity, PlayerSingleURLActivity.class);
                                    // The program title is stored Base64 encoded and is decoded
                                    // into a String with the platform default charset. Malformed
                                    // Base64 throws IllegalArgumentException, which the outer
                                    // catch handles.
                                    byte[] data = Base64.decode(program.title, Base64.DEFAULT);
                                    intent.putExtra("channel_title", new String(data));
                                    intent.putExtra("channel_url", url);
                                    catchUpActivity.startActivity(intent);
                                }
                            } catch (ParseException parseError) {
                                MessageUtils.showToast(catchUpActivity, "\ud83d\ude41 Erro ao analisar a data", Toast.LENGTH_SHORT);
                            }
                        }
                    } catch (Exception error) {
                        MessageUtils.showToast(catchUpActivity, "\ud83d\ude41 Erro inesperado", Toast.LENGTH_SHORT);
                    }
                }
                break;

            case 19:
                MediaListAdapter categoryAdapter = (MediaListAdapter) this.target;
                categoryAdapter.getClass();
                TitleRowHolder categoryHolder = (TitleRowHolder) this.payload;
                int categoryIndex = categoryHolder.getPosition();
                List categoryItems = categoryAdapter.items;
                // Same "0" guard as the season list: such rows ignore clicks.
                if (!((SeasonItem) categoryItems.get(categoryIndex)).seasonId.equals("0")) {
                    SeasonItem category = (SeasonItem) categoryItems.get(categoryHolder.getPosition());
                    int categoryPosition = categoryHolder.getPosition();
                    CatchUpEpgActivity categoryActivity = (CatchUpEpgActivity) ((MultiActionCallback) categoryAdapter.listener).target;
                    SeasonItem selectedCategory = (SeasonItem) categoryActivity.categories.get(categoryPosition);
                    // Starts a BlurTask in mode 2 with the category from the activity's categories
                    // list at that position, then moves the highlight to the clicked row.
                    new BlurTask(categoryActivity, 2, selectedCategory).execute(new String[0]);
                    categoryAdapter.selectedPosition = categoryHolder.getPosition();
                    categoryAdapter.refresh();
                }
                break;
            case 20:
                MediaListAdapter epgAdapter = (MediaListAdapter) this.target;
                epgAdapter.getClass();
                StreamHolder epgHolder = (StreamHolder) this.payload;
                int epgIndex = epgHolder.getPosition();
                LiveChannelItem epgChannel = (LiveChannelItem) epgAdapter.items.get(epgIndex);
                int epgPosition = epgHolder.getPosition();
                MultiActionCallback epgCallback = (MultiActionCallback) epgAdapter.listener;
                // The callback's kind picks the EPG screen. A kind of 2 means EPGOneActivity,
                // which reloads its guide via loadEpg(). Any other value treats target as
                // EPGTwoActivity, which shows the program for that row.
                switch (epgCallback.kind) {
                    case 2:
                        EPGOneActivity epgOneActivity = (EPGOneActivity) epgCallback.target;
                        // Both screens store the index and update their own adapter's highlight
                        // before content loads, so the list shows the new row first.
                        epgOneActivity.selectedIndex = epgPosition;
                        MediaListAdapter epgOneAdapter = epgOneActivity.adapter;
                        epgOneAdapter.selectedPosition = epgPosition;
                        epgOneAdapter.refresh();
                        epgOneActivity.loadEpg();
                        break;
                    default:
                        EPGTwoActivity epgTwoActivity = (EPGTwoActivity) epgCallback.target;
                        epgTwoActivity.selectedIndex = epgPosition;
                        MediaListAdapter epgTwoAdapter = epgTwoActivity.adapter;
                        epgTwoAdapter.selectedPosition = epgPosition;
                        epgTwoAdapter.refresh();
                        epgTwoActivity.showProgram(epgPosition);
                        break;
                }
                break;
            case 21:
                // Here payload is the adapter and target the listener, the reverse of the adapter
                // cases.
                MovieAdapter selectedAdapter = (MovieAdapter) this.payload;
                int selectedId = selectedAdapter.selectedId;
                SelectionListener selectionListener = (SelectionListener) this.target;
                selectionListener.onSelected(selectedId);
                // Open dialogs are dismissed only after the listener has received the id.
                DialogUtils.dismissAll();
                break;
            case 22:
                Dialog dialog = (Dialog) this.target;
                // A dialog that is already closed is left alone. Otherwise a DialogRunnable in
                // mode 1 is posted to the activity's UI thread.
                if (dialog.isShowing()) {
                    Activity dialogActivity = (Activity) this.payload;
                    dialogActivity.runOnUiThread(new DialogRunnable(dialog, dialogActivity, 1));
                }
                break;
            default:
                YouTubeOverlay overlay = (YouTubeOverlay) this.target;
                int stateCode = overlay.playerState.code;
                ImageView playButton = (ImageView) this.payload;
                YouTubePlayerHandle player = overlay.player;
                // State code 4 leads to a pause call and the play icon; any other state calls play
                // and shows the pause icon. The icon changes before the JavaScript call reaches
                // the player's web view.
                if (stateCode == 4) {
                    playButton.setImageResource(R.drawable.ic_play_button);
                    YouTubeCallbacks callbacks = (YouTubeCallbacks) player;
                    callbacks.callJs(callbacks.webView, "pauseVideo", new Object[0]);
                } else {
                    playButton.setImageResource(R.drawable.ic_pause);
                    YouTubeCallbacks callbacks = (YouTubeCallbacks) player;
                    callbacks.callJs(callbacks.webView, "playVideo", new Object[0]);
                }
                break;
        }
    }

    /**
     * Shortcut for local file rows that fixes kind 17, with the adapter as target and the view
     * holder as payload. The clicked position is read from the holder at click time, not stored
     * here.
     */
    public ViewClickListener(ItemAdapter adapter, LocalFileItem item, LocalFileViewHolder holder) {
        this.kind = 17;
        this.target = adapter;
        this.payload = holder;
    }
}
