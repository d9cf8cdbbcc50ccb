/*
 * Holds typed references to the views of the fragment_home layout, whose root is a RelativeLayout.
 * Either inflate method builds the layout and hands its root to bind. bind looks up 31 child views
 * by id and calls the private constructor only if every one is found. If any is missing, it
 * throws, naming the first missing id. All fields are final and set once, so a binding stays tied
 * to the single view tree it was built from, and callers reach that tree through getRoot.
 */
package com.obreno.arktoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewbinding.ViewBinding;

import com.obreno.arktoolbox.R;

/**
 * Instances can only come from bind, because the constructor is private; both inflate overloads
 * end in bind, so every route goes through the same lookups and checks.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is stored as is and never searched for by
   * id, unlike every public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is filled by findViewById, which searches the root and its
   * descendants and returns the first match it meets, so a layout that reused an id would bind the
   * earliest view with that id.
   */
  @NonNull
  public final TextView autoupdateOff;

  @NonNull
  public final TextView autoupdateOn;

  @NonNull
  public final RelativeLayout homeHeadRelativeLayout;

  @NonNull
  public final ImageView homeOfficalbilibili;

  @NonNull
  public final ImageView homeOfficalwebsite;

  @NonNull
  public final ImageView homeOfficalweibo;

  @NonNull
  public final ImageView homeOfficialSiren;

  @NonNull
  public final ImageView homeOfficialTerraHistoricus;

  @NonNull
  public final ImageView homeStartgameBilibili;

  @NonNull
  public final ImageView homeStartgameOffical;

  /**
   * Typed as plain View, so only View methods are reachable through this field without a further
   * cast; the same holds for homeView below.
   */
  @NonNull
  public final View homeUserinfo;

  @NonNull
  public final View homeView;

  @NonNull
  public final TextView randomText;

  @NonNull
  public final TextView sidebarAutoupdatechange;

  @NonNull
  public final TextView sidebarThemechange;

  @NonNull
  public final SlidingPaneLayout slidingLayout;

  @NonNull
  public final LinearLayout slidingLinear;

  @NonNull
  public final ImageView themeAmiya;

  /**
   * Each theme image field is paired with a Using field; bind looks each pair up back to back, so
   * a missing member of one pair is reported before any later theme is checked.
   */
  @NonNull
  public final ImageView themeAmiyaUsing;

  @NonNull
  public final ImageView themeForstnova;

  @NonNull
  public final ImageView themeForstnovaUsing;

  @NonNull
  public final ImageView themeKaltsit;

  @NonNull
  public final ImageView themeKaltsitUsing;

  @NonNull
  public final ImageView themeLin;

  @NonNull
  public final ImageView themeLinUsing;

  @NonNull
  public final ImageView themeSkadi;

  @NonNull
  public final ImageView themeSkadiUsing;

  @NonNull
  public final ImageView themeSuzuran;

  @NonNull
  public final ImageView themeSuzuranUsing;

  @NonNull
  public final ImageView themeW;

  @NonNull
  public final ImageView themeWUsing;

  /**
   * Called only from bind, after every lookup returned non-null, which is what makes the NonNull
   * annotations hold. Most parameters share the type ImageView, so swapping two arguments in the
   * call would still compile but would silently bind the wrong views; the order must match the
   * field list.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView autoupdateOff,
      @NonNull TextView autoupdateOn, @NonNull RelativeLayout homeHeadRelativeLayout,
      @NonNull ImageView homeOfficalbilibili, @NonNull ImageView homeOfficalwebsite,
      @NonNull ImageView homeOfficalweibo, @NonNull ImageView homeOfficialSiren,
      @NonNull ImageView homeOfficialTerraHistoricus,
      @NonNull ImageView homeStartgameBilibili, @NonNull ImageView homeStartgameOffical,
      @NonNull View homeUserinfo, @NonNull View homeView, @NonNull TextView randomText,
      @NonNull TextView sidebarAutoupdatechange, @NonNull TextView sidebarThemechange,
      @NonNull SlidingPaneLayout slidingLayout, @NonNull LinearLayout slidingLinear,
      @NonNull ImageView themeAmiya, @NonNull ImageView themeAmiyaUsing,
      @NonNull ImageView themeForstnova, @NonNull ImageView themeForstnovaUsing,
      @NonNull ImageView themeKaltsit, @NonNull ImageView themeKaltsitUsing,
      @NonNull ImageView themeLin, @NonNull ImageView themeLinUsing,
      @NonNull ImageView themeSkadi, @NonNull ImageView themeSkadiUsing,
      @NonNull ImageView themeSuzuran, @NonNull ImageView themeSuzuranUsing,
      @NonNull ImageView themeW, @NonNull ImageView themeWUsing) {
    this.rootView = rootView;
    this.autoupdateOff = autoupdateOff;
    this.autoupdateOn = autoupdateOn;
    this.homeHeadRelativeLayout = homeHeadRelativeLayout;
    this.homeOfficalbilibili = homeOfficalbilibili;
    this.homeOfficalwebsite = homeOfficalwebsite;
    this.homeOfficalweibo = homeOfficalweibo;
    this.homeOfficialSiren = homeOfficialSiren;
    this.homeOfficialTerraHistoricus = homeOfficialTerraHistoricus;
    this.homeStartgameBilibili = homeStartgameBilibili;
    this.homeStartgameOffical = homeStartgameOffical;
    this.homeUserinfo = homeUserinfo;
    this.homeView = homeView;
    this.randomText = randomText;
    this.sidebarAutoupdatechange = sidebarAutoupdatechange;
    this.sidebarThemechange = sidebarThemechange;
    this.slidingLayout = slidingLayout;
    this.slidingLinear = slidingLinear;
    this.themeAmiya = themeAmiya;
    this.themeAmiyaUsing = themeAmiyaUsing;
    this.themeForstnova = themeForstnova;
    this.themeForstnovaUsing = themeForstnovaUsing;
    this.themeKaltsit = themeKaltsit;
    this.themeKaltsitUsing = themeKaltsitUsing;
    this.themeLin = themeLin;
    this.themeLinUsing = themeLinUsing;
    this.themeSkadi = themeSkadi;
    this.themeSkadiUsing = themeSkadiUsing;
    this.themeSuzuran = themeSuzuran;
    this.themeSuzuranUsing = themeSuzuranUsing;
    this.themeW = themeW;
    this.themeWUsing = themeWUsing;
  }

  /**
   * Returns the exact view given to bind; when reached through inflate, that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from the root's layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent; the parent is still used to generate layout params for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the exception is thrown with the inflated view
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id whose lookup failed. For example, if theme_w is absent, the 29 lookups before
    // it succeed and the break leaves id equal to R.id.theme_w. The lookup order therefore decides
    // which view is reported when several are missing.
    missingId: {
      id = R.id.autoupdate_off;
      TextView autoupdateOff = rootView.findViewById(id);
      if (autoupdateOff == null) {
        break missingId;
      }

      id = R.id.autoupdate_on;
      TextView autoupdateOn = rootView.findViewById(id);
      if (autoupdateOn == null) {
        break missingId;
      }

      id = R.id.home_head_RelativeLayout;
      RelativeLayout homeHeadRelativeLayout = rootView.findViewById(id);
      if (homeHeadRelativeLayout == null) {
        break missingId;
      }

      id = R.id.home_officalbilibili;
      ImageView homeOfficalbilibili = rootView.findViewById(id);
      if (homeOfficalbilibili == null) {
        break missingId;
      }

      id = R.id.home_officalwebsite;
      ImageView homeOfficalwebsite = rootView.findViewById(id);
      if (homeOfficalwebsite == null) {
        break missingId;
      }

      id = R.id.home_officalweibo;
      ImageView homeOfficalweibo = rootView.findViewById(id);
      if (homeOfficalweibo == null) {
        break missingId;
      }

      id = R.id.home_official_siren;
      ImageView homeOfficialSiren = rootView.findViewById(id);
      if (homeOfficialSiren == null) {
        break missingId;
      }

      id = R.id.home_official_terra_historicus;
      ImageView homeOfficialTerraHistoricus = rootView.findViewById(id);
      if (homeOfficialTerraHistoricus == null) {
        break missingId;
      }

      id = R.id.home_startgame_bilibili;
      ImageView homeStartgameBilibili = rootView.findViewById(id);
      if (homeStartgameBilibili == null) {
        break missingId;
      }

      id = R.id.home_startgame_offical;
      ImageView homeStartgameOffical = rootView.findViewById(id);
      if (homeStartgameOffical == null) {
        break missingId;
      }

      id = R.id.home_userinfo;
      View homeUserinfo = rootView.findViewById(id);
      if (homeUserinfo == null) {
        break missingId;
      }

      id = R.id.home_View;
      View homeView = rootView.findViewById(id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.random_text;
      TextView randomText = rootView.findViewById(id);
      if (randomText == null) {
        break missingId;
      }

      id = R.id.sidebar_autoupdatechange;
      TextView sidebarAutoupdatechange = rootView.findViewById(id);
      if (sidebarAutoupdatechange == null) {
        break missingId;
      }

      id = R.id.sidebar_themechange;
      TextView sidebarThemechange = rootView.findViewById(id);
      if (sidebarThemechange == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingPaneLayout slidingLayout = rootView.findViewById(id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.sliding_linear;
      LinearLayout slidingLinear = rootView.findViewById(id);
      if (slidingLinear == null) {
        break missingId;
      }

      id = R.id.theme_amiya;
      ImageView themeAmiya = rootView.findViewById(id);
      if (themeAmiya == null) {
        break missingId;
      }

      id = R.id.theme_amiya_using;
      ImageView themeAmiyaUsing = rootView.findViewById(id);
      if (themeAmiyaUsing == null) {
        break missingId;
      }

      id = R.id.theme_forstnova;
      ImageView themeForstnova = rootView.findViewById(id);
      if (themeForstnova == null) {
        break missingId;
      }

      id = R.id.theme_forstnova_using;
      ImageView themeForstnovaUsing = rootView.findViewById(id);
      if (themeForstnovaUsing == null) {
        break missingId;
      }

      id = R.id.theme_kaltsit;
      ImageView themeKaltsit = rootView.findViewById(id);
      if (themeKaltsit == null) {
        break missingId;
      }

      id = R.id.theme_kaltsit_using;
      ImageView themeKaltsitUsing = rootView.findViewById(id);
      if (themeKaltsitUsing == null) {
        break missingId;
      }

      id = R.id.theme_lin;
      ImageView themeLin = rootView.findViewById(id);
      if (themeLin == null) {
        break missingId;
      }

      id = R.id.theme_lin_using;
      ImageView themeLinUsing = rootView.findViewById(id);
      if (themeLinUsing == null) {
        break missingId;
      }

      id = R.id.theme_skadi;
      ImageView themeSkadi = rootView.findViewById(id);
      if (themeSkadi == null) {
        break missingId;
      }

      id = R.id.theme_skadi_using;
      ImageView themeSkadiUsing = rootView.findViewById(id);
      if (themeSkadiUsing == null) {
        break missingId;
      }

      id = R.id.theme_suzuran;
      ImageView themeSuzuran = rootView.findViewById(id);
      if (themeSuzuran == null) {
        break missingId;
      }

      id = R.id.theme_suzuran_using;
      ImageView themeSuzuranUsing = rootView.findViewById(id);
      if (themeSuzuranUsing == null) {
        break missingId;
      }

      id = R.id.theme_w;
      ImageView themeW = rootView.findViewById(id);
      if (themeW == null) {
        break missingId;
      }

      id = R.id.theme_w_using;
      ImageView themeWUsing = rootView.findViewById(id);
      if (themeWUsing == null) {
        break missingId;
      }

      // The cast is reached only after all 31 lookups succeed, so a missing id is always reported
      // before a root of the wrong type, which would fail here with ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, autoupdateOff, autoupdateOn,
          homeHeadRelativeLayout, homeOfficalbilibili, homeOfficalwebsite, homeOfficalweibo,
          homeOfficialSiren, homeOfficialTerraHistoricus, homeStartgameBilibili,
          homeStartgameOffical, homeUserinfo, homeView, randomText, sidebarAutoupdatechange,
          sidebarThemechange, slidingLayout, slidingLinear, themeAmiya, themeAmiyaUsing,
          themeForstnova, themeForstnovaUsing, themeKaltsit, themeKaltsitUsing, themeLin,
          themeLinUsing, themeSkadi, themeSkadiUsing, themeSuzuran, themeSuzuranUsing, themeW,
          themeWUsing);
    }
    // Resolves the numeric id to its full resource name, e.g. "com.obreno.arktoolbox:id/theme_w",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so callers catching by type see an NPE. getResourceName
    // cannot be handed an unknown value here, because id is always assigned from an R.id constant
    // before any break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
