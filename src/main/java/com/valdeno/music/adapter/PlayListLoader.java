/*
 * Handles the header request that MusicPlayListAdapter starts. A successful body is read as JSON.
 * One field is turned into a list of playlists, and from the first playlist a list of songs is
 * taken. The songs are put into a new MusicPlayListTwoAdapter, which is set on the header's
 * RecyclerView. Keys are decoded at run time by decodeXorHex, which uses a fixed key instead of a
 * hint.
 */
package com.valdeno.music.adapter;

import com.valdeno.top.databinding.ItemMusicHeaderBinding;
import com.valdeno.top.utils.ResponseCallback;
import androidx.constraintlayout.core.state.SwitchDelegate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlayListLoader extends ResponseCallback {
    /**
     * Same pairwise alphabet decoding and chained XOR as the adapters' decoders, with a fixed key
     * of 57 and a first-byte mask of 0x21. Empty input or any failure yields an empty string.
     */
    public static String decodeXorHex(String hexEncodedString) {
            try {
                int arrayLength = hexEncodedString.length() / 2;
                char[] hexChars = hexEncodedString.toCharArray();
                byte[] reversedByteArray = new byte[arrayLength];
                String hexChars_autoKey = "";
                for (int i = 0; i < arrayLength; i++) {
                    int firstNibble = hexChars_autoKey.indexOf(hexChars[(i * 2) + 0]) << 4;
                    int secondNibble = hexChars_autoKey.indexOf(hexChars[(i * 2) + 1]);
                    reversedByteArray[i] = (byte) (firstNibble | secondNibble);
                }
                byte key = (byte) 57;
                byte initialXorValue = 0x21;

                reversedByteArray[0] = (byte) (reversedByteArray[0] ^ initialXorValue);

                for (int i = 1; i < arrayLength; i++) {
                    reversedByteArray[i] = (byte) (reversedByteArray[i] ^ reversedByteArray[i - 1] ^ key);
                }

                String finalString = new String(reversedByteArray,"");
                return finalString;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
    }

    @Override
    public final void onError(){

    }

    @Override
    public final void onSuccess(int i, Object data){
        final String body = (String) data;
        Gson gson1 = new Gson();
        HashMap<String,Object> sbody = gson1.fromJson(body, new MapTypeToken().getType());
        Gson gson2 = new Gson();
        // Writing the nested value back to JSON and reading it again turns Gson's generic objects
        // into the typed ArrayList<HashMap> that the adapter requires.
        String ndata_str = gson2.toJson(sbody.get(decodeXorHex("")));
        Gson gson3 = new Gson();
        ArrayList<HashMap<String,Object>> ndata = gson3.fromJson(ndata_str, new PlayListsTypeToken().getType());
        Gson gson4 = new Gson();
        // Uses only the first playlist. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        String songsstr = gson4.toJson(ndata.get(0).get(decodeXorHex("")));
        Gson gson5 = new Gson();
        ArrayList<HashMap<String,Object>> songs = gson5.fromJson(songsstr, new SongsTypeToken().getType());
        MusicPlayListTwoAdapter itemPlayListTwoAdapter = new MusicPlayListTwoAdapter(songs);
        itemPlayListTwoAdapter.setOnItemClickListener(new SwitchDelegate(3, this));
        // Keeps up to 99 off-screen rows bound, so scrolling back does not rebind them.
        this.headerBinding.rv.setItemViewCacheSize(99);
        this.headerBinding.rv.setAdapter(itemPlayListTwoAdapter);
    }

    public PlayListLoader(MusicPlayListAdapter adapter,ItemMusicHeaderBinding binding){
        super(1);
        this.playListAdapter = adapter;
        this.headerBinding = binding;
    }
    
    public final MusicPlayListAdapter playListAdapter;
    public final ItemMusicHeaderBinding headerBinding;
}
