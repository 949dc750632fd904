/*
 * Handles a successful load-more response for WallpaperSearchActivity. It parses the JSON into the
 * activity's shared map, then narrows that map to one nested object and reads a list from it into
 * listmap1. That page is appended to the list returned by getListmap, the one the refresh task
 * gave the adapter, and the adapter is told only about the new range. The load-more spinner is
 * closed before parsing, so it closes even when parsing fails.
 */
package com.app.top.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallpaperSearchLoadMoreTask extends ResponseCallback {
    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeXorHex(String xorCipherHex)
    {
        try
        {
            // An odd trailing hex digit is dropped, because the length is halved with integer
            // division.
            int len = xorCipherHex.length() / 2;
            String characters = "0123456789abcdef";
            char[] charArray = xorCipherHex.toCharArray();
            byte[] bytes = new byte[len];
            //长度为2的字符串转换为byte
            for (int i = 0; i < len; i++)
            {
                int pos = i * 2;
                // Only lowercase hex digits are found; any other character gives -1 and corrupts
                // that byte.
                int h1 = characters.indexOf(charArray[pos]);
                int h2 = characters.indexOf(charArray[pos + 1]);
                bytes[i] = (byte) ((h1 << 4) | h2);
            }
            byte key = 85;
            // The first byte is XORed with a fixed constant. Each later byte is XORed with the
            // already decoded previous byte and the key. For example, raw bytes 0x10, 0x20 give
            // 0x10^0x37=0x27, then 0x20^0x27^0x55=0x52.
            bytes[0] = (byte) (bytes[0] ^ 0x37);
            for (int j = 1; j < len; j++)
            {
                bytes[j] = (byte) (bytes[j] ^ bytes[j - 1] ^ key);
            }
            return new String(bytes, "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();

            // Any failure, such as invalid UTF-8 handling, yields an empty string instead of
            // throwing.
            return "";
        }
    }

    @Override
    //核心代码主要是将获取到的数据用相应的listmap进行维护
  public void onSuccess(int arg, Object resultData)
  {
      String response = (String) resultData;
      //结束刷新
      this.activity.binding.srl.finishLoadMore(true);
      try
      {
          //根据回报反序列化成map
          WallpaperSearchActivity.setMap(this.activity, new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
          }.getType()));

          //将获取到的对象中字典进行解析
          String json = new Gson().toJson(WallpaperSearchActivity.getMap(this.activity).get(decodeXorHex("454243")));
          // The nested value is written back to JSON and parsed again, so it becomes a typed
          // HashMap rather than Gson's generic object. The map first parsed from the response is
          // replaced.
          WallpaperSearchActivity.setMap(this.activity, new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
          }.getType()));
          //将获取到的对象中列表进行解析
          json = new Gson().toJson(WallpaperSearchActivity.getMap(this.activity).get(decodeXorHex("41464253485f5758")));
          WallpaperSearchActivity.setListmap1(this.activity, new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {
          }.getType()));

          //添加到原有的列表数据中
          WallpaperSearchActivity.getListmap(this.activity).addAll(WallpaperSearchActivity.getListmap1(this.activity));

          //显示过渡动画
          TransitionManager.beginDelayedTransition(this.activity.binding.rv, new AutoTransition());
          //更新列表数据
          RecyclerView.Adapter adapter = this.activity.binding.rv.getAdapter();
          // This throws when no adapter has been set yet, for example before a refresh succeeds,
          // and the catch below absorbs it.
          Objects.requireNonNull(adapter);
          // The first inserted position is the new total minus the page size. With 20 old and 10
          // new items the size is 30, so the insert starts at 20 with count 10.
          adapter.notifyItemRangeInserted(WallpaperSearchActivity.getListmap(this.activity).size() - WallpaperSearchActivity.getListmap1(this.activity).size(), WallpaperSearchActivity.getListmap1(this.activity).size());
          return;

      }
      catch (JsonSyntaxException e)
      {
          e.printStackTrace();
          return;
      }
      catch (NullPointerException e)
      {
          //判断为空错误
          e.printStackTrace();
      }
  }

    @Override
    public void onError()
    {
        // A failed request closes the load-more spinner with a failure flag and leaves the list
        // untouched.
        this.activity.binding.srl.finishLoadMore(false);
    }

    public WallpaperSearchLoadMoreTask(WallpaperSearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final WallpaperSearchActivity activity;
}
