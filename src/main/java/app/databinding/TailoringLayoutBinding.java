/*
 * Gives typed access to an already-inflated view tree whose root is a LinearLayoutCompat. There is
 * no inflate method, only bind: the caller inflates or includes the layout and passes its root in.
 * bind looks up twenty-one required child views by id in a fixed order and aborts with a
 * NullPointerException naming the first id that is absent. On success the private constructor
 * stores each view in a public final field, and getRoot returns the cast root. Because
 * construction happens only after every lookup has passed, instances never hold null fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

public final class TailoringLayoutBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public and final: callers read the views directly, and the references cannot be rebound after
   * bind.
   */
  @NonNull
  public final LinearLayoutCompat freeLayoutView;

  @NonNull
  public final LinearLayoutCompat layoutView1_1;

  @NonNull
  public final LinearLayoutCompat layoutView16_9;

  @NonNull
  public final LinearLayoutCompat layoutView3_4;

  @NonNull
  public final LinearLayoutCompat layoutView4_3;

  @NonNull
  public final LinearLayoutCompat layoutView9_16;

  @NonNull
  public final AppCompatImageView tailoringFree1_1;

  @NonNull
  public final AppCompatImageView tailoringFree16_9;

  @NonNull
  public final AppCompatImageView tailoringFree3_4;

  @NonNull
  public final AppCompatImageView tailoringFree4_3;

  @NonNull
  public final AppCompatImageView tailoringFree9_16;

  @NonNull
  public final AppCompatImageView tailoringFreeImage;

  @NonNull
  public final AppCompatTextView tailoringFreeText;

  @NonNull
  public final AppCompatImageView tailoringFreeWallpaper;

  @NonNull
  public final AppCompatTextView tailoringText1_1;

  @NonNull
  public final AppCompatTextView tailoringText16_9;

  @NonNull
  public final AppCompatTextView tailoringText3_4;

  @NonNull
  public final AppCompatTextView tailoringText4_3;

  @NonNull
  public final AppCompatTextView tailoringText9_16;

  @NonNull
  public final AppCompatTextView tailoringWallpaperText;

  @NonNull
  public final LinearLayoutCompat wallpaperLayoutView;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null. The parameter order must match the argument order in bind, because many
   * parameters share one type and a swapped pair would still compile.
   */
  private TailoringLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat freeLayoutView, @NonNull LinearLayoutCompat layoutView1_1,
      @NonNull LinearLayoutCompat layoutView16_9, @NonNull LinearLayoutCompat layoutView3_4,
      @NonNull LinearLayoutCompat layoutView4_3, @NonNull LinearLayoutCompat layoutView9_16,
      @NonNull AppCompatImageView tailoringFree1_1, @NonNull AppCompatImageView tailoringFree16_9,
      @NonNull AppCompatImageView tailoringFree3_4, @NonNull AppCompatImageView tailoringFree4_3,
      @NonNull AppCompatImageView tailoringFree9_16,
      @NonNull AppCompatImageView tailoringFreeImage,
      @NonNull AppCompatTextView tailoringFreeText,
      @NonNull AppCompatImageView tailoringFreeWallpaper,
      @NonNull AppCompatTextView tailoringText1_1, @NonNull AppCompatTextView tailoringText16_9,
      @NonNull AppCompatTextView tailoringText3_4, @NonNull AppCompatTextView tailoringText4_3,
      @NonNull AppCompatTextView tailoringText9_16,
      @NonNull AppCompatTextView tailoringWallpaperText,
      @NonNull LinearLayoutCompat wallpaperLayoutView) {
    // The fields refer to the same view objects that live in rootView's tree, so changes made
    // through a field appear in that tree.
    this.rootView = rootView;
    this.freeLayoutView = freeLayoutView;
    this.layoutView1_1 = layoutView1_1;
    this.layoutView16_9 = layoutView16_9;
    this.layoutView3_4 = layoutView3_4;
    this.layoutView4_3 = layoutView4_3;
    this.layoutView9_16 = layoutView9_16;
    this.tailoringFree1_1 = tailoringFree1_1;
    this.tailoringFree16_9 = tailoringFree16_9;
    this.tailoringFree3_4 = tailoringFree3_4;
    this.tailoringFree4_3 = tailoringFree4_3;
    this.tailoringFree9_16 = tailoringFree9_16;
    this.tailoringFreeImage = tailoringFreeImage;
    this.tailoringFreeText = tailoringFreeText;
    this.tailoringFreeWallpaper = tailoringFreeWallpaper;
    this.tailoringText1_1 = tailoringText1_1;
    this.tailoringText16_9 = tailoringText16_9;
    this.tailoringText3_4 = tailoringText3_4;
    this.tailoringText4_3 = tailoringText4_3;
    this.tailoringText9_16 = tailoringText9_16;
    this.tailoringWallpaperText = tailoringWallpaperText;
    this.wallpaperLayoutView = wallpaperLayoutView;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayoutCompat.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TailoringLayoutBinding bind(@NonNull View rootView) {
    // id tracks the id being looked up, so the code after the labeled block knows which view was
    // missing. Each break leaves id set to that view's id, and the first absent view in this order
    // is the one reported.
    int id;
    missingId: {
      id = R.id.freeLayoutView;
      // Every lookup follows one pattern: fetch by id through ViewFinder, cast to the field's
      // declared class, and treat null as missing. A view present under this id but of another
      // class throws ClassCastException here, before any missing-view check.
      LinearLayoutCompat freeLayoutView = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (freeLayoutView == null) {
        break missingId;
      }

      id = R.id.layoutView1_1;
      LinearLayoutCompat layoutView1_1 = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (layoutView1_1 == null) {
        break missingId;
      }

      id = R.id.layoutView16_9;
      LinearLayoutCompat layoutView16_9 = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (layoutView16_9 == null) {
        break missingId;
      }

      id = R.id.layoutView3_4;
      LinearLayoutCompat layoutView3_4 = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (layoutView3_4 == null) {
        break missingId;
      }

      id = R.id.layoutView4_3;
      LinearLayoutCompat layoutView4_3 = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (layoutView4_3 == null) {
        break missingId;
      }

      id = R.id.layoutView9_16;
      LinearLayoutCompat layoutView9_16 = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (layoutView9_16 == null) {
        break missingId;
      }

      id = R.id.tailoringFree1_1;
      AppCompatImageView tailoringFree1_1 = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (tailoringFree1_1 == null) {
        break missingId;
      }

      // The resource id here is tailoringFree_16_9, with underscores that the field name
      // tailoringFree16_9 drops. The next three lookups follow the same pattern, so a rename in
      // the layout must be matched in the id, not the field.
      id = R.id.tailoringFree_16_9;
      AppCompatImageView tailoringFree16_9 = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (tailoringFree16_9 == null) {
        break missingId;
      }

      id = R.id.tailoringFree_3_4;
      AppCompatImageView tailoringFree3_4 = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (tailoringFree3_4 == null) {
        break missingId;
      }

      id = R.id.tailoringFree_4_3;
      AppCompatImageView tailoringFree4_3 = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (tailoringFree4_3 == null) {
        break missingId;
      }

      id = R.id.tailoringFree_9_16;
      AppCompatImageView tailoringFree9_16 = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (tailoringFree9_16 == null) {
        break missingId;
      }

      id = R.id.tailoringFreeImage;
      AppCompatImageView tailoringFreeImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (tailoringFreeImage == null) {
        break missingId;
      }

      id = R.id.tailoringFreeText;
      AppCompatTextView tailoringFreeText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tailoringFreeText == null) {
        break missingId;
      }

      id = R.id.tailoringFreeWallpaper;
      AppCompatImageView tailoringFreeWallpaper = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (tailoringFreeWallpaper == null) {
        break missingId;
      }

      id = R.id.tailoringText1_1;
      AppCompatTextView tailoringText1_1 = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tailoringText1_1 == null) {
        break missingId;
      }

      id = R.id.tailoringText16_9;
      AppCompatTextView tailoringText16_9 = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tailoringText16_9 == null) {
        break missingId;
      }

      id = R.id.tailoringText3_4;
      AppCompatTextView tailoringText3_4 = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tailoringText3_4 == null) {
        break missingId;
      }

      id = R.id.tailoringText4_3;
      AppCompatTextView tailoringText4_3 = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tailoringText4_3 == null) {
        break missingId;
      }

      id = R.id.tailoringText9_16;
      AppCompatTextView tailoringText9_16 = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tailoringText9_16 == null) {
        break missingId;
      }

      id = R.id.tailoringWallpaperText;
      AppCompatTextView tailoringWallpaperText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tailoringWallpaperText == null) {
        break missingId;
      }

      // This is the last lookup, so it is reported as missing only when every earlier view exists.
      id = R.id.wallpaperLayoutView;
      LinearLayoutCompat wallpaperLayoutView = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (wallpaperLayoutView == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups pass, so a root that is not a
      // LinearLayoutCompat fails here with ClassCastException rather than the missing-view error.
      // The arguments follow the constructor's parameter order one to one.
      return new TailoringLayoutBinding((LinearLayoutCompat) rootView, freeLayoutView,
          layoutView1_1, layoutView16_9, layoutView3_4, layoutView4_3, layoutView9_16,
          tailoringFree1_1, tailoringFree16_9, tailoringFree3_4, tailoringFree4_3,
          tailoringFree9_16, tailoringFreeImage, tailoringFreeText, tailoringFreeWallpaper,
          tailoringText1_1, tailoringText16_9, tailoringText3_4, tailoringText4_3, tailoringText9_16,
          tailoringWallpaperText, wallpaperLayoutView);
    }
    // Reached only through a break. getResourceName maps the stored id to its full resource name,
    // so a missing wallpaperLayoutView produces a message ending in that id's name. If the id
    // belongs to no resource in rootView's resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
