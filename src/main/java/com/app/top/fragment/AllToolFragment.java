/*
 * Shows two groups of tool chips built from two separator-joined strings held in fields. lazyLoad
 * hands an AllToolRunnable to a new single-thread executor. populateChips splits each string and
 * inflates one Chip per entry. It posts each chip to the UI thread in an AllToolChipRunnable,
 * tagged 0 for the first group and 1 for the second, then posts an AllToolRunnable tagged 0.
 * showToolCounts swaps each group's image for a text giving that list's entry count.
 */
package com.app.top.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentAllToolBinding;
import com.google.android.material.chip.Chip;

import java.util.concurrent.Executors;

public class AllToolFragment extends BaseFragment<FragmentAllToolBinding> {

    /**
     * Both lists are set once at construction. populateChips and showToolCounts split them with
     * the same separator, so the number of chips and the shown count agree.
     */
    private String oneTools = stringDecrypt("", 99);
    private String twoTools = stringDecrypt("", 99);

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAllToolBinding binding, FragmentActivity context) {
    }

    @Override
    public void lazyLoad() {

        // Chips are inflated on a worker thread and added to the groups on the UI thread
        Executors.newSingleThreadExecutor().execute(new AllToolRunnable(this, 1));

    }

    private void populateChips() {
            for (String s : oneTools.split(stringDecrypt("", 99))) {
                // Passing the group with attachToRoot false gives the chip the group's layout
                // params without adding it, so the group itself is only changed by the runnable
                // posted to the UI thread.
                Chip chip = (Chip) context.getLayoutInflater()
                        .inflate(2131427433, binding.oneGroup, false);
                chip.setText(s);
                chip.setOnClickListener(AllToolFragment::onFirstPlaceholderClick);
                context.runOnUiThread(new AllToolChipRunnable(this, chip, 0));
            }
            for (String s : twoTools.split(stringDecrypt("", 99))) {
                Chip chip = (Chip) context.getLayoutInflater()
                        .inflate(2131427433, binding.twoGroup, false);
                chip.setText(s);
                chip.setOnClickListener(AllToolFragment::onSecondPlaceholderClick);
                context.runOnUiThread(new AllToolChipRunnable(this, chip, 1));
            }
            // Posted after every chip runnable, so on the UI thread's queue it runs after both
            // groups have been handed their chips.
            context.runOnUiThread(new AllToolRunnable(this, 0));
    }

    private void showToolCounts() {
                // The delayed transition has to begin before the visibility changes below so
                // AutoTransition can animate from the old state; started afterwards it would see
                // nothing to animate.
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                binding.oneGroupCard.setVisibility(View.VISIBLE);
                binding.oneImg.setVisibility(View.GONE);
                binding.oneText.setVisibility(View.VISIBLE);
                // The count is the length of the split array, and String.split drops trailing
                // empty entries, so three entries followed by a stray separator still show 3.
                binding.oneText.setText(stringDecrypt("", 99) + oneTools.split(stringDecrypt("", 99)).length
                        + stringDecrypt("", 99));
                binding.twoGroupCard.setVisibility(View.VISIBLE);
                binding.twoImg.setVisibility(View.GONE);
                binding.twoText.setVisibility(View.VISIBLE);
                binding.twoText.setText(stringDecrypt("", 99) + twoTools.split(stringDecrypt("", 99)).length
                        + stringDecrypt("", 99));
    }

    // Static entry points called by the click listeners and runnables.
    public static void populateChips(AllToolFragment fragment) {
        fragment.populateChips();
    }

    public static void showToolCounts(AllToolFragment fragment) {
        fragment.showToolCounts();
    }

    public static void addChipToOneGroup(AllToolFragment fragment, Chip chip) {
        fragment.binding.oneGroup.addView(chip);
    }

    public static void addChipToTwoGroup(AllToolFragment fragment, Chip chip) {
        fragment.binding.twoGroup.addView(chip);
    }

    public static void onFirstPlaceholderClick(View view) {
    }

    public static void onSecondPlaceholderClick(View view) {
    }

    /**
     * Each pair of chars becomes one byte: the first char's index in the lookup string gives the
     * high nibble and the second's gives the low nibble, and an odd trailing char is ignored. The
     * first byte is XORed with 41, and each later byte with the previous output byte and keyByte,
     * so changing one input byte changes every byte after it. With key 99, keyByte is 99 ^ 10 =
     * 105. Input shorter than two chars leaves data empty, so data[0] throws and the catch returns
     * the fallback.
     */
    public static String stringDecrypt(String xmlString, int key) {
        try {
            int len = xmlString.length() / 2;
            char[] chars = xmlString.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                data[i] = (byte) (high | low);
            }
            byte keyByte = (byte) (key ^ 10);
            byte prev = (byte) (data[0] ^ 41);
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                byte nextPrev = (byte) (prev ^ data[i] ^ keyByte);
                prev = nextPrev;
                data[i] = nextPrev;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
