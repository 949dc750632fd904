/*
 * Binds the views of the activity_music_search layout, rooted at a CoordinatorLayout, to typed
 * final fields by the same inflate-then-bind path: inflate inflates without attaching, optionally
 * adds the root to the parent, and passes it to bind. bind looks up every child id in a fixed
 * order and constructs the binding only when none is missing; otherwise it throws a
 * NullPointerException whose message ends in the missing id's resource name. No field aliases the
 * root here; it is reached only through getRoot. stringDecrypt builds the message prefix with its
 * own seed constant and salt mask.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valdeno.top.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * The constructor is private and called only from bind after every lookup succeeds, so each public
 * field refers to a found descendant of rootView.
 */
public final class ActivityMusicSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Field types must match the views declared in the layout; findChildViewById returns the view
   * cast to the target type, so a mismatch surfaces as ClassCastException in bind rather than as
   * the missing-id error.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final MaterialCardView bannerCard;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final MaterialCardView bottom;

  @NonNull
  public final MaterialCardView bottomLayout;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final MaterialButton listButton;

  @NonNull
  public final AppCompatTextView max;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final FloatingActionButton playFab;

  @NonNull
  public final MaterialButton prevButton;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final Slider seekbar;

  @NonNull
  public final ConstraintLayout sheetContent;

  @NonNull
  public final AppCompatImageView sheetIcon;

  @NonNull
  public final MaterialCardView sheetIconCard;

  @NonNull
  public final ConstraintLayout sheetLayout;

  @NonNull
  public final MaterialButton sheetListButton;

  @NonNull
  public final AppCompatTextView sheetName;

  @NonNull
  public final ConstraintLayout sheetPlay;

  @NonNull
  public final MaterialButton sheetPlayButton;

  @NonNull
  public final AppCompatTextView sheetSubname;

  @NonNull
  public final ViewPager2 sheetViewpager;

  @NonNull
  public final AppCompatTextView singerName;

  @NonNull
  public final AppCompatTextView songName;

  @NonNull
  public final MaterialButton switchButton;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the alphabetical field order used by bind; many share a type, such as the
   * MaterialButton and AppCompatTextView ones, so swapping two would still compile but bind the
   * wrong views.
   */
  private ActivityMusicSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BannerViewPager banner,
      @NonNull MaterialCardView bannerCard, @NonNull ConstraintLayout bannerLayout,
      @NonNull MaterialCardView bottom, @NonNull MaterialCardView bottomLayout,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull AppCompatImageView imageBack,
      @NonNull MaterialButton listButton, @NonNull AppCompatTextView max,
      @NonNull MaterialButton nextButton, @NonNull FloatingActionButton playFab,
      @NonNull MaterialButton prevButton, @NonNull CircularProgressIndicator progressCircular,
      @NonNull Slider seekbar, @NonNull ConstraintLayout sheetContent,
      @NonNull AppCompatImageView sheetIcon, @NonNull MaterialCardView sheetIconCard,
      @NonNull ConstraintLayout sheetLayout, @NonNull MaterialButton sheetListButton,
      @NonNull AppCompatTextView sheetName, @NonNull ConstraintLayout sheetPlay,
      @NonNull MaterialButton sheetPlayButton, @NonNull AppCompatTextView sheetSubname,
      @NonNull ViewPager2 sheetViewpager, @NonNull AppCompatTextView singerName,
      @NonNull AppCompatTextView songName, @NonNull MaterialButton switchButton,
      @NonNull TabLayout tab, @NonNull AppCompatTextView time, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.bannerCard = bannerCard;
    this.bannerLayout = bannerLayout;
    this.bottom = bottom;
    this.bottomLayout = bottomLayout;
    this.ctl = ctl;
    this.imageBack = imageBack;
    this.listButton = listButton;
    this.max = max;
    this.nextButton = nextButton;
    this.playFab = playFab;
    this.prevButton = prevButton;
    this.progressCircular = progressCircular;
    this.seekbar = seekbar;
    this.sheetContent = sheetContent;
    this.sheetIcon = sheetIcon;
    this.sheetIconCard = sheetIconCard;
    this.sheetLayout = sheetLayout;
    this.sheetListButton = sheetListButton;
    this.sheetName = sheetName;
    this.sheetPlay = sheetPlay;
    this.sheetPlayButton = sheetPlayButton;
    this.sheetSubname = sheetSubname;
    this.sheetViewpager = sheetViewpager;
    this.singerName = singerName;
    this.songName = songName;
    this.switchButton = switchButton;
    this.tab = tab;
    this.time = time;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets inflation use the parent's layout params while
    // returning the layout's own root; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicSearchBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    // Lookups run in the same alphabetical order as the fields; the first null ends the block, so
    // only the earliest missing id is reported even when several are absent.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches rootView's descendants only, so an id placed on the root itself
      // would be reported missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerCard;
      MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Resource ids keep the layout's spelling, mixing snake_case such as bottom_layout with
      // camelCase such as bannerCard, while the fields are camelCase; renaming an id in the layout
      // requires the matching R.id here.
      id = R.id.bottom_layout;
      MaterialCardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.listButton;
      MaterialButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.max;
      AppCompatTextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playFab;
      FloatingActionButton playFab = ViewBindings.findChildViewById(rootView, id);
      if (playFab == null) {
        break missingId;
      }

      id = R.id.prevButton;
      MaterialButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sheet_content;
      ConstraintLayout sheetContent = ViewBindings.findChildViewById(rootView, id);
      if (sheetContent == null) {
        break missingId;
      }

      id = R.id.sheet_icon;
      AppCompatImageView sheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (sheetIcon == null) {
        break missingId;
      }

      id = R.id.sheet_icon_card;
      MaterialCardView sheetIconCard = ViewBindings.findChildViewById(rootView, id);
      if (sheetIconCard == null) {
        break missingId;
      }

      id = R.id.sheet_layout;
      ConstraintLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }

      // This id mixes both styles, so sheet_listButton becomes the field sheetListButton, as
      // sheet_playButton becomes sheetPlayButton.
      id = R.id.sheet_listButton;
      MaterialButton sheetListButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetListButton == null) {
        break missingId;
      }

      id = R.id.sheet_name;
      AppCompatTextView sheetName = ViewBindings.findChildViewById(rootView, id);
      if (sheetName == null) {
        break missingId;
      }

      id = R.id.sheet_play;
      ConstraintLayout sheetPlay = ViewBindings.findChildViewById(rootView, id);
      if (sheetPlay == null) {
        break missingId;
      }

      id = R.id.sheet_playButton;
      MaterialButton sheetPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetPlayButton == null) {
        break missingId;
      }

      id = R.id.sheet_subname;
      AppCompatTextView sheetSubname = ViewBindings.findChildViewById(rootView, id);
      if (sheetSubname == null) {
        break missingId;
      }

      // sheet_viewpager and viewPager are distinct ids bound to two separate ViewPager2 fields;
      // lookup is by exact id, so the two never collide.
      id = R.id.sheet_viewpager;
      ViewPager2 sheetViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sheetViewpager == null) {
        break missingId;
      }

      id = R.id.singerName;
      AppCompatTextView singerName = ViewBindings.findChildViewById(rootView, id);
      if (singerName == null) {
        break missingId;
      }

      id = R.id.songName;
      AppCompatTextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.switchButton;
      MaterialButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if the layout's root is another
      // view type; it is reached only once every child has been found.
      return new ActivityMusicSearchBinding((CoordinatorLayout) rootView, appbar, banner, bannerCard,
          bannerLayout, bottom, bottomLayout, ctl, imageBack, listButton, max, nextButton, playFab,
          prevButton, progressCircular, seekbar, sheetContent, sheetIcon, sheetIconCard, sheetLayout,
          sheetListButton, sheetName, sheetPlay, sheetPlayButton, sheetSubname, sheetViewpager,
          singerName, songName, switchButton, tab, time, toolbar, viewPager);
    }
    // getResourceName yields the package-qualified name, so for a missing toolbar the message ends
    // with the id in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    // With this method's mask of 1, salt 23 makes s equal 23 ^ 1 = 22.
    throw new NullPointerException(stringDecrypt("",23).concat(missingId));
  }

  public static String stringDecrypt(String input, int salt) {
    try {
      // len rounds down, so an odd trailing character is dropped; each pair becomes one byte, its
      // high nibble from the first character's index in the lookup string and its low nibble from
      // the second's.
      int len = input.length() / 2;
      char[] chars = input.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
      }
      // Hex-decoded bytes are un-chained: each output byte feeds the next one.
      byte key = (byte) (33 ^ bytes[0]);
      // Output starts as bytes[0] xored with 33, and each later output is the previous output
      // xored with the current input byte and s, so changing one input byte alters every later
      // character. For s = 22 (0x16) and input bytes 0x21, 0x30: first output 33 ^ 0x21 = 0x00,
      // next 0x00 ^ 0x30 ^ 0x16 = 0x26.
      byte s = (byte) (salt ^ 1);
      bytes[0] = key;
      for (int i = 1; i < len; i++) {
        key = (byte) (key ^ bytes[i] ^ s);
        bytes[i] = key;
      }
      // The charset is looked up by name at run time; an unsupported name throws
      // UnsupportedEncodingException, handled by the catch below.
      return new String(bytes, "");
    } catch (Exception e) {
      // Any failure, including input too short to give bytes[0], is printed via printStackTrace
      // and the literal fallback is returned, so bind still throws with that prefix.
      e.printStackTrace();
      return "";
    }
  }
}
