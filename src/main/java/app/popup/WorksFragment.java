/*
 * Shows a grid of photo tools and starts the activity each entry leads to. Five of the tiles call
 * openEditor with a type code from 1 to 5; the editor is opened only when the host is attached, is
 * a MainActivity and reports storage permission. One cached Intent is reused for every editor
 * launch, with its "netEditPhotoType" extra rewritten each time. The works tile opens
 * UserWorksActivity through a second cached Intent. The layout binding is inflated once in
 * onCreateView and must exist before onViewCreated wires the click listeners.
 */
package app.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.databinding.ToolsFragmentBinding;
import com.melvozo.magic.imager.ui.MagicPictureActivity;
import com.melvozo.magic.imager.ui.MainActivity;
import com.melvozo.magic.imager.ui.UserWorksActivity;

public class WorksFragment extends Fragment {

  /**
   * Built on the first successful editor launch and reused afterwards; only its "netEditPhotoType"
   * extra changes between launches.
   */
  private Intent magicIntent;
  /**
   * Created on the first tap of the works tile and kept, so later taps start the same Intent
   * without building a new one.
   */
  private Intent userWorksIntent;
  /**
   * Set on the first onCreateView call and never cleared in the code shown, so later view
   * creations reuse the same inflated layout.
   */
  private ToolsFragmentBinding binding;
  private double phase = (double)6.3000F;

  /**
   * Fragments are recreated by the framework through a public no-argument constructor, so this one
   * must stay public and take no parameters.
   */
  public WorksFragment() {
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
    this.phase -= 1;
    if (this.phase >= 9) for (int i = 0; i < 16 && !((this.phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((this.phase -= this.phase + i) <= -2) break;
    this.phase += this.phase + 3;
    if (this.phase >= 0) this.phase = -1;
    else this.phase = 0;
  }

  /**
   * Handler for the single-photo tile; it sends editor type 5, so a tap reaches
   * MagicPictureActivity with netEditPhotoType = 5 if openEditor's checks pass.
   */
  private void onFrameClick(View view) {
    phase -= 1;
    if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
    phase += phase + 3;
    if (phase >= 0) phase = -1;
    else phase = 0;
    phase -= 1;
    if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
    phase += phase + 3;
    if (phase >= 0) phase = -1;
    else phase = 0;
    openEditor(5);
  }

  /**
   * Opens the user's saved works screen, building the Intent only when none is cached yet.
   */
  private void onWorksClick(View view) {
    // The null check makes creation happen once per fragment instance: the first tap builds the
    // Intent, and every later tap skips straight to startActivity.
    if (userWorksIntent == null) {
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
      // getActivity() is read at creation time, so the cached Intent keeps the component of
      // whichever activity hosted the fragment on that first tap.
      userWorksIntent = new Intent(getActivity(), UserWorksActivity.class);
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
    }
    // Runs on every tap, whether the Intent was just created or reused from an earlier tap.
    startActivity(userWorksIntent);
  }

  /**
   * 打开编辑页面
   */
  private void openEditor(int type) {
    // The cast assumes the host is MainActivity, because checkStoragePermission is declared there;
    // a host of another type makes the cast throw a ClassCastException before the null check is
    // reached.
    MainActivity activity = (MainActivity) getActivity();
    // getActivity() is null while the fragment is detached; in that case nothing is launched and
    // the method returns early.
    if (activity == null) {
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
      return;
    }
    // When checkStoragePermission returns false, no Intent is built or started and the tap has no
    // visible effect here; whatever that method does about the missing permission stays inside
    // MainActivity.
    if (activity.checkStoragePermission()) {
      // The Intent is made only on the first launch that gets past the permission check, and it
      // keeps the activity passed in at that moment as its context.
      if (magicIntent == null) {

        magicIntent = new Intent(activity, MagicPictureActivity.class);
        phase -= 1;
        if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
        else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
        phase += phase + 3;
        if (phase >= 0) phase = -1;
        else phase = 0;
        phase -= 1;
        if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
        else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
        phase += phase + 3;
        if (phase >= 0) phase = -1;
        else phase = 0;
      }
      // putExtra with the same key replaces the earlier value, so the cached Intent always carries
      // the latest type: a tap on the old-photo tile sends 1, and a later tap on photo repair
      // overwrites it with 2.
      magicIntent.putExtra("netEditPhotoType", type);
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
      // Starts MagicPictureActivity with the type just stored; the editor reads the choice only
      // from the "netEditPhotoType" extra.
      startActivity(magicIntent);
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
    }
    phase -= 1;
    if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
    phase += phase + 3;
    if (phase >= 0) phase = -1;
    else phase = 0;
    phase -= 1;
    if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
    phase += phase + 3;
    if (phase >= 0) phase = -1;
    else phase = 0;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    phase -= 1;
    if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
    phase += phase + 3;
    if (phase >= 0) phase = -1;
    else phase = 0;
    phase -= 1;
    if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
    phase += phase + 3;
    if (phase >= 0) phase = -1;
    else phase = 0;
    phase -= 1;
    if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
    phase += phase + 3;
    if (phase >= 0) phase = -1;
    else phase = 0;
  }

  /**
   * Inflates the tool layout once and returns its root view; later calls, such as after the view
   * is torn down and rebuilt, skip inflation and hand back the view from the existing binding.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable
      ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The guard keeps the first binding, so any state held in its views stays across view
    // recreations of this fragment instance.
    if (binding == null) {

      // Inflated with only the inflater, so no parent container or layout params from container
      // are applied here.
      binding = ToolsFragmentBinding.inflate(inflater);
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
      phase -= 1;
      if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
      else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
      phase += phase + 3;
      if (phase >= 0) phase = -1;
      else phase = 0;
    }
    // Returns the root held by the binding, which is the same view object on every call once the
    // binding exists.
    return binding.getRootView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Attaches one click listener per tile; the listeners read the binding field, so they depend on
   * onCreateView having set it first.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The single-photo tile goes through onFrameClick, which ends in openEditor(5).
    binding.singPhotoView.setOnClickListener(v -> {onFrameClick(v);});

    // The old-photo tile opens the editor with type 1.
    binding.oldPhotoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openEditor(1);
      }
    });
    phase -= 1;
    if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
    phase += phase + 3;
    if (phase >= 0) phase = -1;
    else phase = 0;
    // The photo-repair tile opens the editor with type 2; openEditor returns before the rest of
    // this handler runs.
    binding.photoRepairView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openEditor(2);
        phase -= 1;
        if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
        else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
        phase += phase + 3;
        if (phase >= 0) phase = -1;
        else phase = 0;
        phase -= 1;
        if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
        else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
        phase += phase + 3;
        if (phase >= 0) phase = -1;
        else phase = 0;
      }
    });

    // The photo-editor tile opens the editor with type 3.
    binding.photoEditorView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openEditor(3);
      }
    });

    phase -= 1;
    if (phase >= 9) for (int i = 0; i < 16 && !((phase += i + 9.6F) >= 19.9); i++) ;
    else for (int i = 3; i < 29; i++) if ((phase -= phase + i) <= -2) break;
    phase += phase + 3;
    if (phase >= 0) phase = -1;
    else phase = 0;
    // The portrait tile opens the editor with type 4.
    binding.mangePortraitView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openEditor(4);
      }
    });

    // The works tile opens the saved works list instead of the editor, and has no permission check
    // in the code shown.
    binding.worksNetView.setOnClickListener(v -> {onWorksClick(v);});
  }
}
