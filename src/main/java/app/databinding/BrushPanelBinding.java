/*
 * Gives typed access to the views of a panel with a LinearLayout root, including a RecyclerView, a
 * seek bar and several icon and image views. Only bind creates it. The caller passes an inflated
 * tree, and bind finds each child by ID in a fixed order. It either stops with a
 * NullPointerException naming the first absent ID or builds the holder through the private
 * constructor. The returned object keeps nine child references plus the root as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

/**
 * Each public field is final and non-null once bind returns, so a holder can be kept for the life
 * of its view tree without null checks.
 */
public final class BrushPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView penIcon;

  /**
   * A RecyclerView whose adapter and layout manager are not set here; the caller must supply them.
   */
  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final AppCompatImageView endAddIcon;

  @NonNull
  public final AppCompatImageView eraserIcon;

  @NonNull
  public final AppCompatImageView startPushIcon;

  @NonNull
  public final ImageView endEditImage;

  @NonNull
  public final AppCompatImageView redoView;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final ImageView startEditImage;

  /**
   * Reachable only from bind; it stores references and performs no checks, relying on bind having
   * rejected nulls.
   */
  private BrushPanelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView penIcon,
      @NonNull RecyclerView colorRecycler, @NonNull AppCompatImageView endAddIcon,
      @NonNull AppCompatImageView eraserIcon, @NonNull AppCompatImageView startPushIcon,
      @NonNull RelativeLayout editroOldDoViews, @NonNull ImageView endEditImage,
      @NonNull AppCompatImageView redoView, @NonNull View seekbarBackgroundView,
      @NonNull FrameLayout seekbarLayout, @NonNull AppCompatSeekBar seekbar,
      @NonNull ImageView startEditImage) {
    this.rootView = rootView;
    this.penIcon = penIcon;
    this.colorRecycler = colorRecycler;
    this.endAddIcon = endAddIcon;
    this.eraserIcon = eraserIcon;
    this.startPushIcon = startPushIcon;
    this.endEditImage = endEditImage;
    this.redoView = redoView;
    this.seekbar = seekbar;
    this.startEditImage = startEditImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.brashPenIcon;
      AppCompatImageView penIcon = ViewFinder.findChildViewById(rootView, id);
      if (penIcon == null) {
        break missingId;
      }

      id = R.id.brushColorRecycleView;
      RecyclerView colorRecycler = ViewFinder.findChildViewById(rootView, id);
      if (colorRecycler == null) {
        break missingId;
      }

      id = R.id.brushEndAddIcon;
      AppCompatImageView endAddIcon = ViewFinder.findChildViewById(rootView, id);
      if (endAddIcon == null) {
        break missingId;
      }

      id = R.id.brushEraserIcon;
      AppCompatImageView eraserIcon = ViewFinder.findChildViewById(rootView, id);
      if (eraserIcon == null) {
        break missingId;
      }

      id = R.id.brushStartPusIcon;
      AppCompatImageView startPushIcon = ViewFinder.findChildViewById(rootView, id);
      if (startPushIcon == null) {
        break missingId;
      }

      id = R.id.editroOldDoViews;
      RelativeLayout editroOldDoViews = ViewFinder.findChildViewById(rootView, id);
      if (editroOldDoViews == null) {
        break missingId;
      }

      id = R.id.endEditPhoto;
      ImageView endEditImage = ViewFinder.findChildViewById(rootView, id);
      if (endEditImage == null) {
        break missingId;
      }

      id = R.id.reDoView;
      AppCompatImageView redoView = ViewFinder.findChildViewById(rootView, id);
      if (redoView == null) {
        break missingId;
      }

      id = R.id.seekbarBackgroundView;
      View seekbarBackgroundView = ViewFinder.findChildViewById(rootView, id);
      if (seekbarBackgroundView == null) {
        break missingId;
      }

      id = R.id.seekbarLayoutView;
      FrameLayout seekbarLayout = ViewFinder.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.seekbarView;
      AppCompatSeekBar seekbar = ViewFinder.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.startEditPhoto;
      ImageView startEditImage = ViewFinder.findChildViewById(rootView, id);
      if (startEditImage == null) {
        break missingId;
      }

      return new BrushPanelBinding((LinearLayout) rootView, penIcon, colorRecycler, endAddIcon,
          eraserIcon, startPushIcon, editroOldDoViews, endEditImage, redoView, seekbarBackgroundView,
          seekbarLayout, seekbar, startEditImage);
    }
    // Only reached through a break; getResourceName turns the integer ID into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
