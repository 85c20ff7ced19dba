/*
 * Asks for WRITE_EXTERNAL_STORAGE on behalf of a fragment through the Activity Result API. The
 * constructor registers a RequestPermission launcher. On a grant, its callback runs
 * onGrantedCallback. On a denial, it shows a rationale dialog offering to ask again or a denied
 * dialog offering to open settings. A lifecycle observer that holds only a weak reference
 * unregisters the launcher and removes itself when the fragment is destroyed. No method here
 * launches the request; that is left to whoever holds permissionLauncher.
 */
package eu.selmera.library.permissions;

import android.Manifest;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import eu.selmera.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadDirectoryPermissionRequester {
    public final Fragment fragment;
    /**
     * May stay null, in which case a grant does nothing.
     */
    public Function0<Unit> onGrantedCallback;
    public final ActivityResultLauncher<String> permissionLauncher;

    public static final class FragmentLifecycleObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void onDestroyEvent() {
            yb.Logger.INSTANCE.log("requester: fragment is destroyed");
            // The weak reference keeps the observer from holding the requester alive; if it was
            // already collected, there is nothing left to unregister.
            DownloadDirectoryPermissionRequester requester = requesterRef.get();
            if (requester != null) {
                requester.fragment.getLifecycle().removeObserver(this);
                requester.permissionLauncher.unregister();
            }
        }

        public final WeakReference<DownloadDirectoryPermissionRequester> requesterRef;

        public FragmentLifecycleObserver(DownloadDirectoryPermissionRequester requester) {
            super();
            requesterRef = new WeakReference<>(requester);
        }
    }

    public DownloadDirectoryPermissionRequester(Fragment fragment) {
        super();
        this.fragment = fragment;
        yb.Logger.INSTANCE.log("requester: registering contract");
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        ActivityResultCallback<Boolean> callback =
                new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean granted) {
                if (granted) {
                    if (onGrantedCallback != null) {
                        onGrantedCallback.invoke();
                    }
                } else {
                    boolean shouldShowRationale = false;
                    // Below Android M the rationale flag stays false, so a denial always shows the
                    // settings dialog. From M on, the flag is true after an earlier plain denial
                    // and false once the user chose not to be asked again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shouldShowRationale = fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    if (shouldShowRationale) {
                        yb.Logger.INSTANCE.log("requester: showing rationale dialog");
                        // requireContext throws if the fragment is no longer attached when the
                        // result arrives.
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        builder.setMessage(R.string.rationaleForWriteExternalStoragePermissionToDownloadingFile);
                        builder.setTitle(R.string.permissionDeniedDialogTitle);
                        builder.setPositiveButton(R.string.grantPermission, new GrantPermissionClickListener(DownloadDirectoryPermissionRequester.this));
                        builder.create().show();
                    } else {
                        yb.Logger.INSTANCE.log("requester: showing permission denied dialog");
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        builder.setMessage(R.string.revokedWriteExternalStoragePermissionToDownloadingFile);
                        builder.setTitle(R.string.permissionDeniedDialogTitle);
                        builder.setPositiveButton(R.string.openSettings, new OpenSettingsClickListener(DownloadDirectoryPermissionRequester.this, fragment));
                        // Cancel button
                        builder.setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE);
                        builder.create().show();
                    }
                }
            }
        };
        // Registers the permission contract with the fragment before it is created; registration
        // after creation is rejected by the fragment.
        this.permissionLauncher = fragment.registerForActivityResult(contract, callback);
        // The observer is added after registration so that the launcher field it unregisters is
        // already set.
        this.fragment.getLifecycle().addObserver(new DownloadDirectoryPermissionRequester.FragmentLifecycleObserver(this));
    }
}
