/*
 * Music screen: a three-page pager, a bottom-sheet player with cover and lyrics pages, and search
 * dialogs. initActivity builds the pages, callbacks and MediaBrowserCompat; onStart connects and
 * onStop stops the ticker, unregisters the controller callback and disconnects.
 * BrowserConnectionCallback reads the private browser and callbacks through the static getters
 * below. The static handlers drive the dialogs: each keyword path dismisses, moves to page 2 and
 * calls musicListFragment.searchSong.
 */
package com.valdeno.music.activity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.music.notification.MediaService;
import com.app.top.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;
import com.valdeno.music.fragment.ImageFragment;
import com.valdeno.music.fragment.LrcFragment;
import com.valdeno.music.fragment.MusicListFragment;
import com.valdeno.music.fragment.MusicTwoFragment;
import com.valdeno.music.fragment.PlayListAllFragment;
import com.valdeno.top.adapter.LanZouViewPager2Adapter;
import com.valdeno.top.databinding.ActivityMusicSearchBinding;
import com.valdeno.top.databinding.DialogEditBinding;
import com.valdeno.top.databinding.DialogShixinBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The music screen: home, playlist categories and the song list in a pager, the bottom-sheet
 * player (cover and lyrics pages, controls, seek bar) and the search dialog. Playback runs in
 * MediaService, reached through a MediaBrowserCompat.
 */
public class MusicSearchActivity extends BaseActivity<ActivityMusicSearchBinding> {
    // The list the playing queue was built from.
    public static ArrayList<HashMap<String, Object>> playList;

    /**
     * Kept so other code can reach the cover page directly.
     */
    public ImageFragment imageFragment;
    /**
     * updatePlaybackState pushes the position into this page's lrcView.
     */
    public LrcFragment lrcFragment;
    /**
     * Search, clear and edit-confirm all call this page directly.
     */
    public MusicListFragment musicListFragment;

    /**
     * Created in initActivity and connected and disconnected with each onStart and onStop.
     */
    private MediaBrowserCompat mediaBrowser;
    private SubscriptionCallbackStub subscriptionCallback;
    private MusicControllerCallback sessionCallback;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread; onStop removes
     * handlerRunnable from it.
     */
    private Handler handler;
    private Runnable handlerRunnable;

    /** Keeps the full generic list type for Gson, which erasure would otherwise lose. */
    static final class ListToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(2131165409);
        binding.toolbar.setNavigationOnClickListener(new SearchClickListener(this, 0));

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MusicTwoFragment());
        fragments.add(new PlayListAllFragment());
        musicListFragment = new MusicListFragment();
        fragments.add(musicListFragment);
        // With three pages and a limit of 3, every page stays alive, so musicListFragment's
        // binding exists when search or clear touches it from another page.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new LanZouViewPager2Adapter(this, fragments));
        // The empty configure step sets no tab text or icon here; attach() is needed to link tabs
        // and pages.
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> {
        }).attach();

        ArrayList<Fragment> sheetFragments = new ArrayList<>();
        imageFragment = new ImageFragment();
        lrcFragment = new LrcFragment();
        sheetFragments.add(imageFragment);
        sheetFragments.add(lrcFragment);
        // A limit of 1 keeps both sheet pages alive once built; lrcView is still null-checked
        // before their views exist.
        binding.sheetViewpager.setOffscreenPageLimit(1);
        binding.sheetViewpager.setAdapter(new LanZouViewPager2Adapter(this, sheetFragments));

        // The player sheet fades between its collapsed and expanded layouts.
        BottomSheetBehavior.from(binding.bottom).addBottomSheetCallback(new SheetCallback(0, this));

        handler = new Handler(Looper.getMainLooper());
        handlerRunnable = new MusicActionRunnable(0, this);
        subscriptionCallback = new SubscriptionCallbackStub();
        sessionCallback = new MusicControllerCallback(this);
        // Connection is asynchronous; subscribing, controller setup and callback registration
        // happen in BrowserConnectionCallback.onConnected.
        mediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, MediaService.class),
                new BrowserConnectionCallback(this), null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mediaBrowser.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The ticker stops first so it does not run against a disconnected session.
        handler.removeCallbacks(handlerRunnable);
        // Null when the browser never connected, since only onConnected sets the controller.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);
        if (controller != null) {
            controller.unregisterCallback(sessionCallback);
        }
        // Disconnect comes after unregistering, while the controller is still usable.
        mediaBrowser.disconnect();
    }

    /**
     * Static accessors give package classes such as BrowserConnectionCallback the private fields.
     */
    public static MediaBrowserCompat getMediaBrowser(MusicSearchActivity activity) {
        return activity.mediaBrowser;
    }

    public static MediaBrowserCompat.SubscriptionCallback getSubscriptionCallback(MusicSearchActivity activity) {
        return activity.subscriptionCallback;
    }

    public static MediaControllerCompat.Callback getSessionCallback(MusicSearchActivity activity) {
        return activity.sessionCallback;
    }

    public static Handler getHandler(MusicSearchActivity activity) {
        return activity.handler;
    }

    public static Runnable getHandlerRunnable(MusicSearchActivity activity) {
        return activity.handlerRunnable;
    }

    /** The ticker's view of the playing position: seek bar, time, progress ring and lyrics. */
    public static void updatePlaybackState(MusicSearchActivity activity, long position) {
        ActivityMusicSearchBinding binding = activity.binding;
        // Positions past valueTo are not set on the Material slider, which rejects out-of-range
        // values. With valueTo 180000 and position 180500, the bar stays put while the text still
        // updates.
        if (position <= binding.seekbar.getValueTo()) {
            binding.seekbar.setValue(position);
        }
        // For example 75000 ms gives 75000 / 60000 = 1 minute and 75000 / 1000 % 60 = 15 seconds,
        // so "01:15".
        binding.time.setText(com.bumptech.glide.AppUtils.formatTime((int) position));
        binding.progressCircular.setProgress((int) position);
        // The lyrics view is null until the lyrics page's view is built.
        if (activity.lrcFragment.lrcView != null) {
            activity.lrcFragment.lrcView.updateTime(position);
        }
    }

    // Search dialog: a keyword searches songs on the song list page.
    public static void showSearchDialog(MusicSearchActivity activity, View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        DialogShixinBinding shixinBinding = DialogShixinBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(shixinBinding.getRoot());
        // Clears the error mark as soon as the user types again.
        shixinBinding.textInputEditText1.addTextChangedListener(new ClearErrorTextWatcher(shixinBinding));
        // onSearchKey clicks button1 on Enter, so Enter behaves like tapping it.
        shixinBinding.button1.setOnClickListener(new BindingClickListener(activity, shixinBinding, dialog, 0));
        shixinBinding.button2.setOnClickListener(new SearchDialogButtonListener(dialog, 0));
        shixinBinding.button3.setOnClickListener(new SearchDialogButtonListener(dialog, 1));
        dialog.setOnShowListener(new DialogShowListener(dialog, 3));
        dialog.setOnKeyListener(new SearchKeyListener(0));
        dialog.show();
    }

    public static void onShixinDialogClick(MusicSearchActivity activity, DialogShixinBinding shixinBinding, BottomSheetDialog dialog, View view) {
        // trim makes an input of only spaces count as empty.
        String keyword = String.valueOf(shixinBinding.textInputEditText1.getText()).trim();
        if (keyword.isEmpty()) {
            // Marks the field; typing clears it (ClearErrorTextWatcher).
            shixinBinding.textInputLayout1.setError(" ");
            return;
        }
        dialog.dismiss();
        // Index 2 is musicListFragment, the third page added in initActivity.
        activity.binding.viewPager.setCurrentItem(2);
        activity.musicListFragment.searchSong(keyword);
    }

    public static void onFirstSheetButtonClick(BottomSheetDialog dialog, View view) {
        // cancel fires any cancel listener before dismissing.
        dialog.cancel();
    }

    public static void onSecondSheetButtonClick(BottomSheetDialog dialog, View view) {
        // findInput returns null when the dialog's layout has no textInputEditText1.
        EditText input = findInput(dialog);
        if (input != null) {
            input.setText("");
        }
    }

    // Clears the song list page.
    public static void onClearClick(MusicSearchActivity activity, View view) {
        // Clears the fragment's shared list, then detaches the adapter so no stale rows remain;
        // the fragment's view must already exist.
        MusicListFragment.getListmap(activity.musicListFragment).clear();
        activity.musicListFragment.binding.rv.setAdapter(null);
    }

    // Shows or hides the player card.
    public static void onVisibilityToggle(MusicSearchActivity activity, View view) {
        View player = activity.binding.bottom;
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
        player.setVisibility(player.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    // A second input dialog: confirm searches the text like the search dialog, cancel closes it.
    public static void onEditConfirm(MusicSearchActivity activity, DialogEditBinding editBinding, BottomSheetDialog dialog, View view) {
        String keyword = String.valueOf(editBinding.textInputEditText1.getText()).trim();
        if (keyword.isEmpty()) {
            editBinding.textInputLayout1.setError(" ");
            return;
        }
        // Same flow as the search dialog: dismiss, move to page 2, then search.
        dialog.dismiss();
        activity.binding.viewPager.setCurrentItem(2);
        activity.musicListFragment.searchSong(keyword);
    }

    public static void onEditCancel(MusicSearchActivity activity, DialogEditBinding editBinding, BottomSheetDialog dialog, View view) {
        dialog.cancel();
    }

    // A sheet of page choices: the first three close it on that page, the fourth only closes it.
    public static void onSheetFirstClick(MusicSearchActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        activity.binding.viewPager.setCurrentItem(0);
    }

    public static void onSheetSecondClick(MusicSearchActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        activity.binding.viewPager.setCurrentItem(1);
    }

    public static void onSheetThirdClick(MusicSearchActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        activity.binding.viewPager.setCurrentItem(2);
    }

    public static void onSheetFourthClick(MusicSearchActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    // Set-up steps for a shown bottom-sheet dialog.
    public static void setupBehavior(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        // Opens the sheet fully instead of at its peek height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public static void setupPeek(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        // With collapsed skipped, dragging down hides the sheet straight from expanded.
        dialog.getBehavior().setSkipCollapsed(true);
    }

    public static void setupCallbacks(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        dialog.getBehavior().addBottomSheetCallback(new SheetCallback(1, dialog));
    }

    /**
     * Expands first so the field is on screen, then shows the keyboard only if the field actually
     * took focus.
     */
    public static void setupKeyboard(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        setupBehavior(dialog, dialogInterface);
        EditText input = findInput(dialog);
        if (input != null && input.requestFocus()) {
            InputMethodManager manager = (InputMethodManager) dialog.getContext().getSystemService(INPUT_METHOD_SERVICE);
            manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void setupDefault(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        // Skip-collapsed is set before expanding, so a later drag goes straight to hidden.
        setupPeek(dialog, dialogInterface);
        setupBehavior(dialog, dialogInterface);
    }

    // Enter in the search dialog searches; in the edit dialog it confirms.
    public static boolean onSearchKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // button1 is the search dialog's confirm button.
        return clickOnEnter((BottomSheetDialog) dialogInterface, com.valdeno.top.R.id.button1, keyCode, keyEvent);
    }

    public static boolean onEditKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // button_1 is the edit dialog's confirm id, distinct from the search dialog's button1.
        return clickOnEnter((BottomSheetDialog) dialogInterface, com.valdeno.top.R.id.button_1, keyCode, keyEvent);
    }

    public static boolean onDefaultKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning false leaves every key, including back, to default handling.
        return false;
    }

    private static boolean clickOnEnter(BottomSheetDialog dialog, int buttonId, int keyCode, KeyEvent keyEvent) {
        // Only ENTER on ACTION_UP clicks, so one press fires once; other keys return false and
        // keep their default handling.
        if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        View button = dialog.findViewById(buttonId);
        // True only when the button exists and has a click listener that ran.
        return button != null && button.performClick();
    }

    private static EditText findInput(BottomSheetDialog dialog) {
        // Null when the dialog's content has no view with this id.
        return dialog.findViewById(com.valdeno.top.R.id.textInputEditText1);
    }
}
