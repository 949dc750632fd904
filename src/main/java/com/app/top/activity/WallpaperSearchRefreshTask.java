/*
 * Handles a successful refresh response for WallpaperSearchActivity. It parses the JSON into the
 * activity's shared map, narrows the map to a nested object, and stores the list inside it as
 * listmap. It then builds a fresh WallpaperThreeAdapter over that list in a two-column grid. That
 * list is the one the load-more task later appends to, so a refresh must succeed before load-more
 * can update the view.
 */
package com.app.top.activity;

import androidx.constraintlayout.core.state.SwitchDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.valdeno.top.adapter.WallpaperThreeAdapter;
import com.app.top.base.BaseAdapter;
import com.valdeno.top.utils.ResponseCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WallpaperSearchRefreshTask extends ResponseCallback {
    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeXorHex(String xorCipherHex)
    {
        try
        {
            // Integer division drops an odd trailing digit.
            int len = xorCipherHex.length() / 2;
            String characters = "0123456789abcdef";
            char[] charArray = xorCipherHex.toCharArray();
            byte[] bytes = new byte[len];
            //长度为2的字符串转换为byte
            for (int i = 0; i < len; i++)
            {
                int pos = i * 2;
                // Uppercase hex characters are not in the lookup string, so they give -1.
                int h1 = characters.indexOf(charArray[pos]);
                int h2 = characters.indexOf(charArray[pos + 1]);
                bytes[i] = (byte) ((h1 << 4) | h2);
            }
            byte key = 111;
            // This is the same chained XOR as the load-more task, but with key 111 and start
            // constant 0x44. Each later byte depends on the decoded byte before it.
            bytes[0] = (byte) (bytes[0] ^ 0x44);
            for (int j = 1; j < len; j++)
            {
                bytes[j] = (byte) (bytes[j] ^ bytes[j - 1] ^ key);
            }
            return new String(bytes, "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    // 将请求返回报文转换成Json对象
    public void onSuccess(int arg, Object resultData)
  {
      String response = (String) resultData;

      //收起刷新
      this.activity.binding.srl.finishRefresh(true);
      try
      {
          //解析请求返回报文
          WallpaperSearchActivity.setMap(this.activity, new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
          }.getType()));

          //将获取到的对象中字典进行解析
          String json = new Gson().toJson(WallpaperSearchActivity.getMap(this.activity).get(decodeXorHex("367879")));
          // Re-serialising the nested value and parsing it again turns it into a HashMap, which
          // replaces the top-level map.
          WallpaperSearchActivity.setMap(this.activity, new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
          }.getType()));
          //将获取到的对象中列表进行解析
          json = new Gson().toJson(WallpaperSearchActivity.getMap(this.activity).get(decodeXorHex("3379626f737e7e7a78")));
          // setListmap replaces the list reference, so any earlier adapter keeps the old list
          // until it is swapped out below.
          WallpaperSearchActivity.setListmap(this.activity, new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {
          }.getType()));


          //显示过渡动画
          TransitionManager.beginDelayedTransition(this.activity.binding.rv, new AutoTransition());

          //将列表传给自定义适配器并设置监听回调
          BaseAdapter<HashMap<String, Object>> adapter = new WallpaperThreeAdapter(WallpaperSearchActivity.getListmap(this.activity));
          // Item clicks go to a SwitchDelegate built with code 9 and this task.
          adapter.setOnItemClickListener(new SwitchDelegate(9, this));

          //将自定义适配器传给RecyclerView
          this.activity.binding.rv.setLayoutManager(new GridLayoutManager(this.activity.context, 2));
          this.activity.binding.rv.setAdapter(adapter);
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
        // A failed request closes the refresh indicator with a failure flag and keeps the current
        // list.
        this.activity.binding.srl.finishRefresh(false);
    }

    public WallpaperSearchRefreshTask(WallpaperSearchActivity activity) {
        super(1);
        this.activity = activity;
    }


    public final WallpaperSearchActivity activity;
}
