/*
 * Shows a spinning splash image while a presenter decides where the app goes next. The presenter
 * calls back through the `SplashView` methods to ask for log-in, the auth flow, the guest screen
 * or the main screen. The marked dependencies are built by hand from the application's
 * `AppComponent` before `super.onCreate`. The presenter is attached in `onStart`, detached in
 * `onStop` and destroyed in `onDestroy`, so it only drives the screen while the screen is visible.
 */
package eu.selmera.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import account.AccountUpdateCancellable;

import auth.AuthFlow;
import auth.LogInAction;
import auth.LogInNavigator;

import di.AppComponent;
import di.CurrentUserProviderFactory;

import eu.selmera.R;
import eu.selmera.library.TransMessageApplication;
import eu.selmera.library.TransMessageGuestUserActivity;
import eu.selmera.library.TransMessageMainActivity;

import java.util.Objects;

import javax.inject.Inject;

import launch.SplashInteractor;
import launch.SplashPresenter;
import launch.SplashPresenterImpl;
import launch.SplashView;

import user.CurrentUserProvider;

public final class SplashScreenActivity extends AppCompatActivity implements SplashView {
    @Inject
    public SplashPresenter presenter;

    @Inject
    public CurrentUserProvider currentUserProvider;

    @Inject
    public AccountUpdateCancellable behaviorAccountUpdateCancellable;
    @Inject
    public LogInAction logInAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TransMessageApplication application = (TransMessageApplication) getApplicationContext();
        // Assumes the application class is `TransMessageApplication` and that its component is an
        // `AppComponent`. Otherwise these casts throw.
        AppComponent component = (AppComponent) application.appComponent;

        logInAction = new LogInAction(this, new LogInNavigator(this, component.analyticsProvider.get()));
        Context context = component.coreComponent.context();
        // Fails fast with this message if the core component returns no context.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        presenter = new SplashPresenterImpl(new SplashInteractor(
                component.accountLoaderProvider.get(),
                component.eventActionsRepositoryProvider.get(),
                component.sessionManagerProvider.get(),
                (TransMessageApplication) context.getApplicationContext(),
                component.behaviorAccountUpdateCancellableProvider.get(),
                component.settingsProvider.get()
        ));

        this.behaviorAccountUpdateCancellable = component.behaviorAccountUpdateCancellableProvider.get();
        this.currentUserProvider = CurrentUserProviderFactory.provideCurrentUserProvider(component.appModule);

        super.onCreate(savedInstanceState);
        // Any pending account update is cancelled as soon as the splash screen is created.
        behaviorAccountUpdateCancellable.cancel();

        setContentView(R.layout.splash_screen_activity);

        // Turns the image a full 360 degrees around its own center. With a linear interpolator and
        // 1500 ms per turn, it spins at a steady 240 degrees per second, repeating forever.
        RotateAnimation rotate = new RotateAnimation(
                0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(1500);
        ImageView ivFaceCloud = findViewById(R.id.ivFaceCloud);
        // The image is optional in the layout. If it is missing, no animation starts.
        if (ivFaceCloud != null) {
            ivFaceCloud.startAnimation(rotate);
        }
        // Goes straight to the main screen and closes the splash only when a user is signed in and
        // the main activity reports that it is running.
        if (currentUserProvider.getCurrentUser() != null &&
                TransMessageMainActivity.isRunning) {
            openMainActivity();
            finish();
        }
    }

    @Override
    public void onLogInRequested() {
        logInAction.perform(new Bundle());
    }

    @Override
    public void openGuestUser() {
        Intent intent = new Intent(this, TransMessageGuestUserActivity.class);
        // Copies the splash intent's extras into the next screen's intent so data from the launch
        // reaches it.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    @Override
    public void openAuthFlow() {
        AuthFlow.start(this);
    }

    @Override
    public void openMainActivity() {
        Intent intent = new Intent(this, TransMessageMainActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in `onStop` keeps the presenter from calling navigation
        // methods while the screen is hidden.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(this);
    }
}
