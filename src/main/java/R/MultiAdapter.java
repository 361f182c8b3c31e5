/*
 * Serves many callback interfaces from one class. Its behavior depends on kind and on the runtime
 * type of target, which the constructors fix and nothing reassigns. Most methods cast target to
 * the one type they need, so an instance only works for the methods that match how it was built.
 * The main groups are: Leanback grid callbacks on a GridLayoutManager, migration indexing on a
 * map, connection callbacks run under a ConnectionManager lock, reflective instance construction,
 * a continuation that rewrites failed app set ID tasks, and result callbacks for several filter
 * activities.
 */
package R;

import android.app.Application;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.AlignmentAxis;
import androidx.leanback.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import solrovex.player.activity.FilterActivity;
import solrovex.player.activity.FilterPlaylistActivity;
import solrovex.player.activity.LiveTvActivity;
import solrovex.player.activity.MovieActivity;
import solrovex.player.activity.MultipleScreenActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import accessibility.NodeInfo;
import accessibility.ObserverCompat;
import accessibility.ObserverImpl;
import app.adapter.Adapter;
import analytics.AnalyticsStore;
import analytics.AppMeasurementListener;
import apiclient.ConnectionListener;
import apiclient.ConnectionManager;
import apierrors.StatusException;
import appset.ClientApi;
import connection.ConnectionState;
import core.AxisPair;
import core.Controller;
import emoji.EmojiEditTextHelper;
import errors.ServiceToken;
import errors.TypeException;
import eventfilter.EventHolder;
import fragments.HostCallbacks;
import fragments.HostFragment;
import functional.Function;
import holders.ApplicationHolder;
import jsonreflect.InstanceAllocator;
import jsonreflect.InstanceFactory;
import lambdas.VarargFunction;
import app.activity.listeners.ClickListener;
import app.activity.listeners.DialogListener;
import app.activity.listeners.EditorActionHandler;
import app.activity.listeners.FilterCallbacks;
import app.activity.listeners.FilterPlaylistCallbacks;
import loading.Observer;
import migrations.SchemaMigration;
import models.FilterItem;
import playback.Listener;
import recycler.Callback;
import recycler.LayoutManagerHelper;
import recycler.LayoutParamsHelper;
import reflection.ReflectionUtils;
import responses.Builder;
import responses.Response;
import responses.Store;
import screens.Subscriber;
import services.ApplicationService;
import services.ServiceChecks;
import services.ServiceDefaults;
import services.ServiceHandle;
import services.ServiceProvider;
import sessions.SessionStore;
import state.ChildStateStore;
import taskutils.TaskUtils;
import tasks.PendingTask;
import tasks.TaskContinuation;
import text.TextNormalizer;
import util.Checks;
import utils.AppUtils;
import video.DisplayHolder;
import wrappers.FunctionHolder;

public class MultiAdapter extends Object implements HostCallbacks, ConnectionListener, Listener, InstanceFactory, Callback, Function, TaskContinuation, AppMeasurementListener, ServiceProvider, Observer, Subscriber {

    /**
     * Chooses the branch in the switch-based methods (construct, provide, filterPlaylist,
     * onFilterResults, toString); methods without a switch ignore it.
     */
    public final int kind;
    /**
     * The object each method works on. Its runtime type must match the cast made by the method
     * called, or a ClassCastException is thrown.
     */
    public final Object target;

    public MultiAdapter(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * With only a kind, the target is created here. Kind 13 gets an empty LinkedHashMap, which
     * addMigrations fills. Any other kind gets an observer wrapping this adapter: ObserverImpl on
     * API level 26 and above, ObserverCompat below that.
     */
    public MultiAdapter(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 13:
                this.target = new LinkedHashMap<>();
                return;
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new ObserverImpl(this);
                } else {
                    this.target = new ObserverCompat(this);
                }
                return;
        }
    }

    /**
     * Kind 17 holds an EmojiEditTextHelper for the given edit text as target.
     */
    public MultiAdapter(EditText text) {
        super();
        this.kind = 17;
        this.target = new EmojiEditTextHelper(text);
    }

    /**
     * The branch depends on whether the low two bits of flags equal 1. addItem and fillView use the
     * same test, so all three must change together.
     */
    public void alignChild(int index) {
        GridLayoutManager manager = (GridLayoutManager) this.target;
        // The adapter index is shifted by positionDeltaInPreLayout before the lookup, as in
        // fillView, getViewSize and getViewStart, so the grid's positions line up with the
        // manager's children.
        View view = manager.findViewByPosition(index - manager.positionDeltaInPreLayout);
        if ((manager.flags & GridLayoutManager.STAGE_MASK) == GridLayoutManager.STAGE_LAYOUT) {
            manager.scrapOrRecycleView(manager.recycler, manager.childHelper.indexOfChild(view), view);
        } else {
            manager.removeAndRecycleView(view, manager.recycler);
        }
    }

    /**
     * Lays the view out along the main axis over the span [start, end), built from edge and
     * length, and on row rowIndex along the cross axis. It restores any saved state for that
     * position, then lets a pending smooth move advance.
     */
    public void addItem(Object item, int index, int length, int rowIndex, int edge) {
        View view = (View) item;
        GridLayoutManager manager = (GridLayoutManager) this.target;
        // MIN_VALUE and MAX_VALUE mean no edge was given. The edge is then taken from the main
        // axis, from the end side when the flow is reversed.
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            boolean reversed = manager.grid.reversedFlow;
            AxisPair axes = manager.windowAlignment;
            if (!reversed) {
                // Example: without reversed flow the edge is the main axis's minimum padding; with
                // it, a size of 1000 and a paddingMax of 20 give an edge of 980.
                edge = axes.mainAxis.paddingMin;
            } else {
                AlignmentAxis axis = axes.mainAxis;
                edge = axis.size - axis.paddingMax;
            }
        }
        int end;
        int start;
        // Without reversedFlow the view runs forward from the edge; with it, backward. With edge 100 and
        // length 40 this gives 100..140 forward and 60..100 backward.
        if (!manager.grid.reversedFlow) {
            end = length + edge;
            start = edge;
        } else {
            start = edge - length;
            end = edge;
        }
        // The cross-axis position is the row's start plus the cross-axis minimum padding minus the
        // secondary scroll offset. For example, row start 200, padding 16 and offset 50 give 166.
        int top = manager.getRowStartSecondary(rowIndex) + manager.windowAlignment.crossAxis.paddingMin - manager.scrollOffsetSecondary;
        ChildStateStore stateStore = manager.childrenStates;
        // Restore the saved view hierarchy state of this position, if any
        if (stateStore.cache != null) {
            String key = Integer.toString(index);
            SparseArray states = stateStore.cache.get(key);
            if (states != null) {
                view.restoreHierarchyState(states);
            }
        }
        manager.layoutChild(view, rowIndex, start, end, top);
        // Scroll limits are updated only outside pre-layout.
        if (!manager.state.inPreLayout) {
            manager.updateScrollLimits();
        }
        // The pending move is only advanced when the manager is not in the layout stage.
        if ((manager.flags & GridLayoutManager.STAGE_MASK) != GridLayoutManager.STAGE_LAYOUT) {
            GridLayoutManager.PendingMoveSmoothScroller pendingMove = manager.pendingMoveSmoothScroller;
            if (pendingMove != null) {
                boolean deferred = pendingMove.deferred;
                GridLayoutManager owner = pendingMove.owner;
                // A deferred move first has its remaining count processed as selection moves before the
                // completion check.
                if (deferred) {
                    int remaining = pendingMove.pendingMoves;
                    if (remaining != 0) {
                        pendingMove.pendingMoves = owner.processSelectionMoves(remaining, true);
                    }
                }
                int remaining = pendingMove.pendingMoves;
                // The move completes when no steps remain, or when steps remain in a direction for
                // which hasCreatedLastItem (positive) or hasCreatedFirstItem (negative) is true.
                if (remaining == 0 || remaining > 0 && owner.hasCreatedLastItem() || pendingMove.pendingMoves < 0 && owner.hasCreatedFirstItem()) {
                    // The scroller is aimed at the owner's current focus position before it is
                    // stopped.
                    pendingMove.targetPosition = owner.focusPosition;
                    pendingMove.stop();
                }
            }
        }
    }

    /**
     * Builds a two-level index: start version, then a TreeMap of end version to migration, so end
     * versions stay sorted. A null array is rejected by checkNotNull. This needs a target made
     * by the kind 13 constructor.
     */
    public void addMigrations(SchemaMigration... migrations) {
        Checks.checkNotNull(migrations, "migrations");
        for (SchemaMigration migration : migrations) {
            // A second migration with the same start and end versions replaces the first after a
            // warning is logged; for example, two 1→2 migrations leave only the later one.
            int startVersion = migration.startVersion;
            LinkedHashMap migrationsByStart = (LinkedHashMap) this.target;
            // The outer map keeps start versions in the order they were first added, while the
            // inner TreeMap sorts end versions.
            Integer startKey = startVersion;
            Object existing = migrationsByStart.get(startKey);
            if (existing == null) {
                existing = new TreeMap<>();
                migrationsByStart.put(startKey, existing);
            }
            TreeMap migrationsByEnd = (TreeMap) existing;
            int endVersion = migration.endVersion;
            if (migrationsByEnd.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + migrationsByEnd.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            migrationsByEnd.put(endVersion, migration);
        }
    }

    @Override
    public Object apply(Object value) {
        // Wraps the single argument in a one-element array and passes it to the holder's vararg
        // function.
        return ((VarargFunction) ((FunctionHolder) this.target).function).call(new Object[]{value});
    }

    @Override
    public Object then(PendingTask task) {
        Controller controller = (Controller) this.target;
        // Only failed, non-canceled tasks are examined; successful or canceled tasks are returned
        // unchanged.
        if (!task.isSuccessful() && !task.canceled) {
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                int code = ((StatusException) exception).status.code;
                // Status 43000 and status 15 each become a new failed task with a fixed message.
                // Any other status code, or an exception that is not a StatusException, leaves the
                // original failed task as the result.
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    if (code == 43000) {
                        task = TaskUtils.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (code == 15) {
                        task = TaskUtils.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    // These codes fall back to the other client
                    task = ((ClientApi) controller.client).requestInfo();
                }
            }
        }
        return task;
    }

    /**
     * Returns null for any id, so no node is reported.
     */
    public NodeInfo findLocationAt(int virtualViewId) {
        return null;
    }

    public NodeInfo findSegmentAt(int focus) {
        return null;
    }

    /**
     * Attaches the child at this position and stores it in item[0]. Returns its size, measured
     * with its margins along the orientation. item must have at least one slot.
     */
    public int fillView(int index, boolean append, Object[] item, boolean disappearing) {
        GridLayoutManager manager = (GridLayoutManager) this.target;
        // Same pre-layout shift as in alignChild.
        int childIndex = index - manager.positionDeltaInPreLayout;
        View view = manager.recycler.getViewForPosition(childIndex);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        manager.baseGridView.getChildViewHolder(view);
        layoutParams.getClass();
        // A removed item's view is not attached, but it is still handed back and measured.
        if (!layoutParams.viewHolder.isRemoved()) {
            // append picks index -1, which adds at the end, or index 0, which adds at the front;
            // the third argument carries the disappearing flag.
            if (disappearing) {
                if (append) {
                    manager.addViewInt(view, -1, true);
                } else {
                    manager.addViewInt(view, 0, true);
                }
            } else if (append) {
                manager.addViewInt(view, -1, false);
            } else {
                manager.addViewInt(view, 0, false);
            }
            // -1 means no override; any other value is applied to each child attached here.
            int visibility = manager.childVisibility;
            if (visibility != -1) {
                view.setVisibility(visibility);
            }
            GridLayoutManager.PendingMoveSmoothScroller pendingMove = manager.pendingMoveSmoothScroller;
            if (pendingMove != null && !pendingMove.deferred) {
                int remaining = pendingMove.pendingMoves;
                if (remaining != 0) {
                    GridLayoutManager owner = pendingMove.owner;
                    int position;
                    // The sign of pendingMoves gives the direction, and each step moves by a row.
                    if (remaining > 0) {
                        // Example: focusPosition 10, numRows 3 and two pending forward moves try
                        // position 13 first, then 16.
                        position = owner.focusPosition + owner.numRows;
                    } else {
                        position = owner.focusPosition - owner.numRows;
                    }
                    View focusTarget = null;
                    // Walk over the pending moves and remember the last focusable view reached
                    while (pendingMove.pendingMoves != 0) {
                        View candidate = pendingMove.recyclerView.layoutManager.findViewByPosition(position);
                        // The walk stops at the first position without a view, so unfinished moves
                        // stay in pendingMoves for a later fill.
                        if (candidate == null) {
                            break;
                        }
                        owner.getClass();
                        // Only visible views count as a step. When hasFocus() is
                        // true, the view must also contain something focusable.
                        if (candidate.getVisibility() == View.VISIBLE && (!owner.hasFocus() || candidate.hasFocusable())) {
                            owner.focusPosition = position;
                            int moves = pendingMove.pendingMoves;
                            // Each accepted step moves pendingMoves one closer to zero, so its
                            // sign, and thus the direction, stays fixed until it reaches zero.
                            if (moves > 0) {
                                moves--;
                                pendingMove.pendingMoves = moves;
                            } else {
                                moves++;
                                pendingMove.pendingMoves = moves;
                            }
                            focusTarget = candidate;
                        }
                        // When pendingMoves reaches zero, position is still decreased here, but
                        // the loop condition then ends the walk.
                        if (pendingMove.pendingMoves > 0) {
                            position += owner.numRows;
                            continue;
                        }
                        position -= owner.numRows;
                    }
                    if (focusTarget != null && owner.hasFocus()) {
                        // IN_SELECTION is set only for the duration of requestFocus and is cleared
                        // right after.
                        owner.flags |= GridLayoutManager.IN_SELECTION;
                        focusTarget.requestFocus();
                        owner.flags &= ~GridLayoutManager.IN_SELECTION;
                    }
                }
            }
            if (view.findFocus() != null) {
                ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getClass();
            }
            int flags = manager.flags;
            // Outside the layout stage, selection is dispatched only for the focused index, and
            // only when no move is pending. Inside it, unless FAST_RELAYOUT is set: with no focus
            // search running, the focused index dispatches. With a search running, the first
            // focusable child at or after the focus position becomes the focus, clears the search
            // flag and dispatches.
            if ((flags & GridLayoutManager.STAGE_MASK) != GridLayoutManager.STAGE_LAYOUT) {
                if (index == manager.focusPosition && manager.pendingMoveSmoothScroller == null) {
                    manager.dispatchChildSelected();
                }
            } else if ((flags & GridLayoutManager.FAST_RELAYOUT) == 0) {
                int pendingFocusFlag = flags & GridLayoutManager.IN_LAYOUT_SEARCH_FOCUS;
                if (pendingFocusFlag == 0 && index == manager.focusPosition) {
                    manager.dispatchChildSelected();
                } else if (pendingFocusFlag != 0 && index >= manager.focusPosition && view.hasFocusable()) {
                    manager.focusPosition = index;
                    manager.flags &= ~GridLayoutManager.IN_LAYOUT_SEARCH_FOCUS;
                    manager.dispatchChildSelected();
                }
            }
            // Measuring comes after attaching and selection dispatch, and before the return reads
            // the decorated size, which depends on it.
            manager.measureChild(view);
        }
        // The view is handed back even for a removed item, which is never attached.
        item[0] = view;
        // Example: a horizontal grid returns the decorated width with margins, a vertical one the
        // height.
        return manager.orientation == RecyclerView.HORIZONTAL ? GridLayoutManager.getDecoratedMeasuredWidthWithMargin(view) : GridLayoutManager.getDecoratedMeasuredHeightWithMargin(view);
    }

    @Override
    public void filterKeywords(HashSet names) {
        AnalyticsStore store = (AnalyticsStore) this.target;
        ConcurrentHashMap subscribers = store.subscribers;
        // Runs only when the subscriber map has a non-null entry under that fixed key and names is
        // non-null and non-empty; otherwise the registered set is left as it was.
        if (subscribers.containsKey("fiam") && subscribers.get("fiam") != null && names != null && !names.isEmpty()) {
            HashSet registered = ((EventHolder) store.subscribers.get("fiam")).eventNames;
            // Clearing first means the filtered names replace the earlier ones rather than being
            // added to them.
            registered.clear();
            HashSet accepted = new HashSet<>();
            // Keep at most 50 names that are valid identifiers
            nameLoop: for (String name : (HashSet<String>) names) {
                // The cap is checked before each name, so at most 50 are kept and rejected names
                // do not count. HashSet order is unspecified, so which names fill the cap can
                // vary.
                if (accepted.size() >= 50) {
                    break;
                }
                if (name == null || name.length() == 0) {
                    continue;
                }
                int first = name.codePointAt(0);
                // Taken together, the two passes keep a name only if its first code point is a
                // letter and each later one is a letter, a digit or code point 95. For example,
                // "ab1" is kept, while "1ab" and "a-b" are dropped.
                if (!Character.isLetter(first) && first != 95) {
                    continue;
                }
                int length = name.length();
                int codePoint;
                for (int offset = Character.charCount(first); offset < length; offset += Character.charCount(codePoint)) {
                    codePoint = name.codePointAt(offset);
                    if (codePoint != 95 && !Character.isLetterOrDigit(codePoint)) {
                        continue nameLoop;
                    }
                }
                if (name.length() == 0) {
                    continue;
                }
                int firstLetter = name.codePointAt(0);
                if (!Character.isLetter(firstLetter)) {
                    continue;
                }
                int nameLength = name.length();
                int nextCodePoint;
                for (int offset = Character.charCount(firstLetter); offset < nameLength; offset += Character.charCount(nextCodePoint)) {
                    nextCodePoint = name.codePointAt(offset);
                    if (nextCodePoint != 95 && !Character.isLetterOrDigit(nextCodePoint)) {
                        continue nameLoop;
                    }
                }
                // A non-null normalized form replaces the name; otherwise the name is kept as
                // written.
                String normalized = TextNormalizer.normalize(name, TextNormalizer.sourceNames, TextNormalizer.targetNames);
                if (normalized != null) {
                    name = normalized;
                }
                accepted.add(name);
            }
            registered.addAll(accepted);
            return;
        }
    }

    @Override
    public void filterPlaylist() {
        // Any kind other than 24, 25 or 27 treats target as a MovieActivity.
        switch (this.kind) {
            case 24:
                ((FilterActivity) this.target).progressDialog.show();
                return;
            case 25:
                ((FilterPlaylistActivity) this.target).progressDialog.show();
                return;
            case 27:
                ((LiveTvActivity) this.target).progressDialog.show();
                return;
            default:
                ((MovieActivity) this.target).progressDialog.show();
                return;
        }
    }

    @Override
    public void register(DisplayHolder holder) {
        // Passes the window manager's default display to the holder once, at registration.
        holder.onDisplayChanged(((WindowManager) this.target).getDefaultDisplay());
    }

    public Response generateSession() {
        // Wraps the store's current values in a Response with a fresh Builder.
        Map values = ((Store) this.target).values();
        Builder builder = new Builder();
        Response response = new Response(values);
        response.builder = builder;
        return response;
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutManagerHelper) this.target).childAt(index);
    }

    @Override
    public int getChildCount() {
        return ((LayoutManagerHelper) this.target).startPadding();
    }

    public int getEndIndex() {
        GridLayoutManager manager = (GridLayoutManager) this.target;
        // Example: 20 items with a pre-layout delta of 2 give 22.
        return manager.state.getItemCount() + manager.positionDeltaInPreLayout;
    }

    @Override
    public int getRemainingSpace() {
        LayoutManagerHelper helper = (LayoutManagerHelper) this.target;
        // Space left is the helper's extent minus its end padding.
        return helper.extent - helper.endPadding();
    }

    @Override
    public int getViewEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParamsHelper) view.getLayoutParams();
        // The decorated end plus the view's bottom margin.
        return ((LayoutManagerHelper) this.target).decoratedEnd(view) + layoutParams.bottomMargin;
    }

    public int getViewSize(int index) {
        GridLayoutManager manager = (GridLayoutManager) this.target;
        View view = manager.findViewByPosition(index - manager.positionDeltaInPreLayout);
        // TEMP_RECT is a static scratch rectangle shared by all calls, so its width or height is
        // read right after it is filled.
        Rect bounds = GridLayoutManager.TEMP_RECT;
        manager.getDecoratedBoundsWithMargins(bounds, view);
        return manager.orientation == RecyclerView.HORIZONTAL ? bounds.width() : bounds.height();
    }

    public int getViewStart(int index) {
        GridLayoutManager manager = (GridLayoutManager) this.target;
        View view = manager.findViewByPosition(index - manager.positionDeltaInPreLayout);
        // In reversed primary flow a view starts at its decorated end rather than its decorated
        // start.
        return (manager.flags & GridLayoutManager.REVERSE_FLOW_PRIMARY) != 0 ? manager.orientationHelper.getDecoratedEnd(view) : manager.orientationHelper.getDecoratedStart(view);
    }

    @Override
    public int getViewTopWithMargin(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParamsHelper) view.getLayoutParams();
        // The decorated start minus the view's top margin.
        return ((LayoutManagerHelper) this.target).decoratedStart(view) - layoutParams.topMargin;
    }

    @Override
    public void initRecordAdapter(int position) {
        ((MultipleScreenActivity) this.target).openScreen(position);
    }

    @Override
    public void initRecordView() {
    }

    @Override
    public void releaseRecordView() {
    }

    @Override
    public Object construct() {
        // Kind 7 allocates an instance of the class without running a constructor. Kind 8 builds
        // an EnumMap keyed by the first type argument of a parameterized type, so EnumMap<Color,
        // String> gives a map keyed by Color. Any other kind calls the target constructor with no
        // arguments.
        Object source = this.target;
        switch (this.kind) {
            case 7:
                {
                    Class type = (Class) source;
                    try {
                        return InstanceAllocator.instance.allocate(type);
                    } catch (Exception exception) {
                        throw new RuntimeException("Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                exception);
                    }
                }
            case 8:
                {
                    Type type = (Type) source;
                    if (!(type instanceof ParameterizedType)) {
                        throw new TypeException("Invalid EnumMap type: " + type.toString(), 6);
                    }
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    // The key type must be a plain Class; a wildcard or type variable there is
                    // rejected with the same error.
                    if (!(keyType instanceof Class)) {
                        throw new TypeException("Invalid EnumMap type: " + type.toString(), 6);
                    }
                    return new EnumMap<>((Class) keyType);
                }
            default:
                {
                    Constructor constructor = (Constructor) source;
                    try {
                        return constructor.newInstance(null);
                    } catch (InstantiationException exception) {
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor)
                                + "' with no args", exception);
                    } catch (InvocationTargetException exception) {
                        // The cause is rethrown wrapped, so the constructor's own exception shows
                        // instead of the reflection wrapper.
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor)
                                + "' with no args", exception.getCause());
                    } catch (IllegalAccessException exception) {
                        throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                exception);
                    }
                }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        ConnectionManager manager = (ConnectionManager) this.target;
        // Both result callbacks store the result and dispatch it while holding the manager's lock,
        // so other code taking that lock never sees one without the other.
        ReentrantLock lock = manager.lock;
        lock.lock();
        try {
            manager.result = ConnectionState.SUCCESS;
            ConnectionManager.dispatchResult(manager);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionState state) {
        ConnectionManager manager = (ConnectionManager) this.target;
        ReentrantLock lock = manager.lock;
        lock.lock();
        try {
            manager.result = state;
            ConnectionManager.dispatchResult(manager);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ConnectionManager manager = (ConnectionManager) this.target;
        ReentrantLock lock = manager.lock;
        lock.lock();
        try {
            // Suspension alternates. The first call sets pendingSuspend and forwards to the
            // callbacks; the next call clears it and dispatches through the manager instead.
            if (manager.pendingSuspend) {
                manager.pendingSuspend = false;
                ConnectionManager.dispatchSuspended(manager, cause);
                return;
            }
            manager.pendingSuspend = true;
            manager.callbacks.onConnectionSuspended(cause);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object provide() {
        switch (this.kind) {
            case 20:
                {
                    // Kind 20 builds the service from the holder's context, which must be an
                    // Application. Other kinds need a ServiceHost target and a non-null default
                    // token.
                    Application application = (Application) ((ApplicationHolder) this.target).context;
                    return new ApplicationService(application);
                }
            default:
                {
                    ServiceToken token = ServiceDefaults.token;
                    ServiceChecks.checkNotNull(token);
                    return new ServiceHandle((ServiceHost) this.target, token);
                }
        }
    }

    @Override
    public void onFilterResults(ArrayList items, boolean success) {
        switch (this.kind) {
            case 24:
                {
                    FilterActivity activity = (FilterActivity) this.target;
                    // Every branch dismisses the progress dialog first. Kinds 24 and 25 skip all
                    // UI work once the activity is finishing; kind 27 and the default branch do
                    // not check this.
                    activity.progressDialog.dismiss();
                    if (!activity.isFinishing()) {
                        if (success) {
                            if (items.isEmpty()) {
                                activity.showEmptyMessage();
                            } else {
                                // Three fixed entries with ids "01" to "03" come before the loaded
                                // items, so the first loaded item, whose id becomes selectedId,
                                // sits at index 3; this is why selection and selectedIndex are 3.
                                activity.categories.add(new FilterItem("01", activity.getString(2131951877)));
                                activity.categories.add(new FilterItem("02", activity.getString(2131952148)));
                                activity.categories.add(new FilterItem("03", activity.getString(2131952149)));
                                activity.categories.addAll(items);
                                activity.selectedId = ((FilterItem) items.get(0)).id;
                                Adapter adapter = activity.categoryAdapter = new Adapter(activity, activity.categories, new FilterCallbacks(activity, 1));
                                activity.categoryRecyclerView.setAdapter(adapter);
                                activity.categoryAdapter.setSelection(3);
                                activity.selectedIndex = 3;
                                activity.loadItems();
                                TextView searchField = (EditText) activity.findViewById(2131427606);
                                searchField.setOnEditorActionListener(new EditorActionHandler(activity, 1));
                                searchField.addTextChangedListener(activity.searchWatcher);
                            }
                        } else {
                            activity.showEmptyMessage();
                        }
                    }
                    return;
                }
            case 25:
                {
                    FilterPlaylistActivity activity = (FilterPlaylistActivity) this.target;
                    activity.progressDialog.dismiss();
                    if (!activity.isFinishing()) {
                        if (success) {
                            if (items.isEmpty()) {
                                activity.showEmptyMessage();
                            } else {
                                activity.categories.addAll(items);
                                activity.selectedName = ((FilterItem) items.get(0)).name;
                                Adapter adapter = activity.categoryAdapter = new Adapter(activity, activity.categories, new FilterPlaylistCallbacks(activity, 3));
                                activity.categoryRecyclerView.setAdapter(adapter);
                                activity.categoryAdapter.setSelection(0);
                                activity.selectedName = ((FilterItem) activity.categories.get(0)).name;
                                activity.selectedIndex = 0;
                                // When the first category's name is protected, loading goes
                                // through a SessionStore with a callback instead of starting
                                // directly.
                                if (AppUtils.isProtected(((FilterItem) activity.categories.get(0)).name)) {
                                    new SessionStore(activity, activity.selectedIndex, new FilterPlaylistCallbacks(activity, 4));
                                } else {
                                    activity.loadItems();
                                }
                                TextView searchField = (EditText) activity.findViewById(2131427606);
                                searchField.setOnEditorActionListener(new EditorActionHandler(activity, 2));
                                searchField.addTextChangedListener(activity.searchWatcher);
                            }
                        } else {
                            activity.showEmptyMessage();
                        }
                    }
                    return;
                }
            case 27:
                {
                    LiveTvActivity activity = (LiveTvActivity) this.target;
                    activity.progressDialog.dismiss();
                    if (success && !items.isEmpty()) {
                        // Clearing first means a repeated result replaces the list rather than
                        // adding to it.
                        if (!activity.categories.isEmpty()) {
                            activity.categories.clear();
                        }
                        activity.categories.add(new FilterItem("01", activity.getString(2131951877)));
                        activity.categories.add(new FilterItem("02", activity.getString(2131952148)));
                        activity.categories.add(new FilterItem("03", activity.getString(2131952149)));
                        activity.categories.addAll(items);
                        activity.selectedId = ((FilterItem) items.get(0)).id;
                        Adapter adapter = activity.categoryAdapter = new Adapter(activity, activity.categories, new ClickListener(activity, 2));
                        activity.categoryRecyclerView.setAdapter(adapter);
                        activity.categoryAdapter.setSelection(3);
                        activity.selectedIndex = 3;
                        activity.loadItems();
                        TextView searchField = (EditText) activity.findViewById(2131427606);
                        searchField.setOnEditorActionListener(new EditorActionHandler(activity, 3));
                        searchField.addTextChangedListener(activity.searchWatcher);
                    } else {
                        activity.showEmptyMessage();
                    }
                    return;
                }
            default:
                {
                    MovieActivity activity = (MovieActivity) this.target;
                    activity.progressDialog.dismiss();
                    if (success && !items.isEmpty()) {
                        if (!activity.categories.isEmpty()) {
                            activity.categories.clear();
                        }
                        activity.categories.add(new FilterItem("01", activity.getString(2131951877)));
                        activity.categories.add(new FilterItem("02", activity.getString(2131952148)));
                        activity.categories.add(new FilterItem("03", activity.getString(2131952149)));
                        activity.categories.addAll(items);
                        activity.selectedId = ((FilterItem) items.get(0)).id;
                        Adapter adapter = activity.categoryAdapter = new Adapter(activity, activity.categories, new DialogListener(activity, 3));
                        activity.categoryRecyclerView.setAdapter(adapter);
                        activity.categoryAdapter.setSelection(3);
                        activity.selectedIndex = 3;
                        activity.loadItems();
                        TextView searchField = (EditText) activity.findViewById(2131427606);
                        searchField.setOnEditorActionListener(new EditorActionHandler(activity, 4));
                        searchField.addTextChangedListener(activity.searchWatcher);
                    } else {
                        activity.showEmptyMessage();
                    }
                    return;
                }
        }
    }

    public boolean performAccessibilityAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // Kind 1 appends the fragment held as target.
                return super.toString() + "{fragment=" + (HostFragment) this.target + "}";
            default:
                return super.toString();
        }
    }
}
