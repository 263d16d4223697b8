package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

/**
 * Binds the sticker strip (R.layout.sticker_item) included as stickerItemView in the editor
 * layout. It has no inflate method. The root must be a LinearLayout.
 */
public final class StickerItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView stickerRecycleView;

  private StickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView stickerRecycleView) {
    this.rootView = rootView;
    this.stickerRecycleView = stickerRecycleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.stickerRecycleView;
      RecyclerView stickerRecycleView = ViewFinder.findChildViewById(rootView, id);
      if (stickerRecycleView == null) {
        break missingId;
      }

      return new StickerItemBinding((LinearLayout) rootView, stickerRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
