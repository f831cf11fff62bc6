/*
 * Wraps the mood_widget layout so callers get typed, non-null references to its background, title,
 * date, button row and five mood buttons without repeated view lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. Callers that already hold an inflated view can
 * call bind directly. bind looks up each child by id in a fixed order and returns a binding only
 * when every one is present, so the public fields are never null once a binding exists.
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

public final class MoodWidgetBinding implements ViewBinding {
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
  public final TextView widgetDate;

  @NonNull
  public final TextView widgetTitle;

  private MoodWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull ImageButton mood10, @NonNull ImageButton mood2, @NonNull ImageButton mood4,
      @NonNull ImageButton mood6, @NonNull ImageButton mood8,
      @NonNull LinearLayout moodButtonsContainer, @NonNull TextView widgetDate,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.background = background;
    this.mood10 = mood10;
    this.mood2 = mood2;
    this.mood4 = mood4;
    this.mood6 = mood6;
    this.mood8 = mood8;
    this.moodButtonsContainer = moodButtonsContainer;
    this.widgetDate = widgetDate;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards. Attaching here would make
    // inflate return the parent instead of the layout's own root, which bind must receive.
    View root = inflater.inflate(R.layout.mood_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The root doubles as the background view, so background and getRoot() are the same
      // LinearLayout. A root of another type fails here with ClassCastException, before any id
      // lookup.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.mood_10;
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both mood_4 and widget_title are absent, mood_4 is the one named.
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

      // Reached only after all eight child lookups succeeded.
      return new MoodWidgetBinding((LinearLayout) rootView, background, mood10, mood2, mood4, mood6,
          mood8, moodButtonsContainer, widgetDate, widgetTitle);
    }
    // Turns the numeric id into its full resource name so the failure message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
