/*
 * Builds MainActivity under Robolectric after putting one config entry into StartActivity.peizhi,
 * then checks the home page and the tools tab. page finds an attached fragment by its type, and
 * started returns the class name of the next started activity. waitFor steps the main looper for
 * up to ten seconds until a condition holds. The home test feeds HomeOneDataHandler a JSON body
 * and follows a click to BrowserActivity, and the tools test switches tabs and checks the screen
 * each card starts.
 */
package com.valdeno.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.top.activity.BrowserActivity;
import com.app.top.activity.ShortVideoActivity;
import com.app.top.activity.WallpaperOneActivity;
import com.app.top.fragment.AllToolFragment;
import com.app.top.fragment.HomeOneDataHandler;
import com.app.top.fragment.HomeOneFragment;
import com.app.top.fragment.HomeTwoFragment;
import com.app.top.fragment.HotToolFragment;
import com.valdeno.music.activity.MusicSearchActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // The config keys as the pages build them (all pages read their entries under this key).
    private static final String KEY = HomeOneFragment.stringDecrypt("", 85);
    private MainActivity activity;

    @Before
    public void start() {
        // One entry serves the banner (one item), the notice text and the LanZou page's folders.
        StartActivity.peizhi.put(KEY, List.of(Map.of(KEY, List.of())));
        // peizhi is filled before the activity is built; the notice already shows the entry right
        // after setup.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <F extends Fragment> F page(Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails with the missing type, so a broken test names the page it could not find.
        throw new AssertionError(type);
    }

    private String started() {
        // Robolectric removes each intent it returns, so successive calls give successive starts;
        // a click that starts nothing yields null and a NullPointerException here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10000 ms without failing; the assertion that follows then reports the
        // state.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Advances the looper clock by 10 ms each turn, so delayed messages due by then run
            // too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void homePageShowsBannerNoticeAndDailyList() throws Exception {
        HomeOneFragment home = page(HomeOneFragment.class);
        // The notice text is the string form of the entry stored in setup.
        assertEquals(String.valueOf(StartActivity.peizhi.get(KEY)), home.binding.noticeContent.getText().toString());
        // The banner's first child is a ViewPager2 whose first child is its RecyclerView; its
        // single page shows "[]", the string form of the entry's empty list.
        ViewPager2 banner = (ViewPager2) home.binding.banner.getChildAt(0);
        assertEquals(1, banner.getAdapter().getItemCount());
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        assertEquals("[]", ((TextView) pages.getChildAt(0).findViewById(R.id.name)).getText().toString());


        // The daily list, as the server would send it; the first gradient colour is unreadable.
        String url = HomeOneDataHandler.decodeXorHex("7e7f66");
        Map<String, Object> item = Map.of(com.valdeno.top.adapter.NewAdapter.stringDecrypt("", 77),
                Map.of("", "news"), url, "http://127.0.0.1/item");
        String json = new Gson().toJson(Map.of(HomeOneDataHandler.decodeXorHex("6f7d6d6d"), Map.of(
                HomeOneDataHandler.decodeXorHex("6a6b7e65727771515d627f"), List.of(item),
                HomeOneDataHandler.decodeXorHex("6d7763797f4f547b7b65"), "not a colour",
                HomeOneDataHandler.decodeXorHex("63757c7d555c747e7a"), "http://127.0.0.1/image")));
        // Read before the response so the test can see that the handler rewrote the time text.
        String before = home.binding.time.getText().toString();
        new HomeOneDataHandler(home).onSuccess(200, json);
        // Polls until the list has an adapter and one attached row, the single item sent.
        waitFor(() -> home.binding.newRv.getAdapter() != null && home.binding.newRv.getChildCount() == 1);
        assertNotEquals(before, home.binding.time.getText().toString());
        home.binding.newRv.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is stored under the same decoded name as the item's link key.
        assertEquals("http://127.0.0.1/item", intent.getStringExtra(url));
        // A scene transition holds the layout from here on, so the notice card comes last.
        home.binding.noticeCard.performClick();
        assertEquals(BrowserActivity.class.getName(), started());
    }

    @Test
    public void toolsPageCardsOpenTheirScreens() throws Exception {
        // Selecting the tools item moves the outer pager to page 1.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.page_tools);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binding.viewpager.getCurrentItem());
        // The second tab fills its two chip groups (one chip each: the tool lists are hidden strings).
        page(HomeTwoFragment.class).binding.viewPager.setCurrentItem(1, false);
        AllToolFragment all = page(AllToolFragment.class);
        // Waits until twoImg is hidden before counting the chips in each group.
        waitFor(() -> all.binding.twoImg.getVisibility() == View.GONE);
        assertEquals(1, all.binding.oneGroup.getChildCount());
        assertEquals(1, all.binding.twoGroup.getChildCount());

        HotToolFragment tools = page(HotToolFragment.class);
        // Each card click starts one activity, and started() takes the starts in order.
        tools.binding.music.performClick();
        assertEquals(MusicSearchActivity.class.getName(), started());
        tools.binding.video.performClick();
        assertEquals(ShortVideoActivity.class.getName(), started());
        tools.binding.wall.performClick();
        assertEquals(WallpaperOneActivity.class.getName(), started());
    }
}
