package eu.selmera.library.permissions;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.r_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import eu.selmera.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import wd.l_2;

/**
 * Wraps a runtime permission request for a fragment. On a grant it runs onGrantedCallback. On a
 * denial it shows either a rationale dialog or a dialog that offers the settings screen.
 */
public final class DownloadDirectoryPermissionRequester {
    public final Fragment fragment;
    public fe.a_2<l_2> onGrantedCallback;
    public final ActivityResultLauncher<String> permissionLauncher;

    /**
     * Holds the requester weakly so the fragment's lifecycle does not keep it alive. When the
     * fragment is destroyed, the observer removes itself from that lifecycle.
     */
    public static final class FragmentLifecycleObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void onDestroyEvent() {
            yb.a_2.b_2.a.g("requester: fragment is destroyed");
            DownloadDirectoryPermissionRequester requester = requesterRef.get();
            if (requester != null) {
                LifecycleRegistry lifecycleRegistry = requester.fragment.j2;
                lifecycleRegistry.d("removeObserver");
                lifecycleRegistry.a.j(this);
                requester.permissionLauncher.b();
            }
        }

        public final WeakReference<DownloadDirectoryPermissionRequester> requesterRef;

        public FragmentLifecycleObserver(DownloadDirectoryPermissionRequester requester) {
            super();
            requesterRef = new WeakReference<>(requester);
        }
    }

    /**
     * Must run before the fragment is created, e.g. as a field initializer or in onAttach.
     * Otherwise the check below throws.
     */
    public DownloadDirectoryPermissionRequester(Fragment fragment) {
        super();
        this.fragment = fragment;
        yb.a_2.b_2.a.g("requester: registering contract");
        c.c_2 contract = new c.c_2();
        ActivityResultCallback callback =
                new ActivityResultCallback() {
            @Override
            public void a(Object o) {
                Boolean granted = (Boolean) o;
                boolean isGranted = granted.booleanValue();

                if (isGranted) {
                    // If no callback is set, a grant does nothing.
                    if (onGrantedCallback != null) {
                        onGrantedCallback.invoke();
                    }
                } else {
                    // The rationale check runs only on API 23 and above. Below that, or with no
                    // host, it stays false and the settings dialog is shown.
                    boolean shouldShowRationale = false;
                    if (Build.VERSION.SDK_INT >= 23) {
                        d0_2 host = fragment.M1;
                        shouldShowRationale = host != null && host.k("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    if (shouldShowRationale) {
                        yb.a_2.b_2.a.g("requester: showing rationale dialog");
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.q0());
                        builder.b(R.string.rationaleForWriteExternalStoragePermissionToDownloadingFile);
                        builder.e(R.string.permissionDeniedDialogTitle);
                        builder.c(R.string.grantPermission, new GrantPermissionClickListener(DownloadDirectoryPermissionRequester.this));
                        builder.a().show();
                    } else {
                        yb.a_2.b_2.a.g("requester: showing permission denied dialog");
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.q0());
                        builder.b(R.string.revokedWriteExternalStoragePermissionToDownloadingFile);
                        builder.e(R.string.permissionDeniedDialogTitle);
                        builder.c(R.string.openSettings, new OpenSettingsClickListener(DownloadDirectoryPermissionRequester.this, fragment));
                        // Cancel button
                        AlertController.AlertParams params = builder.a;
                        params.j = params.a.getText(android.R.string.cancel);
                        builder.a.k = CancelClickListener.INSTANCE;
                        builder.a().show();
                    }
                }
            }
        };
        // Registers the permission contract with the fragment before it is created
        p_2 registryProvider = new p_2(fragment);
        // Enforces the rule stated in the exception message: registration after creation is
        // rejected.
        if (fragment.c > 1) {
            throw new IllegalStateException(n_2.a("Fragment ", fragment,
                    " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate())."));
        }
        AtomicReference reference = new AtomicReference<>();
        q_2 preAttachedListener = new q_2(fragment, registryProvider, reference, contract, callback);
        // The registration runs immediately when c is non-negative. Otherwise it is queued in p2
        // and runs later.
        if (fragment.c >= 0) {
            preAttachedListener.a();
        } else {
            fragment.p2.add(preAttachedListener);
        }
        // The launcher shares reference with the pending registration, so the launcher can be used
        // only after that registration has run.
        this.permissionLauncher = (ActivityResultLauncher<String>) (ActivityResultLauncher) new r_2(fragment, reference, contract);
        // Added last, so the observer only ever sees a fully built requester.
        this.fragment.j2.a(new DownloadDirectoryPermissionRequester.FragmentLifecycleObserver(this));
    }
}
