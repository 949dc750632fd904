/*
 * Fills each banner page from a ConfigHolder. The image is loaded by Glide from its version field,
 * name and url are shown as text, and the card gets a click listener built with code 10 and the
 * item. openLink builds an Intent whose action comes from stringDecrypt with seed 88 and whose
 * data is the item's token parsed as a Uri, then starts an activity from the clicked view's
 * context. Every page uses one fixed layout resource id.
 */
package com.valdeno.top.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valdeno.music.activity.GenericClickListener;
import com.valdeno.top.R;
import com.valdeno.top.utils.ConfigHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdapter extends BaseBannerAdapter<ConfigHolder> {
  @Override
  public void bindData(BaseViewHolder<ConfigHolder> holder, ConfigHolder item, int position, int pageSize) {
    MaterialCardView cardBG = holder.findViewById(R.id.cardview_bg);
    AppCompatImageView image = holder.findViewById(R.id.image);
    AppCompatTextView name = holder.findViewById(R.id.name);
    AppCompatTextView url = holder.findViewById(R.id.url);

    // Loads at the original size with a 300 ms cross-fade.
    Glide.with(image).load(item.version).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(image);
    name.setText(item.name);
    url.setText(item.url);
    // A new listener is made on every bind, so a reused page always holds its current item.
    cardBG.setOnClickListener(new GenericClickListener(10, item));
  }

  @Override
  public int getLayoutId(int viewType) {
    // Same layout for every view type.
    return 2131427430;
  }

  public static String stringDecrypt(String encoded, int seed) {
    try {
      int byteLen = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] result = new byte[byteLen];
      for (int n = 0; n < byteLen; n++) {
        int pos = n * 2;
        result[n] = (byte) (("").indexOf(chars[pos]) << 4 | ("").indexOf(chars[pos + 1]));
      }
      // With seed 88 (0x58), the key is 0x2f ^ 0x58 = 0x77.
      byte key = (byte) (0x2f ^ seed);
      result[0] = (byte) (result[0] ^ 0x40);
      for (int n = 1; n < byteLen; n++) {
        result[n] = (byte) (result[n - 1] ^ result[n] ^ key);
      }
      // The decoded bytes are read as UTF-8.
      return new String(result, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  private static void openBrowser(ConfigHolder item, View v) {
    Intent intent = new Intent();
    intent.setAction(stringDecrypt("", 88));
    intent.setData(Uri.parse(item.token));
    try {
      v.getContext().startActivity(intent);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * Public entry point that delegates to the private helper.
   */
  public static void openLink(ConfigHolder item, View v) {
    openBrowser(item, v);
  }
}
