/*
 * Binds the R.layout.user_stick_itemview layout, whose root is a RelativeLayout. The inflate
 * overloads build it and pass the root to bind, which resolves five children by ID in order and
 * throws a NullPointerException naming the first absent one. On success it exposes one image and
 * three text views as public final fields next to the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

public final class UserStickItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final TextView useTypeText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView repNumberText;

  private UserStickItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView couponImage,
      @NonNull LinearLayout endViews, @NonNull TextView useTypeText, @NonNull TextView dayText,
      @NonNull TextView repNumberText) {
    this.rootView = rootView;
    this.couponImage = couponImage;
    this.useTypeText = useTypeText;
    this.dayText = dayText;
    this.repNumberText = repNumberText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStickItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item's own root as the return value; when attachToParent is
    // true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.user_stick_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStickItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.coupImages;
      ImageView couponImage = ViewFinder.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.endViews;
      LinearLayout endViews = ViewFinder.findChildViewById(rootView, id);
      if (endViews == null) {
        break missingId;
      }

      id = R.id.useUseTypeText;
      TextView useTypeText = ViewFinder.findChildViewById(rootView, id);
      if (useTypeText == null) {
        break missingId;
      }

      id = R.id.userDayText;
      TextView dayText = ViewFinder.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.userRepNumberText;
      TextView repNumberText = ViewFinder.findChildViewById(rootView, id);
      if (repNumberText == null) {
        break missingId;
      }

      return new UserStickItemBinding((RelativeLayout) rootView, couponImage, endViews, useTypeText,
          dayText, repNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
