/*
 * Drives MusicSearchActivity under Robolectric with its media service bound to an empty Binder.
 * Each test feeds a network callback a JSON body built with Gson, then checks what the song lists,
 * the player queue and the lyrics page show. start() builds the activity, drains the main looper,
 * and installs a session owned by the test whose controller PlaybackNotification then uses, so a
 * play sent through it raises plays. row lays a RecyclerView out before it asks for a holder.
 * stop() releases the session before it takes the activity down.
 */
package com.valdeno.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.music.notification.MediaService;
import com.app.music.notification.MediaServiceTest;
import com.app.music.notification.MusicPlayer;
import com.app.music.notification.PlaybackNotification;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdeno.music.activity.MusicControllerCallback;
import com.valdeno.music.activity.MusicSearchActivity;
import com.valdeno.music.fragment.BangListCallback;
import com.valdeno.music.fragment.MusicCallback;
import com.valdeno.music.fragment.MusicListFragment;
import com.valdeno.music.fragment.MusicListLoadMoreCallback;
import com.valdeno.music.fragment.MusicListLoadCallback;
import com.valdeno.music.fragment.MusicTwoFragment;
import com.valdeno.music.fragment.PlayListCallback;
import com.valdeno.music.fragment.PlayListFragment;
import com.valdeno.music.fragment.PlayListLoadMoreCallback;
import com.valdeno.top.databinding.FragmentMusicListBinding;
import com.valdeno.top.databinding.FragmentMusicTwoBinding;
import com.valdeno.top.databinding.FragmentPlaylistBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaServiceTest.RoutedSession.class, MediaServiceTest.RoutedControls.class})
public class MusicScreenTest {
    // Kept so that stop() can take the activity through pause, stop and destroy after each test.
    private ActivityController<MusicSearchActivity> controller;
    private MusicSearchActivity activity;
    // Owned by the test: start() hands its controller to PlaybackNotification, and stop() releases
    // it.
    private MediaSessionCompat session;
    // Counts the onPlay calls that reach the test session; JUnit makes a new instance for each
    // test, so it starts at 0.
    private int plays;

    @Before
    public void start() {
        // The browser binds to a service that never answers: these tests drive the screen alone.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaService.class), new Binder());
        // setup() runs create, start, resume and visible, so the fragments the tests look up are
        // already attached.
        controller = Robolectric.buildActivity(MusicSearchActivity.class).setup();
        activity = controller.get();
        // Runs whatever creation posted to the main looper, so the screen is settled before any
        // test acts on it.
        shadowOf(Looper.getMainLooper()).idle();
        session = new MediaSessionCompat(activity, "test");
        session.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                plays++;
            }
        });
        // Points the shared PlaybackNotification at this session's controller, so a play issued
        // through it reaches the onPlay above.
        PlaybackNotification.getInstance().controller = session.getController();
    }

    @After
    public void stop() {
        // Released before the activity is destroyed; the singleton keeps this controller until the
        // next start() replaces it.
        session.release();
        controller.pause().stop().destroy();
    }

    // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the list is
    // measured and laid out in a 1000x4000 box first; the tall box lets every row of these short
    // lists be bound, e.g. position 3 of 4.
    private RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    // The home page's request goes to a hidden URL ("" here): it fails and closes the loading
    // dialog; its response fills the grid after the header, and a playlist opens the song list.
    @Test
    public void homeResponseFillsThePlaylistGrid() {
        // Walks the attached fragments; if more than one matched, the last one would be kept.
        MusicTwoFragment home = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MusicTwoFragment) {
                home = (MusicTwoFragment) page;
            }
        }
        assertFalse(com.bumptech.glide.AppUtils.loadingDialog.isShowing());
        // Every key the callback reads is this one decoded string, so one key builds the whole
        // body.
        String key = MusicListLoadCallback.decode("");
        Map<String, Object> list = Map.of(key, List.of(Map.of(key, "12"), Map.of(key, "34")));
        // Two playlist entries are nested under the key, and status 200 takes the success path.
        new MusicListLoadCallback(home).onSuccess(200, new Gson().toJson(Map.of(key, list)));
        RecyclerView rv = ((FragmentMusicTwoBinding) home.binding).rv;
        // The two playlists plus the header row give 3, so the first playlist sits at position 1.
        assertEquals(3, rv.getAdapter().getItemCount());
        row(rv, 1).itemView.performClick();
        // The click switches the pager to page 2, the song list.
        assertEquals(2, activity.getBinding().viewPager.getCurrentItem());
    }

    // A chart response fills the song list; a row click queues the whole list at that row.
    @Test
    public void chartRowClickQueuesTheListAtThatRow() {
        MusicListFragment songs = activity.musicListFragment;
        // The chart response below is handed to BangListCallback directly rather than awaited from
        // this request.
        songs.getBangList("1");
        ArrayList<Map<String, Object>> chart = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Map<String, Object> song = new HashMap<>();
            // Each song gets three fields under keys from the callback's own decoder; the third is
            // the media id asserted later, e.g. "id1" for row 1.
            song.put(BangListCallback.decodeXorHex("3b494a4e"), "song" + i);
            song.put(BangListCallback.decodeXorHex("3455405b5c41"), "singer" + i);
            song.put(BangListCallback.decodeXorHex("3c4b"), "id" + i);
            chart.add(song);
        }
        // The list of three songs goes under the callback's list key.
        new BangListCallback(songs).onSuccess(200, new Gson().toJson(Map.of(BangListCallback.decodeXorHex("385e405c4c49435c41"), chart)));
        RecyclerView rv = ((FragmentMusicListBinding) songs.binding).rv;
        assertEquals(3, rv.getAdapter().getItemCount());
        row(rv, 1).itemView.performClick();
        // The whole list of 3 is queued, and the current index is the tapped row, 1, not 0.
        assertEquals(3, MusicPlayer.getInstance().mediaItems.size());
        assertEquals(1, MusicPlayer.getInstance().currentIndex);
        assertEquals("id1", MusicPlayer.getInstance().mediaItems.get(1).getDescription().getMediaId());
    }

    // The search dialog refuses an empty keyword; a keyword opens the song list, its response
    // fills it and a further page is appended; a row tap queues the list at that row and plays.
    @Test
    public void searchDialogSearchesAndTheResponseFillsTheList() {
        // Clicks every image button in the toolbar; the search bottom sheet is then the latest
        // dialog shown.
        for (int i = 0; i < activity.getBinding().toolbar.getChildCount(); i++) {
            if (activity.getBinding().toolbar.getChildAt(i) instanceof ImageButton) {
                activity.getBinding().toolbar.getChildAt(i).performClick();
            }
        }
        BottomSheetDialog dialog = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        TextView input = dialog.findViewById(com.valdeno.top.R.id.textInputEditText1);
        // With the field empty the button leaves the dialog open.
        dialog.findViewById(com.valdeno.top.R.id.button1).performClick();
        assertTrue(dialog.isShowing());
        input.setText("rain");
        dialog.findViewById(com.valdeno.top.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        // A keyword closes the dialog and moves the pager to page 2, where the song list is.
        assertEquals(2, activity.getBinding().viewPager.getCurrentItem());
        MusicListFragment songs = activity.musicListFragment;
        // A row's link holds the song's id after the code's own marker.
        String link = MusicCallback.decodeXorHex("16554b57475c5640");
        String marker = MusicCallback.decodeXorHex("16554b574751");
        // The "" key carries the names; e.g. the link "x" + marker + "b" yields the media id "b",
        // as the queue assertion below confirms.
        List<Map<String, Object>> found = List.of(Map.of("", "a", link, "x" + marker + "a"), Map.of("", "b", link, "x" + marker + "b"));
        new MusicCallback(songs).onSuccess(200, new Gson().toJson(Map.of(MusicCallback.decodeXorHex("3a4e5c5248574a"), found)));
        assertEquals(2, ((FragmentMusicListBinding) songs.binding).rv.getAdapter().getItemCount());
        // The next page is appended.
        new MusicListLoadMoreCallback(songs).onSuccess(200, new Gson().toJson(Map.of(MusicListLoadMoreCallback.decryptKey(), found)));
        // 2 + 2 = 4 rows: the second page adds to the first rather than replacing it.
        assertEquals(4, ((FragmentMusicListBinding) songs.binding).rv.getAdapter().getItemCount());
        row(((FragmentMusicListBinding) songs.binding).rv, 3).itemView.performClick();
        // Runs the main looper so that work posted by the tap has happened before the queue and
        // plays are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, MusicPlayer.getInstance().mediaItems.size());
        assertEquals(3, MusicPlayer.getInstance().currentIndex);
        // Row 3 is the second item of the appended page, so its media id is "b".
        assertEquals("b", MusicPlayer.getInstance().mediaItems.get(3).getDescription().getMediaId());
        // Exactly one play reached the test session through PlaybackNotification's controller.
        assertEquals(1, plays);
    }

    // A playlist response without its list fails the refresh and the load-more, leaving the list as it was.
    @Test
    public void playlistResponseWithoutItsListLeavesTheListAsItWas() {
        // This fragment is never attached; each callback is given the inflated binding directly.
        PlayListFragment playlist = new PlayListFragment();
        FragmentPlaylistBinding binding = FragmentPlaylistBinding.inflate(activity.getLayoutInflater());
        new PlayListCallback(playlist, binding).onSuccess(200, "{}");
        new PlayListLoadMoreCallback(playlist, binding).onSuccess(200, "{}");
        // No adapter was set, so neither an empty refresh body nor an empty load-more body changed
        // the list.
        assertNull(binding.rv.getAdapter());
    }

    // The metadata's lyric text reaches the lyrics page, and the playing time picks the line.
    @Test
    public void lyricLinesReachTheLyricsPage() {
        // Two timed lines start at 1.00 s and 3.50 s; at 4000 ms the second is the latest one that
        // has started.
        String lyric = "[00:01.00]first line\n[00:03.50]second line\n";
        // The metadata holds a long of 60000 and the lyric text, both under keys from the
        // callback's decoder.
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                .putLong(MusicControllerCallback.decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25007b6d797f776c6b"), 60000)
                .putString(MusicControllerCallback.decodeHexXor("0265607c776c672029626b67622529627b7f6f6f7f7f25006770697667726c716b7c7a7b71736e776c6b"), lyric)
                .build();
        new MusicControllerCallback(activity).onMetadataChanged(metadata);
        assertNotNull(activity.lrcFragment.lrcView);
        // Before any position is reported, the first line is shown.
        assertEquals("first line", activity.lrcFragment.lrcView.getText().toString());
        MusicSearchActivity.updatePlaybackState(activity, 4000);
        // 4000 ms is past 3.50 s, so the second line is picked.
        assertEquals("second line", activity.lrcFragment.lrcView.getText().toString());
    }
}
