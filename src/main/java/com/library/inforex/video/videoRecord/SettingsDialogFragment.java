/*
 * Builds a single-choice dialog when the dialog is created. It finds the host that implements
 * CameraControllerView, reads the camera's preview sizes through its CameraController and lists
 * them as WxH labels. Choosing one passes that Size to the host's setPreviewSize and closes the
 * dialog; applying the size is up to the host. When no host or no controller is found, the dialog
 * shows only a waiting message.
 */
package com.library.inforex.video.videoRecord;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.library.inforex.video.videoRecord.core.camera.Size;
import com.library.inforex.video.videoRecord.core.recorder.CameraController;

import java.util.List;

/**
 * Camera settings of the recorder: picks the preview size among the camera's supported sizes.
 * Shown from a recorder fragment's child fragment manager; the fragment (or its activity)
 * implements CameraControllerView.
 */
public class SettingsDialogFragment extends DialogFragment {

    public interface CameraControllerView {
        CameraController getCameraController();

        void setPreviewSize(Size size);
    }

    public static SettingsDialogFragment newInstance() {
        return new SettingsDialogFragment();
    }

    private CameraControllerView getControllerView() {
        // The parent fragment is tried before the activity; null when neither implements the
        // interface, and onCreateDialog treats that like a missing controller.
        Fragment parent = getParentFragment();
        if (parent instanceof CameraControllerView) {
            return (CameraControllerView) parent;
        }
        if (getActivity() instanceof CameraControllerView) {
            return (CameraControllerView) getActivity();
        }
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final CameraControllerView view = getControllerView();
        final CameraController controller = view != null ? view.getCameraController() : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle("촬영 해상도");
        if (controller == null) {
            // A message-only dialog whose button has no listener, so tapping it only closes the
            // dialog.
            return builder.setMessage("카메라를 준비하고 있습니다.").setPositiveButton("확인", null).create();
        }
        // The list is fetched once, and the labels and the click listener share it, so the index
        // of a label picks the very Size it shows.
        final List<Size> sizes = controller.getCamera().getSupportedPreviewSizes();
        String[] labels = new String[sizes.size()];
        for (int i = 0; i < sizes.size(); i++) {
            labels[i] = sizes.get(i).toString();
        }
        // indexOf relies on Size.equals; Camera adds the configured preview size to its list when
        // it is missing, so a match is normally found, and -1 would leave no item checked.
        int checked = sizes.indexOf(controller.getCameraSize());
        builder.setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // view is not null here, because a null view returns early above.
                view.setPreviewSize(sizes.get(which));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("취소", null);
        return builder.create();
    }
}
