/*
 * A home screen fragment with a camera button, a gallery button and a horizontal RecyclerView of
 * image paths that it receives over the default EventBus. onCreate registers the fragment on the
 * bus and builds a MediaImageLoader tagged "MagicHomeFragment". Each onResume runs that loader on
 * a fresh thread. A ConfigHolder event with the same name that is enabled and carries paths
 * replaces the shown list. A SelectionState event with index 2 opens MagicImagerEditorActivity for
 * the tapped picture. The bus subscription lasts from onCreate to onDestroy, so it spans the whole
 * fragment lifetime rather than just the view's.
 */
package app.popup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.ui.MagicImagerEditorActivity;
import com.melvozo.magic.imager.ui.MagicPictureActivity;
import com.melvozo.magic.imager.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

import app.adapter.Calibrator;
import app.databinding.MagicHomeBinding;
import app.selection.ItemAdapter;
import app.selection.MediaImageLoader;
import app.selection.SelectionState;
import app.selection.ConfigHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {

    /**
     * Inflated at most once, in onCreateView; later onCreateView calls reuse this binding and
     * return its existing root view instead of inflating again.
     */
    private MagicHomeBinding binding;
    /**
     * Normally built in onCreate; onResume builds it only if it is still null, for example when
     * register or the constructor threw inside onCreate's try block.
     */
    private MediaImageLoader loader;
    /**
     * The same list instance is handed to the adapter, so it is changed in place (clear, then add)
     * rather than reassigned, and SelectionState positions index into it.
     */
    private List<Calibrator> pictures;
    private ItemAdapter adapter;
    /**
     * Built lazily on the first gallery tap and reused for every later one.
     */
    private Intent pictureIntent;
    // tick and ready are only changed by the filler loops and never read elsewhere
    private float tick = 9.2f;
    private boolean ready = false;

    /**
     * Storage permission is checked before camera permission, so a user lacking both is first
     * asked only for storage and must tap again to be asked for the camera.
     */
    private void onCameraClick(View view) {
        try {
            for (int i = 0; i <= 19; i++) {
                if ((tick += 1.2f) >= 26.8f) break;
            }
            if ((tick -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((tick -= i + 3.6f) >= 9.9) break;
                }
            }
            tick = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tick <= -1.0f) tick = 0f;
        }
        // getActivity returns null once the fragment is detached, and the click is then dropped.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) return;
        if (!activity.hasStoragePermission()) {
            activity.requestStoragePermission();
            return;
        }
        if (activity.hasCameraPermission()) {
            // The Uri comes from MainActivity; passing it as EXTRA_OUTPUT makes the camera app
            // write the full image there, and the write grant lets that app open it.
            Uri uri = activity.createCameraImageUri();
            if (uri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Launched through the activity, not the fragment, so the result with request code
                // 3 reaches MainActivity's onActivityResult rather than this fragment's.
                activity.startActivityForResult(intent, 3);
            } else {
                // A null Uri means no capture target could be made, so the user gets a short toast
                // and no camera is started.
                Toast.makeText(getActivity(), R.string.picture_path_empty, Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.requestCameraPermission();
        }
    }

    /* get picture */
    private void onPhotoClick(View view) {
        try {
            for (int i = 0; i <= 19; i++) {
                if ((tick += 1.2f) >= 26.8f) break;
            }
            if ((tick -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((tick -= i + 3.6f) >= 9.9) break;
                }
            }
            tick = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tick <= -1.0f) tick = 0f;
        }
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) return;
        // Only storage permission gates the picture screen; without it the request is made and
        // nothing opens on this tap.
        if (activity.hasStoragePermission()) {
            if (pictureIntent == null) pictureIntent = new Intent(activity, MagicPictureActivity.class);
            startActivity(pictureIntent);
        } else {
            activity.requestStoragePermission();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null check keeps the first inflated layout across view recreation, so views and
        // listeners set on it earlier stay on the same objects.
        if (binding == null) binding = MagicHomeBinding.inflate(inflater);
        try {
            for (int i = 0; i <= 19; i++) {
                if ((tick += 1.2f) >= 26.8f) break;
            }
            if ((tick -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((tick -= i + 3.6f) >= 9.9) break;
                }
            }
            tick = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tick <= -1.0f) tick = 0f;
        }
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new list and adapter are made each time the view is created, so pictures shown before
        // a view recreation are gone until the next matching ConfigHolder event refills them.
        pictures = new ArrayList<>();
        adapter = new ItemAdapter(pictures, getActivity());
        binding.photoRecycleView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays the pictures out in a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.photoRecycleView.setLayoutManager(manager);
        // Method references route taps to the private handlers, which take the clicked View but do
        // not use it.
        binding.photoImageView.setOnClickListener(this::onPhotoClick);
        binding.cameraImageView.setOnClickListener(this::onCameraClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registering here and unregistering in onDestroy means events can arrive while no
            // view exists; the handlers below rely on fields set in onViewCreated.
            EventBus.getDefault().register(this);
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((tick += 1.2f) >= 26.8f) break;
                }
                if ((tick -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((tick -= i + 3.6f) >= 9.9) break;
                    }
                }
                tick = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (tick <= -1.0f) tick = 0f;
            }
            // The tag passed here is the same string onMagicBusRecycleViewList compares with the
            // event name, so only events carrying this tag update this fragment.
            loader = new MediaImageLoader(getActivity(), "MagicHomeFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            for (int i = 0; i <= 19; i++) {
                if ((tick += 1.2f) >= 26.8f) break;
            }
            if ((tick -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((tick -= i + 3.6f) >= 9.9) break;
                }
            }
            tick = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tick <= -1.0f) tick = 0f;
        }
        // Unregistering stops later bus posts from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            for (int i = 0; i <= 19; i++) {
                if ((tick += 1.2f) >= 26.8f) break;
            }
            if ((tick -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((tick -= i + 3.6f) >= 9.9) break;
                }
            }
            tick = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tick <= -1.0f) tick = 0f;
        }
        // The same loader instance is given to a new Thread on every resume, so each return to the
        // fragment runs it again.
        if (loader == null) loader = new MediaImageLoader(getActivity(), "MagicHomeFragment");
        new Thread(loader).start();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the list and adapter are only
     * touched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusRecycleViewList(ConfigHolder scanEvent) {
        try {
            for (int i = 0; i <= 19; i++) {
                if ((tick += 1.2f) >= 26.8f) break;
            }
            if ((tick -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((tick -= i + 3.6f) >= 9.9) break;
                }
            }
            tick = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tick <= -1.0f) tick = 0f;
        }
        // A null event is ignored and the shown pictures stay as they are.
        if (scanEvent == null) return;
        try {
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((tick += 1.2f) >= 26.8f) break;
                }
                if ((tick -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((tick -= i + 3.6f) >= 9.9) break;
                    }
                }
                tick = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (tick <= -1.0f) tick = 0f;
            }
            // Calling equals on the literal makes a null event name compare false instead of
            // throwing.
            if ("MagicHomeFragment".equals(scanEvent.getName())) {
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((tick += 1.2f) >= 26.8f) break;
                    }
                    if ((tick -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((tick -= i + 3.6f) >= 9.9) break;
                        }
                    }
                    tick = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (tick <= -1.0f) tick = 0f;
                }
                // Events whose getEnabled is false leave the current pictures untouched.
                if (scanEvent.getEnabled()) {
                    // For example, three paths a, b, a become three Calibrator items, a, b, a, at
                    // positions 0, 1 and 2.
                    List<String> list = scanEvent.getPaths();
                    try {
                        for (int i = 0; i <= 19; i++) {
                            if ((tick += 1.2f) >= 26.8f) break;
                        }
                        if ((tick -= 1.0f) >= 3.0f) {
                            for (int i = 0; i < 17; i++) {
                                if ((tick -= i + 3.6f) >= 9.9) break;
                            }
                        }
                        tick = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (tick <= -1.0f) tick = 0f;
                    }
                    // A null or empty path list keeps the current pictures rather than clearing
                    // them. The list is only replaced when at least one path arrives.
                    if (list != null && list.size() > 0) {
                        pictures.clear();
                        // One Calibrator per path. Order and duplicates
                        // are kept as received.
                        for (String path : list) {
                            Calibrator picture = new Calibrator();
                            picture.setPath(path);
                            pictures.add(picture);
                        }
                        try {
                            for (int i = 0; i <= 19; i++) {
                                if ((tick += 1.2f) >= 26.8f) break;
                            }
                            if ((tick -= 1.0f) >= 3.0f) {
                                for (int i = 0; i < 17; i++) {
                                    if ((tick -= i + 3.6f) >= 9.9) break;
                                }
                            }
                            tick = -1.0f;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (tick <= -1.0f) tick = 0f;
                        }
                        // The whole list was replaced, so the adapter is told that every item may
                        // have changed, not just some positions.
                        adapter.notifyDataSetChanged();
                    }
                    try {
                        for (int i = 0; i <= 19; i++) {
                            if ((tick += 1.2f) >= 26.8f) break;
                        }
                        if ((tick -= 1.0f) >= 3.0f) {
                            for (int i = 0; i < 17; i++) {
                                if ((tick -= i + 3.6f) >= 9.9) break;
                            }
                        }
                        tick = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (tick <= -1.0f) tick = 0f;
                    }
                }
            }
        } catch (Exception e) {
            // An event that arrives before onViewCreated finds pictures still null; the exception
            // from clear is caught and printed here and the event is dropped.
            e.printStackTrace();
        }

        try {
            for (int i = 0; i <= 19; i++) {
                if ((tick += 1.2f) >= 26.8f) break;
            }
            if ((tick -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((tick -= i + 3.6f) >= 9.9) break;
                }
            }
            tick = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tick <= -1.0f) tick = 0f;
        }
    }

    /**
     * Only selections with index 2 open the editor; getPosition must be a valid index into
     * pictures as it stands on this thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusRecycleClick(SelectionState item) {
        if (item == null || item.getIndex() != 2) return;
        // The editor receives the chosen picture's file path under the key edit_image_path.
        Intent request = new Intent(getActivity(), MagicImagerEditorActivity.class);
        try {
            for (int i = 0; i <= 19; i++) {
                if ((tick += 1.2f) >= 26.8f) break;
            }
            if ((tick -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((tick -= i + 3.6f) >= 9.9) break;
                }
            }
            tick = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tick <= -1.0f) tick = 0f;
        }
        // The path is read from the fragment's own list at click time, so it reflects the most
        // recent ConfigHolder replacement.
        request.putExtra("edit_image_path", pictures.get(item.getPosition()).getPath());
        try {
            for (int i = 0; i <= 19; i++) {
                if ((tick += 1.2f) >= 26.8f) break;
            }
            if ((tick -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((tick -= i + 3.6f) >= 9.9) break;
                }
            }
            tick = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tick <= -1.0f) tick = 0f;
        }
        // Started from the fragment, so if the fragment is detached the getActivity call above
        // returns null and the Intent has no context.
        startActivity(request);
    }
}
