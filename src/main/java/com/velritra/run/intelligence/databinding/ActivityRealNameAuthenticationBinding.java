/*
 * Holds typed references to the views of the activity_real_name_authentication layout, rooted at a
 * RelativeLayout. inflate builds the view tree and hands it to bind, which looks up twelve
 * required children by id and passes them to the private constructor. After construction, every
 * field stays fixed. A layout missing any of those ids fails at bind time with a
 * NullPointerException that names the id.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

/**
 * A view binding class for the layout file {@code R.layout.activity_real_name_authentication}.
 */
public final class ActivityRealNameAuthenticationBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the public fields below are views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView commitTx;

  @NonNull
  public final ImageView deleteImgBack;

  @NonNull
  public final ImageView deleteImgFront;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final RecyclerView picRc;

  @NonNull
  public final ImageView uploadImgBack;

  @NonNull
  public final ImageView uploadImgFront;

  @NonNull
  public final TextView waringText;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityRealNameAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreeCb, @NonNull ConstraintLayout clTitle, @NonNull EditText codeEdit,
      @NonNull TextView commitTx, @NonNull ImageView deleteImgBack,
      @NonNull ImageView deleteImgFront, @NonNull ImageView ivBack, @NonNull EditText nameEdit,
      @NonNull RecyclerView picRc, @NonNull ImageView uploadImgBack,
      @NonNull ImageView uploadImgFront, @NonNull TextView waringText) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.clTitle = clTitle;
    this.codeEdit = codeEdit;
    this.commitTx = commitTx;
    this.deleteImgBack = deleteImgBack;
    this.deleteImgFront = deleteImgFront;
    this.ivBack = ivBack;
    this.nameEdit = nameEdit;
    this.picRc = picRc;
    this.uploadImgBack = uploadImgBack;
    this.uploadImgFront = uploadImgFront;
    this.waringText = waringText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent.
   */
  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachToParent is true, then adds the root by
   * hand. Passing parent still lets the inflater build layout params for the root.
   */
  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in a fixed order, keeping the current one in id. The first lookup that returns
   * null breaks out of the labelled block, so the throw below names that id. When all twelve are
   * found, rootView is cast to RelativeLayout, which throws ClassCastException for any other root
   * type.
   */
  @NonNull
  public static ActivityRealNameAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agree_cb;
      CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.commit_tx;
      TextView commitTx = ViewBindings.findChildViewById(rootView, id);
      if (commitTx == null) {
        break missingId;
      }

      id = R.id.delete_img_back;
      ImageView deleteImgBack = ViewBindings.findChildViewById(rootView, id);
      if (deleteImgBack == null) {
        break missingId;
      }

      id = R.id.delete_img_front;
      ImageView deleteImgFront = ViewBindings.findChildViewById(rootView, id);
      if (deleteImgFront == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.pic_rc;
      RecyclerView picRc = ViewBindings.findChildViewById(rootView, id);
      if (picRc == null) {
        break missingId;
      }

      id = R.id.upload_img_back;
      ImageView uploadImgBack = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgBack == null) {
        break missingId;
      }

      id = R.id.upload_img_front;
      ImageView uploadImgFront = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgFront == null) {
        break missingId;
      }

      id = R.id.waring_text;
      TextView waringText = ViewBindings.findChildViewById(rootView, id);
      if (waringText == null) {
        break missingId;
      }

      return new ActivityRealNameAuthenticationBinding((RelativeLayout) rootView, agreeCb, clTitle,
          codeEdit, commitTx, deleteImgBack, deleteImgFront, ivBack, nameEdit, picRc,
          uploadImgBack, uploadImgFront, waringText);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
