/*
 * Handles a tap on a row from one of several adapters, chosen by mode: device rows, notification
 * rows, stream grid cells, user slots, episode rows and live channel rows. Each branch casts the
 * stored adapter and holder to the types that mode expects and reaches the owning activity or
 * dialog through the adapter's fields. It then starts a network task, opens an activity or changes
 * playback. Modes 4 and 5 also move the adapter's selectedPosition and rebind every row, so the
 * highlight follows the tap. Passing an adapter or holder that does not match the mode fails with
 * ClassCastException.
 */
package app.adapter;

import B8.DialogController;

import C5.DisplayHolder;

import grid.GridFilterAdapter;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.activity.listeners.MultiActionCallback;

import ha.Payload;

import messages.MessageUtils;

import solrovex.player.activity.NotificationsActivity;
import solrovex.player.activity.NotificationsWebActivity;
import solrovex.player.activity.SignInDeviceActivity;
import solrovex.player.activity.UsersListActivity;
import solrovex.player.activity.player.PlayerLiveActivity;
import solrovex.player.activity.player.PlayerSingleURLActivity;
import solrovex.player.activity.ui.SingleStreamActivity;

import java.util.ArrayList;

import app.player.callback.EpisodesSeekListener;
import app.player.callback.LiveFullscreenListener;

import dialogs.DialogHolder;

import action.ActionHolder;

import p9.EpisodeHolder;
import p9.LiveHolder;

import q9.ConnectTask;
import q9.PlaylistTask;

import config.AppConstants;

import u2.UserLoginAction;

import u9.DeviceItem;
import app.model.EpisodeItem;
import app.model.LiveChannelItem;
import u9.NotificationItem;
import u9.SingleStreamItem;
import u9.UserItem;

import utils.AppUtils;

/** @noinspection unchecked*/
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. MediaListAdapter passes 4 for its episode rows and 5 for its
     * live rows, and DeviceListAdapter passes 0.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Position captured when the row was bound, so it can differ from getBindingAdapterPosition(),
     * which is read again at tap time.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;

    /**
     * Takes the position before the holder, while the constructor at the end takes the holder
     * first. Both fill the same fields, and Java picks one by argument order, so swapping the int
     * and holder arguments selects the other overload rather than failing.
     */
    public ItemClickListener(RecyclerView.Adapter recyclerAdapter, int position, RecyclerView.ViewHolder singleStreamViewHolder, int mode) {
        this.mode = mode;
        this.adapter = recyclerAdapter;
        this.position = position;
        this.holder = singleStreamViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DeviceListAdapter deviceListAdapter = (DeviceListAdapter) this.adapter;
                // Read of the clicked row's item; the result is not used
                DeviceItem clickedDevice = (DeviceItem) deviceListAdapter.items.get(((RowViewHolder) this.holder).getBindingAdapterPosition());
                // The activity comes from the DisplayHolder in the adapter's context field. The
                // device is read from the activity's own list at the captured position, not from
                // the adapter's list.
                SignInDeviceActivity activity = (SignInDeviceActivity) ((DisplayHolder) deviceListAdapter.context).host;
                DeviceItem deviceItem = (DeviceItem) activity.items.get(this.position);
                // With a connection, a login action with code 16 and a body built from the
                // device's title and address go to a ConnectTask together with the device's code.
                // Without a connection, only a short toast is shown.
                if (AppUtils.isNetworkAvailable(activity)) {
                    UserLoginAction taskParamsLogin = new UserLoginAction(16, activity, deviceItem, false);
                    Payload payload = DialogController.createLoginBody(deviceItem.title, deviceItem.address);
                    new ConnectTask(taskParamsLogin, deviceItem.code, payload).execute();
                    break;
                } else {
                    Toast.makeText(activity, activity.getString(2131951788), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 1:
                NotificationHolder notificationHolder = (NotificationHolder) holder;
                NotificationsAdapter notificationsAdapter = (NotificationsAdapter) this.adapter;
                try {
                    DisplayHolder host = (DisplayHolder) notificationsAdapter.context;
                    NotificationItem item = (NotificationItem) notificationsAdapter.items.get(this.position);
                    int adapterPosition2 = notificationHolder.getBindingAdapterPosition();
                    NotificationsActivity notificationsActivity = (NotificationsActivity) host.host;
                    // The holder's binding position is stored before the activity starts; the intent
                    // carries no extras. Any failure here is printed and the click is dropped.
                    AppConstants.selectedNotification = adapterPosition2;
                    Intent intent = new Intent(notificationsActivity, NotificationsWebActivity.class);
                    notificationsActivity.startActivity(intent);

                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 2:
                GridHolder gridHolder = (GridHolder) holder;
                GridFilterAdapter gridAdapter = (GridFilterAdapter) this.adapter;
                // The grid item is looked up by binding position, but the title and URL sent to
                // the player come from activity2.streamList at the captured position.
                SingleStreamItem singleStreamItem = (SingleStreamItem) ((ArrayList) gridAdapter.items).get(gridHolder.getBindingAdapterPosition());
                MultiActionCallback callback = (MultiActionCallback) gridAdapter.owner;
                SingleStreamActivity activity2 = (SingleStreamActivity) callback.target;
                if (AppUtils.isNetworkAvailable(activity2)) {
                    new ActionHolder(activity2, 12);
                    // login_type is set to single_stream in the activity's private preferences
                    // before the player starts. apply() updates the in-memory value at once and
                    // writes to disk in the background.
                    SharedPreferences.Editor editor = activity2.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit();
                    editor.putString("login_type", "single_stream");
                    editor.apply();
                    Intent intent2 = new Intent(activity2, PlayerSingleURLActivity.class);
                    intent2.putExtra("channel_title", ((SingleStreamItem) activity2.streamList.get(this.position)).title);
                    intent2.putExtra("channel_url", ((SingleStreamItem) activity2.streamList.get(this.position)).url);
                    activity2.startActivity(intent2);
                } else {
                    MessageUtils.show(activity2, activity2.getString(2131951788), Toast.LENGTH_SHORT);
                }
                break;
            case 3:
                SlotHolder slotHolder = (SlotHolder) holder;
                GridFilterAdapter userAdapter = (GridFilterAdapter) this.adapter;
                UserItem user = (UserItem) ((ArrayList) userAdapter.items).get(slotHolder.getBindingAdapterPosition());

                UsersListActivity activity3 = (UsersListActivity) ((MultiActionCallback) userAdapter.owner).target;
                int userPosition = this.position;
                // Rejects a position outside the activity's list, such as -1, or a value equal to
                // its size after rows were removed; the message shows the number.
                if (userPosition >= 0 && userPosition < activity3.items.size()) {
                    // Types xui and stream log in with the user name and password and the stored
                    // URL. Type playlist loads the URL through PlaylistTask, and any other type
                    // does nothing.
                    if (((UserItem) activity3.items.get(userPosition)).type.equals("xui") || ((UserItem) activity3.items.get(userPosition)).type.equals("stream")) {
                        UserItem user2 = (UserItem) activity3.items.get(userPosition);
                        if (AppUtils.isNetworkAvailable(activity3)) {
                            UserLoginAction taskParamsLoginXUI = new UserLoginAction(14, activity3, user2, false);
                            Payload payload = DialogController.createLoginBody(user2.userName, user2.password);
                            new ConnectTask(taskParamsLoginXUI, user2.url, payload).execute();
                            break;
                        } else {
                            MessageUtils.show(activity3, activity3.getString(2131951788), Toast.LENGTH_SHORT);
                            break;
                        }
                    } else if (((UserItem) activity3.items.get(userPosition)).type.equals("playlist")) {
                        String name = ((UserItem) activity3.items.get(userPosition)).name;
                        String url = ((UserItem) activity3.items.get(userPosition)).url;
                        if (AppUtils.isNetworkAvailable(activity3)) {
                            UserLoginAction taskParamsLoginStream = new UserLoginAction(24, activity3, name, false);
                            PlaylistTask playlistTask = new PlaylistTask(activity3, Boolean.FALSE, url, taskParamsLoginStream);
                            playlistTask.execute();
                            break;
                        } else {
                            MessageUtils.show(activity3, activity3.getString(2131951788), Toast.LENGTH_SHORT);
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    MessageUtils.show(activity3, "Position out of bounds: " + userPosition, Toast.LENGTH_SHORT);
                    break;
                }
            case 4:
                EpisodeHolder episodeHolder = (EpisodeHolder) holder;
                MediaListAdapter mediaListAdapter = (MediaListAdapter) this.adapter;
                try {
                    MultiActionCallback episodeCallback = (MultiActionCallback) mediaListAdapter.listener;
                    EpisodeItem episodesPlayerActivity1 = (EpisodeItem) mediaListAdapter.items.get(this.position);
                    int adapterPosition4 = episodeHolder.getBindingAdapterPosition();
                    DialogHolder episodeDialog = (DialogHolder) episodeCallback.target;

                    // A failure in the seek call is printed and does not stop the selection update
                    // below.
                    try {
                        ((EpisodesSeekListener) episodeDialog.listener).onSeekRequested(adapterPosition4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // selectedPosition takes the holder's binding position before notifyDataSetChanged() on the
                    // adapter.
                    mediaListAdapter.selectedPosition = episodeHolder.getBindingAdapterPosition();
                    // notifyDataSetChanged() rebinds every row, so the old highlight is cleared
                    // and the new one drawn. For example, a tap on row 2 after row 0 recolors both
                    // rows.
                    mediaListAdapter.notifyDataSetChanged();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                LiveHolder liveHolder = (LiveHolder) holder;
                MediaListAdapter liveAdapter = (MediaListAdapter) this.adapter;
                try {
                    MultiActionCallback liveCallback = (MultiActionCallback) liveAdapter.listener;
                    LiveChannelItem liveChannelItem = (LiveChannelItem) liveAdapter.items.get(this.position);
                    int adapterPosition5 = liveHolder.getBindingAdapterPosition();
                    DialogHolder liveDialog = (DialogHolder) liveCallback.target;
                    try {
                        LiveFullscreenListener fullscreenListener = (LiveFullscreenListener) liveDialog.listener;
                        PlayerLiveActivity playerLiveActivity = fullscreenListener.activity;
                        // The index is written to AppConstants first, and only then is
                        // playChannel() called on the player activity reached through the dialog's
                        // fullscreen listener.
                        AppConstants.currentChannelIndex = adapterPosition5;
                        playerLiveActivity.playChannel();

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // If the holder is not bound at this moment, getBindingAdapterPosition()
                    // returns RecyclerView.NO_POSITION (-1), and MediaListAdapter then draws every
                    // row as unselected.
                    liveAdapter.selectedPosition = liveHolder.getBindingAdapterPosition();
                    liveAdapter.notifyDataSetChanged();
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
        }
    }

    /**
     * Fills the same fields as the first constructor, with the holder before the position;
     * DeviceListAdapter uses this form.
     */
    public ItemClickListener(RecyclerView.Adapter recyclerAdapter, RecyclerView.ViewHolder viewHolder, int position, int mode) {
        this.mode = mode;
        this.adapter = recyclerAdapter;
        this.holder = viewHolder;
        this.position = position;
    }
}
