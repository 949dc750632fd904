/*
 * Opens each screen of the app under Robolectric, draws it into a bitmap and walks its visible
 * views, collecting problems instead of stopping at the first one. check builds an activity with
 * an optional URL extra and passes it to look, which drains the looper, draws, saves a PNG when
 * asked and then calls walk. walk records clickable views 8 pixels or less on a side and, where
 * back is set, toolbars without a navigation icon. One final assertion compares all collected
 * failures with an empty string, so a single run lists every problem.
 */
package com.valdeno.top;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.app.music.notification.MediaService;
import com.app.top.activity.BrowserActivity;
import com.app.top.activity.DebugActivity;
import com.app.top.activity.DownloadActivity;
import com.app.top.activity.PhotoViewActivity;
import com.app.top.activity.ShortVideoActivity;
import com.app.top.activity.SniffActivity;
import com.app.top.activity.WallpaperOneActivity;
import com.app.top.activity.WallpaperSearchActivity;
import com.app.top.activity.WallpaperTwoActivity;
import com.app.top.fragment.HomeOneFragment;
import com.valdeno.music.activity.MusicSearchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each screen on a 360x640dp phone: every shown view that listens for a click has room to be tapped, and every
 * toolbar shows its navigation icon. With -Dscreens each screen is saved as target/screens/<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {
    /**
     * Shared by check, look and walk across all screens; each test instance starts with it empty.
     */
    private final List<String> failures = new ArrayList<>();

    @Test
    public void everyControlOfEveryScreenCanBeSeenAndTapped() throws Exception {
        String key = HomeOneFragment.stringDecrypt("", 85);
        // The same single entry MainActivityTest uses, so the main pages have config to lay out.
        StartActivity.peizhi.put(key, List.of(Map.of(key, List.of())));
        // The first two screens are checked without the navigation icon rule.
        check(StartActivity.class, null, false);
        Activity main = check(MainActivity.class, null, false);
        ViewPager2 pages = main.findViewById(R.id.viewpager);
        // Page 0 was already looked at by check; each further page is selected without animation
        // and named MainActivity1, MainActivity2 and so on.
        for (int page = 1; page < pages.getAdapter().getItemCount(); page++) {
            pages.setCurrentItem(page, false);
            look(main, "MainActivity" + page, false);
        }
        // The music screen's browser binds to a service that never answers: the screen is looked at alone.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaService.class), new Binder());
        check(MusicSearchActivity.class, null, false);
        check(WallpaperOneActivity.class, null, true);
        check(WallpaperTwoActivity.class, null, true);
        check(WallpaperSearchActivity.class, null, true);
        // Screens that read a URL get one under their decoded extra name, pointing at port 1 on
        // the local host.
        check(PhotoViewActivity.class, PhotoViewActivity.stringDecrypt("", 69), true);
        check(DownloadActivity.class, null, true);
        check(BrowserActivity.class, BrowserActivity.stringDecrypt("", 0x32), true);
        check(SniffActivity.class, null, true);
        check(AaaActivity.class, null, true);
        check(DebugActivity.class, DebugActivity.stringDecrypt("", 0x3a), true);
        check(ShortVideoActivity.class, null, true);
        // Comparing against "" puts every failure, one per line, into the assertion message.
        assertEquals("", String.join("\n", failures));
    }

    private Activity check(Class<? extends Activity> screen, String extra, boolean back) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extra != null) {
            intent.putExtra(extra, "http://127.0.0.1:1/");
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        look(activity, screen.getSimpleName(), back);
        return activity;
    }

    private void look(Activity activity, String name, boolean back) throws Exception {
        // Drains posted work so that the screen is laid out before it is drawn and walked.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is written only when the screens system property is set, e.g. with -Dscreens.
        if (System.getProperty("screens") != null) {
            new File("target/screens").mkdirs();
            try (OutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        walk(root, name, back);
    }

    private void walk(View view, String name, boolean back) {
        if (!view.isShown()) {
            return;
        }
        // Views with ids of their own (generated ones have no package byte) are named by them.
        String id = view.getId() <= 0xffffff ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        // A view with a click listener whose width or height is 8 pixels or less is recorded;
        // hidden subtrees were already skipped above.
        if (view.hasOnClickListeners() && (view.getWidth() <= 8 || view.getHeight() <= 8)) {
            failures.add(name + ": " + id + " is " + view.getWidth() + "x" + view.getHeight());
        }
        // Only screens checked with back must show a toolbar navigation icon.
        if (back && view instanceof Toolbar && ((Toolbar) view).getNavigationIcon() == null) {
            failures.add(name + ": " + id + " shows no navigation icon");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), name, back);
            }
        }
    }
}
