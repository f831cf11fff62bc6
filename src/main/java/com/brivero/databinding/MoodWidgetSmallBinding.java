/*
 * Wraps the mood_widget_small layout so callers get typed, non-null references to its background,
 * title, date, five mood buttons and two button containers. It works like the regular mood widget
 * binding, with one extra container, mood_buttons_container2, which this layout requires as well.
 * Either inflate overload inflates the layout and hands the unattached root to bind. bind finds
 * each child by id in a fixed order and builds the holder only when all nine children are found.
 * Otherwise it throws, naming the first id that failed, so no field of a returned binding is ever
 * null.
 */
package com.brivero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivero.R;

public final class MoodWidgetSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageButton mood10;

  @NonNull
  public final ImageButton mood2;

  @NonNull
  public final ImageButton mood4;

  @NonNull
  public final ImageButton mood6;

  @NonNull
  public final ImageButton mood8;

  @NonNull
  public final LinearLayout moodButtonsContainer;

  @NonNull
  public final LinearLayout moodButtonsContainer2;

  @NonNull
  public final TextView widgetDate;

  @NonNull
  public final TextView widgetTitle;

  private MoodWidgetSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull ImageButton mood10, @NonNull ImageButton mood2, @NonNull ImageButton mood4,
      @NonNull ImageButton mood6, @NonNull ImageButton mood8,
      @NonNull LinearLayout moodButtonsContainer, @NonNull LinearLayout moodButtonsContainer2,
      @NonNull TextView widgetDate, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.background = background;
    this.mood10 = mood10;
    this.mood2 = mood2;
    this.mood4 = mood4;
    this.mood6 = mood6;
    this.mood8 = mood8;
    this.moodButtonsContainer = moodButtonsContainer;
    this.moodButtonsContainer2 = moodButtonsContainer2;
    this.widgetDate = widgetDate;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching turned off keeps the returned view as the layout's root rather than
    // the parent. The optional addView afterwards reproduces attaching without changing what bind
    // receives.
    View root = inflater.inflate(R.layout.mood_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodWidgetSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The root is reused as the background view, so background and getRoot() refer to one
      // LinearLayout. A root of another type throws ClassCastException here, before any lookup
      // runs.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.mood_10;
      // findChildViewById searches the root's descendants. The order of these checks fixes which
      // id is reported when several are absent: if mood_8 and widget_date are both missing, mood_8
      // is named.
      ImageButton mood10 = ViewBindings.findChildViewById(rootView, id);
      if (mood10 == null) {
        break missingId;
      }

      id = R.id.mood_2;
      ImageButton mood2 = ViewBindings.findChildViewById(rootView, id);
      if (mood2 == null) {
        break missingId;
      }

      id = R.id.mood_4;
      ImageButton mood4 = ViewBindings.findChildViewById(rootView, id);
      if (mood4 == null) {
        break missingId;
      }

      id = R.id.mood_6;
      ImageButton mood6 = ViewBindings.findChildViewById(rootView, id);
      if (mood6 == null) {
        break missingId;
      }

      id = R.id.mood_8;
      ImageButton mood8 = ViewBindings.findChildViewById(rootView, id);
      if (mood8 == null) {
        break missingId;
      }

      id = R.id.mood_buttons_container;
      LinearLayout moodButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moodButtonsContainer == null) {
        break missingId;
      }

      id = R.id.mood_buttons_container2;
      // This second container is required as well, so a view from the regular mood_widget layout
      // that lacks it fails here with this id.
      LinearLayout moodButtonsContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (moodButtonsContainer2 == null) {
        break missingId;
      }

      id = R.id.widget_date;
      TextView widgetDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetDate == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // Only reached once all nine child lookups have returned non-null views.
      return new MoodWidgetSmallBinding((LinearLayout) rootView, background, mood10, mood2, mood4,
          mood6, mood8, moodButtonsContainer, moodButtonsContainer2, widgetDate, widgetTitle);
    }
    // Converts the numeric id left by the failed check into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
