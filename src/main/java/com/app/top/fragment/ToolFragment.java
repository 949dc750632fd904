/*
 * Builds a tool list from two delimited strings passed in the fragment arguments. lazyLoad splits
 * both strings, pairs the pieces by position into maps and gives them to a ToolAdapter on the
 * RecyclerView.
 */
package com.app.top.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.adapter.ToolAdapter;
import com.app.top.base.BaseFragment;
import com.valdeno.top.databinding.FragmentToolBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {

    /**
     * Pieces of the first argument string; its size decides how many rows are built.
     */
    private ArrayList<String> nlist = new ArrayList<>();
    /**
     * Pieces of the second argument string, read at the same positions as nlist.
     */
    private ArrayList<String> clist = new ArrayList<>();
    /**
     * Row data for the adapter: one map per position holding the paired values.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentToolBinding binding, FragmentActivity context) {
        // A cache of 9999 views keeps almost every row that scrolls off screen, so it is not
        // rebound when it comes back.
        binding.rv.setItemViewCacheSize(9999);
    }

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String data, int key) {
        // Decoder variant with chaining key equal to the argument XORed with 75 and byte 0 XORed
        // with 71. With key 61 the chain uses 61^75 = 118.
        try {
            String chars = "";
            byte[] bytes = new byte[data.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) ((chars.indexOf(data.toCharArray()[i * 2]) << 4) | chars.indexOf(data.toCharArray()[i * 2 + 1]));
            }
            key ^= 75;
            bytes[0] = (byte) (bytes[0] ^ 71);
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void lazyLoad() {
        // Without arguments nothing is built and the list stays empty.
        if (getArguments() != null) {
            String str1 = getArguments().getString(stringDecrypt("", 61));
            String str2 = getArguments().getString(stringDecrypt("", 61));
            // String.split treats the decoded separator as a regular expression and drops trailing
            // empty pieces.
            nlist = new ArrayList<>(Arrays.asList(str1.split(stringDecrypt("", 61))));
            clist = new ArrayList<>(Arrays.asList(str2.split(stringDecrypt("", 61))));
            // clist must have at least as many pieces as nlist, or clist.get throws; extra clist
            // pieces are ignored.
            for(int i=0;i<nlist.size();i++){
                HashMap<String,Object> map = new HashMap<>();
                map.put(stringDecrypt("", 61), nlist.get(i));
                map.put(stringDecrypt("", 61), clist.get(i));
                // listmap is never cleared, so another lazyLoad call appends a second copy of the
                // rows.
                listmap.add(map);
            }
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            ToolAdapter adapter = new ToolAdapter(listmap);
            binding.rv.setAdapter(adapter);
        }
    }

}
