/*
 * Checks the requested permissions against those the app already holds. Only when some are missing
 * does it add a headless RequestFragment that asks for them. The Builder holds every setting and
 * the listener, and the fragment keeps a reference to it and reads it in each callback, so the
 * Builder should be set up before check(). Results come back through onRequestPermissionsResult,
 * or through onActivityResult when the settings page was opened for re-confirmation. Each path
 * ends in finish, which removes the fragment and then calls the listener.
 */
package com.library.inforex.video.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission request for the video library's screens:
 * cPermission.with(activity).setPermissionListener(l).setPermissions(...).check().
 * Permissions already granted are not asked again. When some are denied and a denied message is
 * set, a dialog with that title and message offers the app's settings screen ([설정]); with the
 * re-confirm flag, returning from settings checks again. The listener then gets the result.
 */
public class cPermission {
    private static final String FRAGMENT_TAG = "cPermission";
    /**
     * The two request codes only need to differ from each other, so that each result callback can
     * recognise its own request.
     */
    private static final int REQUEST_PERMISSIONS = 7301;
    private static final int REQUEST_SETTINGS = 7302;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity mActivity;
        private cPermissionListener mListener;
        private boolean mReConfirm = false;
        private String mDeniedTitle = null;
        private String mDeniedMessage = null;
        /**
         * Empty by default, so check() without setPermissions finds nothing denied and reports a
         * grant at once.
         */
        private String[] mPermissions = new String[0];
        /**
         * 0 means no icon on the denied dialog.
         */
        private int mAlertIcon = 0;

        Builder(Activity activity) {
            mActivity = activity;
        }

        /** true: after the settings screen, the permissions are checked again. */
        public Builder setReConfirmFlag(boolean reConfirm) {
            mReConfirm = reConfirm;
            return this;
        }

        public Builder setPermissionListener(cPermissionListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setDeniedTitle(String title) {
            mDeniedTitle = title;
            return this;
        }

        public Builder setDeniedMessage(String message) {
            mDeniedMessage = message;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public Builder setAlertIcon(int iconRes) {
            mAlertIcon = iconRes;
            return this;
        }

        public void check() {
            List<String> denied = deniedPermissions(mActivity, mPermissions);
            if (denied.isEmpty()) {
                if (mListener != null) {
                    mListener.onPermissionGranted();
                }
                return;
            }
            // The Activity must be a FragmentActivity; any other type fails this cast with
            // ClassCastException.
            FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            // Set before the fragment is added, so its onCreate finds the Builder and does not
            // remove itself.
            fragment.mBuilder = this;
            // Committed now rather than later because the fragment has to be attached before
            // requestPermissions can be called on it; the state-loss variant also lets the commit
            // run after the host has saved its state.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            // Only the missing permissions are asked for, so already granted ones never appear in
            // the result.
            fragment.requestPermissions(denied.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    private static List<String> deniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Headless fragment that receives the permission and settings results. */
    public static class RequestFragment extends Fragment {
        Builder mBuilder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mBuilder == null) {
                // Recreated by the system without its request: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_PERMISSIONS || mBuilder == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A missing entry in grantResults counts as denied, so a shorter result array
                // never reports a grant for a permission it did not answer.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (denied.isEmpty()) {
                finish(denied);
            } else if (mBuilder.mDeniedMessage != null) {
                showDeniedDialog(denied);
            } else {
                finish(denied);
            }
        }

        private void showDeniedDialog(final List<String> denied) {
            // Not cancelable, so the dialog closes only through its two buttons, and each button
            // leads either to finish or to the settings result.
            AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity())
                    .setTitle(mBuilder.mDeniedTitle)
                    .setMessage(mBuilder.mDeniedMessage)
                    .setCancelable(false)
                    .setNegativeButton("닫기", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            finish(denied);
                        }
                    })
                    .setPositiveButton("설정", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            // A package: Uri for this app's own package opens the app's details
                            // page in system settings, where permissions can be switched on.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + requireActivity().getPackageName()));
                            // With re-confirm the fragment stays until onActivityResult. Without
                            // it the settings page opens and the listener gets the earlier denied
                            // list straight away, before the user has changed anything.
                            if (mBuilder.mReConfirm) {
                                startActivityForResult(intent, REQUEST_SETTINGS);
                            } else {
                                startActivity(intent);
                                finish(denied);
                            }
                        }
                    });
            if (mBuilder.mAlertIcon != 0) {
                dialog.setIcon(mBuilder.mAlertIcon);
            }
            dialog.show();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_SETTINGS && mBuilder != null) {
                // resultCode is not used. Every permission originally requested, not just the
                // denied ones, is checked again, and that fresh list decides the outcome.
                finish(deniedPermissions(requireActivity(), mBuilder.mPermissions));
            }
        }

        private void finish(List<String> denied) {
            // The listener is taken from the Builder first, and the removal is committed before
            // the callback, whether or not a listener exists.
            cPermissionListener listener = mBuilder.mListener;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
