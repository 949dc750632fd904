/*
 * Binds the sniff screen's layout, an app bar with toolbar, a search field, tabs and a
 * `ViewPager2`, to typed fields. `inflate` loads `activity_sniff` and passes the root to `bind`.
 * `bind` finds the five children in order and returns an instance only when none is missing.
 * Otherwise it throws a `NullPointerException` ending with the missing view's resource name.
 */
package com.valdeno.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valdeno.top.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySniffBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatEditText searchEdit;

  /**
   * `TabLayout` and the `ViewPager2` below are separate fields, and the binding does not link
   * them. Wiring tabs to pages is left to the caller.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivitySniffBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatEditText searchEdit, @NonNull TabLayout tab,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.searchEdit = searchEdit;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySniffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySniffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies layout parameters here, and adding happens manually, so
    // `attachToParent` true with a null `parent` fails at `addView`.
    View root = inflater.inflate(R.layout.activity_sniff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySniffBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leaves `id` on the lookup that failed. For
    // example, if `search_edit` is absent, `id` is `R.id.search_edit` and the tab, toolbar and
    // pager are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a `CoordinatorLayout`, and throws
      // `ClassCastException` otherwise.
      return new ActivitySniffBinding((CoordinatorLayout) rootView, appbar, searchEdit, tab,
          toolbar, viewpager);
    }
    // `getResourceName` throws `NotFoundException` if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
        21).concat(missingId));
  }

  // Decodes a string stored as character pairs (one nibble each), XOR-chained with the key.
  public static String stringDecrypt(String encoded, int key) {
    try {
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int charIndex = index * 2;
        int high = "".indexOf(chars[charIndex]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
      }
      // With key 21 (0x15), the mask is 0x15 ^ 0x4b = 0x5e.
      byte mask = (byte) (key ^ 0x4b);
      // The first byte has no predecessor in the chain, so it uses a fixed constant of its own.
      byte current = (byte) (bytes[0] ^ 0x15);
      bytes[0] = current;
      for (int index = 1; index < length; index++) {
        // Each step XORs the previous decoded byte, the raw byte and the mask, so a wrong byte
        // corrupts every byte after it.
        current = (byte) (current ^ bytes[index] ^ mask);
        bytes[index] = current;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      // Failures are printed, not rethrown, so `bind` still throws with whatever prefix is
      // returned.
      e.printStackTrace();
      return "";
    }
  }
}
