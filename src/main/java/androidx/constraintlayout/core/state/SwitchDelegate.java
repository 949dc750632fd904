/*
 * Routes a list-item click to one of several screen-specific actions. The branch is picked by an
 * int given at construction, and it acts on an owner object captured at the same time. Each branch
 * casts that owner to the type it expects and reads the clicked item as a HashMap row. Music
 * branches move a MusicSearchActivity pager to page 2 and ask its musicListFragment to load a
 * list. Wallpaper and default branches start a new activity with a shared-element transition from
 * the clicked view, while tags 13 and 14 start an intent only when two row fields pass a check.
 */
package androidx.constraintlayout.core.state;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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

import java.util.HashMap;

/**
 * Shared item-click callback: {@code tag} selects which behavior onItemClick runs,
 * {@code payload} holds the captured object it works on.
 */
public final class SwitchDelegate implements OnItemClickListener {
    /**
     * Selects the branch inside onItemClick. Any number it does not list falls into its default branch.
     */
    public final int tag;
    /**
     * The owner object for the branch chosen by tag. Its runtime type must be the one that branch
     * casts to, or onItemClick throws ClassCastException on the first click.
     */
    public final Object payload;

    /**
     * Stores both values without checks, so a wrong pairing of tag and owner only shows up later,
     * when a click arrives.
     */
    public SwitchDelegate(int i, Object obj) {
        this.tag = i;
        this.payload = obj;
    }

    /**
     * Every branch expects obj to be a HashMap row and returns right after acting, so at most one
     * action runs per click. Only tag 4 reads the position i.
     */
    @Override
    public void onItemClick(View view, int i, Object obj) {
        // Listed tags are 3, 4, 5 and 7 to 14; every other value, including 0, 1, 2 and 6, reaches
        // the default branch.
        switch (this.tag) {
            case 3: {
                // Reaches the activity through the loader's adapter context, which must be a
                // MusicSearchActivity for the two casts below to succeed.
                PlayListLoader loader = (PlayListLoader) this.payload;
                HashMap map = (HashMap) obj;
                MusicPlayListAdapter adapter = loader.playListAdapter;
                ((MusicSearchActivity) adapter.context).getBinding().viewPager.setCurrentItem(2);
                ((MusicSearchActivity) adapter.context).musicListFragment
                        .getBangList(String.valueOf(map.get(PlayListLoader.decodeXorHex("5225233e283f3534"))));
                return;
            }
            case 4: {
                MusicListLoadCallback callback = (MusicListLoadCallback) this.payload;
                HashMap map = (HashMap) obj;
                // Only a non-zero position navigates. For position 0 the branch only calls
                // getClass on the callback, which throws NullPointerException when the owner is
                // null.
                if (i != 0) {
                    Fragment fragment = callback.fragment;
                    ((MusicSearchActivity) fragment.requireActivity()).getBinding().viewPager.setCurrentItem(2);
                    ((MusicSearchActivity) fragment.requireActivity()).musicListFragment
                            .getMusicList(String.valueOf(map.get(MusicListLoadCallback.decode("4d28"))));
                } else {
                    callback.getClass();
                }
                return;
            }
            case 5: {
                PlayListCallback callback = (PlayListCallback) this.payload;
                HashMap map = (HashMap) obj;
                // Same steps as the non-zero path of tag 4 but with no position test, so every
                // row, including position 0, navigates and loads a music list.
                Fragment fragment = callback.fragment;
                ((MusicSearchActivity) fragment.requireActivity()).getBinding().viewPager.setCurrentItem(2);
                ((MusicSearchActivity) fragment.requireActivity()).musicListFragment
                        .getMusicList(String.valueOf(map.get(PlayListCallback.decodeXorHex("675b"))));
                return;
            }
            case 7: {
                WallpaperOneResultHandler handler = (WallpaperOneResultHandler) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperOneActivity activity = handler.activity;
                // The options tie the clicked view to a shared-element name for the transition.
                // The cast requires activity.context to be an Activity at runtime.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperOneResultHandler.decodeXorHex("4247524e5c5b5c5c4740"));
                // Opens WallpaperTwoActivity, while tags 8 to 12 open PhotoViewActivity, and
                // copies two row fields into extras. The second extra uses the same decoded name
                // as its map key, and String.valueOf turns a missing key into the text "null"
                // rather than failing.
                Intent intent = new Intent(activity.context, WallpaperTwoActivity.class);
                intent.putExtra(WallpaperOneResultHandler.decodeXorHex("5457"),
                        String.valueOf(map.get(WallpaperOneResultHandler.decodeXorHex("584e4d49"))));
                intent.putExtra(WallpaperOneResultHandler.decodeXorHex("5f4c"),
                        String.valueOf(map.get(WallpaperOneResultHandler.decodeXorHex("5f4c"))));
                // Launches from the owning activity so that the transition bundle applies to its
                // window.
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 8: {
                WallpaperSearchCallback callback = (WallpaperSearchCallback) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperSearchActivity activity = callback.activity;
                // Tags 8 through 12 share one shape: build transition options from the clicked
                // view, open PhotoViewActivity and copy a single row field into one extra. They
                // differ only in owner type and in the decoded names each owner class supplies.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperSearchCallback.decodeXorHex("3e3b2e32202720203b3c"));
                Intent intent = new Intent(activity.context, PhotoViewActivity.class);
                intent.putExtra(WallpaperSearchCallback.decodeXorHex("3f3a23"),
                        String.valueOf(map.get(WallpaperSearchCallback.decodeXorHex("3d3a"))));
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 9: {
                // Same steps as tag 8, with the activity taken from a WallpaperSearchRefreshTask
                // owner.
                WallpaperSearchRefreshTask task = (WallpaperSearchRefreshTask) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperSearchActivity activity = task.activity;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperSearchRefreshTask.decodeXorHex("30697c6072757272696e"));
                Intent intent = new Intent(activity.context, PhotoViewActivity.class);
                intent.putExtra(WallpaperSearchRefreshTask.decodeXorHex("316871"),
                        String.valueOf(map.get(WallpaperSearchRefreshTask.decodeXorHex("3368"))));
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 10: {
                WallpaperTwoLoadCallback callback = (WallpaperTwoLoadCallback) this.payload;
                HashMap map = (HashMap) obj;
                // From here to tag 12 the owner yields a WallpaperTwoActivity, but the launch
                // steps match tag 8.
                WallpaperTwoActivity activity = callback.activity;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperTwoLoadCallback.decodeXorHex("660d1804161116160d0a"));
                Intent intent = new Intent(activity.context, PhotoViewActivity.class);
                intent.putExtra(WallpaperTwoLoadCallback.decodeXorHex("670c15"),
                        String.valueOf(map.get(WallpaperTwoLoadCallback.decodeXorHex("650c"))));
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 11: {
                WallpaperTwoResultHandler handler = (WallpaperTwoResultHandler) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperTwoActivity activity = handler.activity;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperTwoResultHandler.decodeXorHex("6e495c4052555252494e"));
                Intent intent = new Intent(activity.context, PhotoViewActivity.class);
                intent.putExtra(WallpaperTwoResultHandler.decodeXorHex("6f4851"),
                        String.valueOf(map.get(WallpaperTwoResultHandler.decodeXorHex("6d48"))));
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 12: {
                WallpaperTwoRefreshTask task = (WallpaperTwoRefreshTask) this.payload;
                HashMap map = (HashMap) obj;
                WallpaperTwoActivity activity = task.activity;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, WallpaperTwoRefreshTask.decodeXorHex("7b3124382a2d2a2a3136"));
                Intent intent = new Intent(activity.context, PhotoViewActivity.class);
                intent.putExtra(WallpaperTwoRefreshTask.decodeXorHex("7a3029"),
                        String.valueOf(map.get(WallpaperTwoRefreshTask.decodeXorHex("7830"))));
                activity.startActivity(intent, options.toBundle());
                return;
            }
            case 13: {
                AppListCallback callback = (AppListCallback) this.payload;
                HashMap map = (HashMap) obj;
                // getClass throws NullPointerException at once when the owner is null, before the
                // row is read.
                callback.getClass();
                // Launches only when the first field equals the expected text and the second field
                // does not contain the excluded text. Because String.valueOf maps a missing key to
                // "null", a row lacking the first key fails the test and the click does nothing.
                if (String.valueOf(map.get(AppListCallback.stringDecrypt("1d020b07")))
                        .equals(AppListCallback.stringDecrypt("00030118"))
                        && !String.valueOf(map.get(AppListCallback.stringDecrypt("1a051c10")))
                        .contains(AppListCallback.stringDecrypt("8868097b47154b5905"))) {
                    // Any exception from building or starting the intent, such as
                    // ActivityNotFoundException when no app handles it, is printed and swallowed,
                    // so the click does not crash the list.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(AppListCallback.stringDecrypt("0f17120e051e15525f1f0209130242571a0f051e19586007140a"));
                        // The intent data is a third row field parsed as a Uri; a missing key
                        // yields a Uri built from the text "null".
                        intent.setData(Uri.parse(String.valueOf(map.get(AppListCallback.stringDecrypt("1b1f06")))));
                        // The context is reached through the callback's task and that task's
                        // fragment.
                        callback.task.fragment.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
                    try {
                        Intent intent = new Intent();
                        intent.setAction(LanzouListCallback.decodeXorHex("6b414458534843040949545f455414014c5953484f0e3651425c"));
                        intent.setData(Uri.parse(String.valueOf(map.get(LanzouListCallback.decodeXorHex("7f4950")))));
                        // Differs from tag 13 only in the owner type and in reaching the context
                        // through lanzouReq instead of task.
                        callback.lanzouReq.fragment.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // The owner must be a HomeOneDataHandler. Since any unlisted tag lands here, a
                // stray tag paired with another owner fails with ClassCastException.
                HomeOneDataHandler handler = (HomeOneDataHandler) this.payload;
                HashMap map = (HashMap) obj;
                HomeOneFragment fragment = handler.fragment;
                // Unlike the wallpaper branches, fragment.context is used without a cast, both for
                // the transition options and for the launch.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(fragment.context, view,
                        HomeOneDataHandler.decodeXorHex("7f7e6b77656265657e79"));
                // Opens BrowserActivity and copies one row field into an extra whose name is the
                // same decoded name used as the map key; a missing key is passed on as the text
                // "null".
                Intent intent = new Intent(fragment.context, BrowserActivity.class);
                intent.putExtra(HomeOneDataHandler.decodeXorHex("7e7f66"),
                        String.valueOf(map.get(HomeOneDataHandler.decodeXorHex("7e7f66"))));
                fragment.context.startActivity(intent, options.toBundle());
                return;
            }
        }
    }
}
