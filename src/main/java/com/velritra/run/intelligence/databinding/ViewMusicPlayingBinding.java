/*
 * Binds the view_music_playing layout: a CardView root with previous, play and next buttons, two
 * image views, two text views and an inner ConstraintLayout. inflate creates the tree and defers
 * to bind. bind resolves the eight child ids in a fixed order and either constructs the binding or
 * throws naming the first id that could not be found. getRoot returns the CardView, while clRoot
 * is a separate layout found inside it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class ViewMusicPlayingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPre;

  /**
   * A child ConstraintLayout found by id beneath the CardView, distinct from the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSources;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ViewMusicPlayingBinding(@NonNull CardView rootView, @NonNull Button btnNext,
      @NonNull Button btnPlay, @NonNull Button btnPre, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSources, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPre = btnPre;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.ivSources = ivSources;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root and not the parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.view_music_playing, parent, false);
    // addView on the parent means a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicPlayingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight past the constructor call; id keeps
    // the last attempted value, which is the missing one.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      Button btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      // cl_root is looked up like the leaf views, so the layout must give that inner
      // ConstraintLayout this id or binding fails here.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_sources;
      ImageView ivSources = ViewBindings.findChildViewById(rootView, id);
      if (ivSources == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the CardView cast is the only remaining failure point,
      // and it throws ClassCastException for another root type.
      return new ViewMusicPlayingBinding((CardView) rootView, btnNext, btnPlay, btnPre, clRoot,
          ivIcon, ivSources, tvName, tvTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
