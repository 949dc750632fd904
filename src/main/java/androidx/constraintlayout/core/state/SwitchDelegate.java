package androidx.constraintlayout.core.state;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;

import com.valdeno.music.activity.MusicSearchActivity;
import com.valdeno.music.adapter.MusicPlayListAdapter;
import com.valdeno.music.adapter.PlayListLoader;
import com.valdeno.music.fragment.MusicListLoadCallback;
import com.valdeno.music.fragment.PlayListCallback;
import com.app.top.activity.BrowserActivity;
import com.app.top.activity.PhotoViewActivity;
import com.app.top.activity.WallpaperOneActivity;
import com.app.top.activity.WallpaperOneResultHandler;
import com.app.top.activity.WallpaperSearchActivity;
import com.app.top.activity.WallpaperSearchCallback;
import com.app.top.activity.WallpaperSearchRefreshTask;
import com.app.top.activity.WallpaperTwoActivity;
import com.app.top.activity.WallpaperTwoLoadCallback;
import com.app.top.activity.WallpaperTwoRefreshTask;
import com.app.top.activity.WallpaperTwoResultHandler;
import com.app.top.base.OnItemClickListener;
import com.app.top.fragment.AppListCallback;
import com.app.top.fragment.HomeOneDataHandler;
import com.app.top.fragment.HomeOneFragment;
import com.app.top.fragment.LanzouListCallback;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.navigation.AppListLoadCallback;
import com.google.android.material.search.SearchBar;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import callback.ErrorCallback;

import consumer.ValueConsumer;

import events.AppListHost;
import events.ListenerEvent;

import mapping.MappedResult;

import matcher.JsonMatcher;
import matcher.MatchEvaluator;
import matcher.MatchException;
import matcher.PatternHolder;

import metadata.MetadataItem;

import model.ItemMapper;
import model.ModelHolder;

import player.DeviceInfoHolder;
import player.ListHolder;
import player.MetadataHolder;
import player.PlaybackHolder;
import player.PlayerEvents;
import player.PlayerListener;
import player.TextHolder;
import player.TrackHolder;
import player.ViewState;

import provider.ProvidedItem;

import rule.ParserRule;

import store.StoredItem;

import text.CueHolder;

import timing.ReleaseTimeAdjuster;
import timing.ReleaseTimeParams;

import utils.AppListFallbackCallback;
import utils.ErrorCodes;
import utils.InputValue;
import utils.Logger;
import com.valdeno.top.utils.ResponseCallback;

import video.JsonParseException;
import video.ReleaseState;

import widget.TextViewHolder;

/**
 * Shared callback object: {@code tag} selects which behavior a method runs,
 * {@code payload} holds the captured object it works on.
 */
public final class SwitchDelegate implements Interpolator, InputConnectionCompat.OnCommitContentListener, ValueConsumer, OnItemClickListener, AppListLoadCallback, AppListFallbackCallback, ResponseCallback, ReleaseTimeAdjuster, MatchEvaluator, ListenerEvent, AppListHost, AccessibilityViewCommand, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    /**
     * Selects the branch inside each interface method. The same number means different things in
     * different methods, for example 3 in onItemClick and in onTouchExplorationStateChanged. Any
     * number a method does not list falls into its default branch.
     */
    public final int tag;
    /**
     * Its type must match what the selected branch casts it to, or a ClassCastException is thrown
     * when the callback fires.
     */
    public final Object payload;

    public SwitchDelegate(int i, Object obj) {
        this.tag = i;
        this.payload = obj;
    }

    @Override
    public float getInterpolation(float f) {
        // The payload must be a String. Each input fraction is passed with it to Transition.
        return Transition.ﺵﺱﻭع((String) this.payload, f);
    }

    @Override
    public void onItemClick(View view, int i, Object obj) {
        // Every branch casts obj to HashMap. A missing key makes map.get return null, and
        // String.valueOf turns that into the text "null", which is then passed on as if it were a
        // value.
        switch (this.tag) {
            case 3: {
                PlayListLoader loader = (PlayListLoader) this.payload;
                HashMap map = (HashMap) obj;
                MusicPlayListAdapter adapter = loader.adapter;
                ((MusicSearchActivity) adapter.context).getBinding().viewPager.setCurrentItem(2);
                ((MusicSearchActivity) adapter.context).musicListFragment
                        .getBangList(String.valueOf(map.get(PlayListLoader.decode("5225233e283f3534"))));
                return;
            }
            case 4: {
                MusicListLoadCallback callback = (MusicListLoadCallback) this.payload;
                HashMap map = (HashMap) obj;
                // Position 0 opens nothing. It only dereferences the callback.
                if (i != 0) {
                    Fragment fragment = callback.fragment;
                    ((MusicSearchActivity) fragment.requireActivity()).getBinding().viewPager.setCurrentItem(2);
                    ((MusicSearchActivity) fragment.requireActivity()).musicListFragment
                            .getMusicList(String.valueOf(map.get(MusicListLoadCallback.decode("4d28"))));
                } else {
                    // getClass() is called only so that a null payload throws NullPointerException
                    // here.
                    callback.getClass();
                }
                return;
            }
            case 5: {
                PlayListCallback callback = (PlayListCallback) this.payload;
                HashMap map = (HashMap) obj;
                Fragment fragment = callback.fragment;
                ((MusicSearchActivity) fragment.requireActivity()).getBinding().viewPager.setCurrentItem(2);
                ((MusicSearchActivity) fragment.requireActivity()).musicListFragment
                        .getMusicList(String.valueOf(map.get(PlayListCallback.decode("675b"))));
                return;
            }
            case 7: {
                WallpaperOneResultHandler handler = (WallpaperOneResultHandler) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperOneActivity activity = handler.activity;
                // The clicked view becomes the shared element for the scene transition, so it must
                // still belong to the activity's window when this runs.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperOneResultHandler.decode("4247524e5c5b5c5c4740"));
                Intent intent = new Intent(activity.context, WallpaperTwoActivity.class);
                intent.putExtra(WallpaperOneResultHandler.decode("5457"),
                        String.valueOf(map.get(WallpaperOneResultHandler.decode("584e4d49"))));
                intent.putExtra(WallpaperOneResultHandler.decode("5f4c"),
                        String.valueOf(map.get(WallpaperOneResultHandler.decode("5f4c"))));
                // Passing the options bundle is what runs the shared-element transition. Plain
                // startActivity(intent) would skip it.
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 8: {
                WallpaperSearchCallback callback = (WallpaperSearchCallback) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperSearchActivity activity = callback.activity;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperSearchCallback.decode("3e3b2e32202720203b3c"));
                Intent intent = new Intent(activity.context, PhotoViewActivity.class);
                intent.putExtra(WallpaperSearchCallback.decode("3f3a23"),
                        String.valueOf(map.get(WallpaperSearchCallback.decode("3d3a"))));
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 9: {
                WallpaperSearchRefreshTask task = (WallpaperSearchRefreshTask) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperSearchActivity activity = task.activity;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperSearchRefreshTask.decode("30697c6072757272696e"));
                Intent intent = new Intent(activity.context, PhotoViewActivity.class);
                intent.putExtra(WallpaperSearchRefreshTask.decode("316871"),
                        String.valueOf(map.get(WallpaperSearchRefreshTask.decode("3368"))));
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 10: {
                WallpaperTwoLoadCallback callback = (WallpaperTwoLoadCallback) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperTwoActivity activity = callback.activity;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperTwoLoadCallback.decode("660d1804161116160d0a"));
                Intent intent = new Intent(activity.context, PhotoViewActivity.class);
                intent.putExtra(WallpaperTwoLoadCallback.decode("670c15"),
                        String.valueOf(map.get(WallpaperTwoLoadCallback.decode("650c"))));
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 11: {
                WallpaperTwoResultHandler handler = (WallpaperTwoResultHandler) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperTwoActivity activity = handler.activity;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperTwoResultHandler.decode("6e495c4052555252494e"));
                Intent intent = new Intent(activity.context, PhotoViewActivity.class);
                intent.putExtra(WallpaperTwoResultHandler.decode("6f4851"),
                        String.valueOf(map.get(WallpaperTwoResultHandler.decode("6d48"))));
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 12: {
                WallpaperTwoRefreshTask task = (WallpaperTwoRefreshTask) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperTwoActivity activity = task.activity;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperTwoRefreshTask.decode("7b3124382a2d2a2a3136"));
                Intent intent = new Intent(activity.context, PhotoViewActivity.class);
                intent.putExtra(WallpaperTwoRefreshTask.decode("7a3029"),
                        String.valueOf(map.get(WallpaperTwoRefreshTask.decode("7830"))));
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 13: {
                AppListCallback callback = (AppListCallback) this.payload;
                HashMap map = (HashMap) obj;
                // Forces a NullPointerException early if the payload is null.
                callback.getClass();
                // The intent is started only when the first key equals the expected value and the
                // second field does not contain the given text. Otherwise nothing is launched.
                if (String.valueOf(map.get(AppListCallback.stringDecrypt("1d020b07")))
                        .equals(AppListCallback.stringDecrypt("00030118"))
                        && !String.valueOf(map.get(AppListCallback.stringDecrypt("1a051c10")))
                        .contains(AppListCallback.stringDecrypt("8868097b47154b5905"))) {
                    // Any exception from building or starting the intent, such as no activity
                    // handling it, is caught and printed so the click does not crash.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(AppListCallback.stringDecrypt("0f17120e051e15525f1f0209130242571a0f051e19586007140a"));
                        intent.setData(Uri.parse(String.valueOf(map.get(AppListCallback.stringDecrypt("1b1f06")))));
                        callback.task.fragment.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String.valueOf(map.get(AppListCallback.stringDecrypt("1a051c10")))
                            .contains(AppListCallback.stringDecrypt("8868097b47154b5905"));
                }
                return;
            }
            case 14: {
                LanzouListCallback callback = (LanzouListCallback) this.payload;
                HashMap map = (HashMap) obj;
                callback.getClass();
                // Same launch rule as tag 13, applied to LanzouListCallback.
                if (String.valueOf(map.get(LanzouListCallback.decodeXorHex("79545d51")))
                        .equals(LanzouListCallback.decodeXorHex("6455574e"))
                        && !String.valueOf(map.get(LanzouListCallback.decodeXorHex("7e534a46")))
                        .contains(LanzouListCallback.decodeXorHex("ec3e5f2d11431d0f53"))) {
                    // Any failure to start the intent is caught and printed rather than thrown.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(LanzouListCallback.decodeXorHex("6b414458534843040949545f455414014c5953484f0e3651425c"));
                        intent.setData(Uri.parse(String.valueOf(map.get(LanzouListCallback.decodeXorHex("7f4950")))));
                        callback.lanzouReq.fragment.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String.valueOf(map.get(LanzouListCallback.decodeXorHex("7e534a46")))
                            .contains(LanzouListCallback.decodeXorHex("ec3e5f2d11431d0f53"));
                }
                return;
            }
            // Handles tag 6 and every unlisted tag, so the payload must then be a
            // HomeOneDataHandler.
            default: {
                HomeOneDataHandler handler = (HomeOneDataHandler) this.payload;
                HashMap map = (HashMap) obj;
                HomeOneFragment fragment = handler.fragment;
                // Unlike the activity branches, the fragment's context is passed to
                // makeSceneTransitionAnimation directly, without a cast to Activity.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(fragment.context, view,
                        HomeOneDataHandler.decodeXorHex("7f7e6b77656265657e79"));
                Intent intent = new Intent(fragment.context, BrowserActivity.class);
                intent.putExtra(HomeOneDataHandler.decodeXorHex("7e7f66"),
                        String.valueOf(map.get(HomeOneDataHandler.decodeXorHex("7e7f66"))));
                fragment.context.startActivity(intent, options.toBundle());
                return;
            }
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts) {
        // The payload must be the View that receives the committed content.
        return InputConnectionCompat.ﻝبـق((View) this.payload, info, flags, opts);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // Tag 3 hands the change to SearchBar. Every other tag expects a TextViewHolder.
        switch (this.tag) {
            case 3:
                SearchBar.ﻝبـق((SearchBar) this.payload, enabled);
                return;
            default:
                TextView view = ((TextViewHolder) this.payload).textView;
                // Only a TextView that exists and has input type 0 is changed. A missing or
                // editable TextView is left alone.
                if (view == null || view.getInputType() != 0) {
                    return;
                }
                // With touch exploration on, the view is set to IMPORTANT_FOR_ACCESSIBILITY_NO
                // (2). With it off, the view is set to YES (1).
                ViewCompat.setImportantForAccessibility(((TextViewHolder) this.payload).view, enabled ? 2 : 1);
                return;
        }
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments viewCommandArguments) {
        // The payload must be the BottomSheetDragHandleView that performs the command.
        return BottomSheetDragHandleView.ﻝبـق((BottomSheetDragHandleView) this.payload, view, viewCommandArguments);
    }

    @Override
    public void accept(Object obj) {
        // The payload holds the error, and the argument is the receiver. Both casts fail if the
        // pairing is reversed.
        Exception e = (Exception) this.payload;
        ((ErrorCallback) obj).onError(e);
    }

    @Override
    public int evaluate(Object obj) {
        TextHolder textHolder = (TextHolder) this.payload;
        JsonMatcher matcher = (JsonMatcher) obj;
        // static read; makes sure PatternHolder is initialized
        Pattern pattern = PatternHolder.pattern;
        // Returns 1 on a match and 0 on no match. It returns -1 only when matches throws
        // MatchException.
        int result = -1;
        try {
            result = matcher.matches(textHolder) ? 1 : 0;
        } catch (MatchException ignored) {
        }
        return result;
    }

    public void updateRefreshRate(Display display) {
        long offset;
        ReleaseState releaseState = (ReleaseState) this.payload;
        releaseState.getClass();
        if (display != null) {
            // Frame duration in nanoseconds. At 60 Hz, 1E9 / 60 gives 16,666,666 ns, and the cast
            // to long drops the fraction.
            long refreshRate = (long) (1E09 / display.getRefreshRate());
            releaseState.frameTime = refreshRate;
            // The offset is 80% of one frame. At 60 Hz, 16,666,666 * 80 / 100 gives 13,333,332 ns.
            // Multiplying before dividing keeps the remainder from being lost.
            offset = (refreshRate * 80L) / 100L;
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get the same sentinel, Long.MIN_VALUE + 1, so the
            // frame time and the offset always agree.
            offset = -9223372036854775807L;
            releaseState.frameTime = -9223372036854775807L;
        }
        // The computed offset goes into releaseState.tag, not frameTime. Both fields are written
        // on every call.
        releaseState.tag = offset;
    }

    @Override
    public long adjustReleaseTime(long releaseTime) {
        ReleaseTimeParams releaseTimeParams = (ReleaseTimeParams) this.payload;
        // Scales releaseTime by timebase / 1,000,000 and then clamps it to [0, durationUs - 1].
        // For example, releaseTime 2,000,000 with timebase 48,000 gives 96,000 before clamping.
        // The multiplication comes first so the integer division does not truncate early.
        return ErrorCodes.clamp(releaseTime * releaseTimeParams.timebase / 1000000L, 0L, releaseTimeParams.durationUs - 1L);
    }

    @Override
    public Object get() {
        // Tags 0 to 4 return the payload itself after a type check. Any other tag returns the
        // value field of a PlayerEvents payload.
        switch (this.tag) {
            case 0:
                return (ListHolder) this.payload;
            case 1:
                return (ProvidedItem) this.payload;
            case 2:
                return (ParserRule) this.payload;
            case 3:
                return (TrackHolder) this.payload;
            case 4:
                return (StoredItem) this.payload;
            default:
                return ((PlayerEvents) this.payload).value;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Neither branch transforms anything. The casts only check the argument and payload types.
        switch (this.tag) {
            case 0: {
                MappedResult result = (MappedResult) this.payload;
                InputValue input = (InputValue) obj;
                // Returns the stored result no matter what input is given.
                return result;
            }
            default: {
                ItemMapper mapper = (ItemMapper) this.payload;
                ModelHolder holder = (ModelHolder) obj;
                // Dereferences the mapper so a null payload fails here. The holder is then
                // returned unchanged.
                mapper.getClass();
                return holder;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Tags 18 to 23 each call one listener method with the payload. Any other tag reports the
        // payload through onVideoSizeChanged.
        switch (this.tag) {
            case 18: {
                MetadataHolder metadataHolder = (MetadataHolder) this.payload;
                PlayerListener listener = (PlayerListener) obj;
                // static read; makes sure PlaybackHolder is initialized
                int state = PlaybackHolder.state;
                listener.onMediaMetadataChanged(metadataHolder);
                return;
            }
            case 19:
                ((PlayerListener) obj).onCues((List) this.payload);
                return;
            case 20:
                ((PlayerListener) obj).onCues((CueHolder) this.payload);
                return;
            case 21:
                ((PlayerListener) obj).onMediaMetadataChanged(((ViewState) this.payload).tag.value);
                return;
            case 22:
                ((PlayerListener) obj).onMetadata((MetadataItem) this.payload);
                return;
            case 23:
                ((PlayerListener) obj).onDeviceInfoChanged((DeviceInfoHolder) this.payload);
                return;
            default:
                ((PlayerListener) obj).onVideoSizeChanged((JsonParseException) this.payload);
                return;
        }
    }
}
