/*
 * Gives typed access to the views of magic_imager_net_edit_photo: inflate builds the view tree and
 * hands its root to bind, which looks up each required child by ID, casts it to its widget type
 * and passes the results to the private constructor. The first ID that is not found stops bind
 * with a NullPointerException naming that ID, so no partly filled binding is ever returned. The
 * title area is bound separately through TitleBarBinding and exposed as titleBar. All fields are
 * final and set once, so a binding stays tied to the tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melvozo.magic.imager.R;

import util.ViewFinder;
import uk.co.senab.photoview.PhotoView;

public final class NetEditPhotoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView emojMagicNetTextOne;

  @NonNull
  public final AppCompatTextView emojMagicNetTextTwo;

  @NonNull
  public final LinearLayout emojMagicNetViewFour;

  @NonNull
  public final LinearLayout emojMagicNetViewOne;

  @NonNull
  public final LinearLayout emojMagicNetViewThree;

  @NonNull
  public final LinearLayout emojMagicNetViewTwo;

  @NonNull
  public final LinearLayoutCompat emojActionView;

  @NonNull
  public final LinearLayoutCompat magicViews;

  @NonNull
  public final LinearLayout netEditMagaView;

  @NonNull
  public final AppCompatTextView netEditMagaViewTextTwo;

  @NonNull
  public final LinearLayout netEditRetro;

  @NonNull
  public final AppCompatImageView netEditRetroImageOne;

  @NonNull
  public final AppCompatImageView netEditRetroImageTwo;

  @NonNull
  public final AppCompatTextView netEditRetroTextOne;

  /**
   * Zoomable image view from the PhotoView library; like the other widget fields, bind checked it
   * non-null before the constructor ran.
   */
  @NonNull
  public final PhotoView netPhotoEditPhotoView;

  @NonNull
  public final AppCompatTextView startButton;

  /**
   * Nested binding built by TitleBarBinding.bind from the view with ID titleView, not a single
   * widget looked up by this class.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Parameters follow bind's lookup order, not the field order; runs of adjacent parameters share
   * a type, such as the text views and the four LinearLayout views, so a swapped argument still
   * compiles and silently crosses two fields, and the call in bind must be kept in step with this
   * list.
   */
  private NetEditPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView emojMagicNetTextFour,
      @NonNull AppCompatTextView emojMagicNetTextOne,
      @NonNull AppCompatTextView emojMagicNetTextThree,
      @NonNull AppCompatTextView emojMagicNetTextTwo, @NonNull LinearLayout emojMagicNetViewFour,
      @NonNull LinearLayout emojMagicNetViewOne, @NonNull LinearLayout emojMagicNetViewThree,
      @NonNull LinearLayout emojMagicNetViewTwo,
      @NonNull LinearLayoutCompat emojActionView,
      @NonNull LinearLayout magicNetViews, @NonNull LinearLayoutCompat magicViews,
      @NonNull LinearLayout netEditMagaView, @NonNull AppCompatTextView netEditMagaViewTextTwo,
      @NonNull LinearLayout netEditRetro, @NonNull AppCompatImageView netEditRetroImageOne,
      @NonNull AppCompatImageView netEditRetroImageTwo,
      @NonNull AppCompatTextView netEditRetroTextOne, @NonNull PhotoView netPhotoEditPhotoView,
      @NonNull AppCompatTextView startButton, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.emojMagicNetTextOne = emojMagicNetTextOne;
    this.emojMagicNetTextTwo = emojMagicNetTextTwo;
    this.emojMagicNetViewFour = emojMagicNetViewFour;
    this.emojMagicNetViewOne = emojMagicNetViewOne;
    this.emojMagicNetViewThree = emojMagicNetViewThree;
    this.emojMagicNetViewTwo = emojMagicNetViewTwo;
    this.emojActionView = emojActionView;
    this.magicViews = magicViews;
    this.netEditMagaView = netEditMagaView;
    this.netEditMagaViewTextTwo = netEditMagaViewTextTwo;
    this.netEditRetro = netEditRetro;
    this.netEditRetroImageOne = netEditRetroImageOne;
    this.netEditRetroImageTwo = netEditRetroImageTwo;
    this.netEditRetroTextOne = netEditRetroTextOne;
    this.netPhotoEditPhotoView = netPhotoEditPhotoView;
    this.startButton = startButton;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same object bind received, narrowed to RelativeLayout by the cast in bind.
   */
  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static NetEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflating with attach on
    // would return the parent instead of the new root; a given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.magic_imager_net_edit_photo, parent, false);
    // Attaching needs a non-null parent; the root is added to it before bind runs, so a bind
    // failure leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetEditPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // The labeled block has two exits: the return at its end once every lookup succeeds, or a
    // break from the first failed check, which skips to the throw below with id still holding the
    // ID that was not found.
    missingId: {
      id = R.id.EmojMagicNetTextFour;
      // A view of another type under this ID fails the cast with ClassCastException, which is not
      // turned into the missing-view message.
      AppCompatTextView emojMagicNetTextFour =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (emojMagicNetTextFour == null) {
        break missingId;
      }

      id = R.id.EmojMagicNetTextOne;
      AppCompatTextView emojMagicNetTextOne =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (emojMagicNetTextOne == null) {
        break missingId;
      }

      id = R.id.EmojMagicNetTextThree;
      AppCompatTextView emojMagicNetTextThree =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (emojMagicNetTextThree == null) {
        break missingId;
      }

      id = R.id.EmojMagicNetTextTwo;
      AppCompatTextView emojMagicNetTextTwo =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (emojMagicNetTextTwo == null) {
        break missingId;
      }

      id = R.id.EmojMagicNetViewFour;
      LinearLayout emojMagicNetViewFour = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (emojMagicNetViewFour == null) {
        break missingId;
      }

      id = R.id.EmojMagicNetViewOne;
      LinearLayout emojMagicNetViewOne = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (emojMagicNetViewOne == null) {
        break missingId;
      }

      id = R.id.EmojMagicNetViewThree;
      LinearLayout emojMagicNetViewThree = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (emojMagicNetViewThree == null) {
        break missingId;
      }

      id = R.id.EmojMagicNetViewTwo;
      LinearLayout emojMagicNetViewTwo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (emojMagicNetViewTwo == null) {
        break missingId;
      }

      id = R.id.emojActionView;
      LinearLayoutCompat emojActionView =
          (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (emojActionView == null) {
        break missingId;
      }

      id = R.id.magicNetViews;
      LinearLayout magicNetViews = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (magicNetViews == null) {
        break missingId;
      }

      // magicViews is cast to LinearLayoutCompat while magicNetViews above is cast to a plain
      // LinearLayout; changing either widget's class in the layout means changing the matching
      // cast here.
      id = R.id.magicViews;
      LinearLayoutCompat magicViews = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (magicViews == null) {
        break missingId;
      }

      id = R.id.netEditMagaView;
      LinearLayout netEditMagaView = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (netEditMagaView == null) {
        break missingId;
      }

      id = R.id.netEditMagaViewTextTwo;
      AppCompatTextView netEditMagaViewTextTwo =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (netEditMagaViewTextTwo == null) {
        break missingId;
      }

      id = R.id.netEditRetro;
      LinearLayout netEditRetro = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (netEditRetro == null) {
        break missingId;
      }

      id = R.id.netEditRetroImageOne;
      AppCompatImageView netEditRetroImageOne =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (netEditRetroImageOne == null) {
        break missingId;
      }

      id = R.id.netEditRetroImageTwo;
      AppCompatImageView netEditRetroImageTwo =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (netEditRetroImageTwo == null) {
        break missingId;
      }

      id = R.id.netEditRetroTextOne;
      AppCompatTextView netEditRetroTextOne =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (netEditRetroTextOne == null) {
        break missingId;
      }

      id = R.id.netPhotoEditPhotoView;
      PhotoView netPhotoEditPhotoView = (PhotoView) ViewFinder.findChildViewById(rootView, id);
      if (netPhotoEditPhotoView == null) {
        break missingId;
      }

      // Because id is set before each lookup, a layout without startButton leaves id equal to
      // R.id.startButton when break runs, titleView is never looked up, and the message names
      // startButton.
      id = R.id.startButton;
      AppCompatTextView startButton = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Fetched as a plain View because it is only handed on to TitleBarBinding.bind; the title's
      // own children are looked up there, not here.
      id = R.id.titleView;
      View titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Reached only after the null check above, so this path never passes null to
      // TitleBarBinding.bind.
      TitleBarBinding titleBar = TitleBarBinding.bind(titleView);

      // The root is cast to RelativeLayout only here, after all children were found, so a root of
      // the wrong type shows up as ClassCastException only when every ID exists.
      return new NetEditPhotoBinding((RelativeLayout) rootView, emojMagicNetTextFour,
          emojMagicNetTextOne, emojMagicNetTextThree, emojMagicNetTextTwo, emojMagicNetViewFour,
          emojMagicNetViewOne, emojMagicNetViewThree, emojMagicNetViewTwo, emojActionView,
          magicNetViews, magicViews, netEditMagaView, netEditMagaViewTextTwo, netEditRetro,
          netEditRetroImageOne, netEditRetroImageTwo, netEditRetroTextOne, netPhotoEditPhotoView,
          startButton, titleBar);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, and
    // throws Resources.NotFoundException if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never need to check the
    // result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
