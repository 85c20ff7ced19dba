package eu.selmera.ui.userstatusspinner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import di.AppComponent;

import eu.drarorix.tm.messageengine.MessageEngine;
import eu.selmera.R;
import eu.selmera.library.TransMessageApplication;

import host.ActivityHost;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import presence.Availability;
import presence.UserStatus;
import presence.UsersStatusesHolder;

/** The status spinner shows the user's availability and sends only the user's own picks. */
@RunWith(RobolectricTestRunner.class)
public class UserStatusSpinnerTest {
    private UsersStatusesHolder holder;
    private final TestObserver<UserStatus> sent = new TestObserver<>();

    @Before
    public void loggedInUser() {
        // Spinner selections reach the listener as on a device (after layout), not at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Subscriptions made on the IO scheduler take effect at once, so no change is missed.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TransMessageApplication app = (TransMessageApplication) RuntimeEnvironment.getApplication();
        // A new account makes the app enqueue its company update, which needs WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        AccountManager.get(app).addAccountExplicitly(new Account("T1001", "eu.drarorix.v3"), "secret", null);
        AppComponent component = (AppComponent) app.appComponent;
        holder = component.services.usersStatusesHolder();
        MessageEngine engine = component.services.engine();
        engine.statusUpdates().subscribe(sent);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsHeldStatusAndSendsOnlyTheUsersPick() {
        ActivityHost activity = Robolectric.buildActivity(ActivityHost.class).setup().get();
        UserStatusSpinner spinner = new UserStatusSpinner(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.statusBackgroundColor, "#045888")
                .addAttribute(R.attr.statusTextColor, "#FFFFFF").build());
        activity.setContentView(spinner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        idle();

        // Not known yet (ON_LOAD): shown as invisible, in the colours of its attributes.
        assertEquals(StatusItem.INVISIBLE.ordinal(), spinner.getSelectedItemPosition());
        TextView shown = (TextView) spinner.getSelectedView();
        assertEquals(activity.getString(R.string.statusInvisible), shown.getText().toString());
        assertEquals(0xFFFFFFFF, shown.getCurrentTextColor());

        // A change from elsewhere moves the selection by code, which is not sent back.
        holder.update(new UserStatus("T1001", Availability.AWAY));
        idle();
        assertEquals(StatusItem.AWAY.ordinal(), spinner.getSelectedItemPosition());
        sent.assertNoValues();

        // Another user's change leaves the spinner on its own user's status.
        holder.update(new UserStatus("T2002", Availability.AVAILABLE));
        idle();
        assertEquals(StatusItem.AWAY.ordinal(), spinner.getSelectedItemPosition());

        // The user's pick is sent; the holder's change that comes back sends nothing more.
        spinner.setSelection(StatusItem.AVAILABLE.ordinal());
        idle();
        sent.assertValue(new UserStatus("T1001", Availability.AVAILABLE));
        assertEquals(Availability.AVAILABLE, holder.statusOf("T1001").getAvailability());
        assertEquals(StatusItem.AVAILABLE.ordinal(), spinner.getSelectedItemPosition());
    }
}
