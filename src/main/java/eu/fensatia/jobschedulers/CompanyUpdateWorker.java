/*
 * Runs as a WorkManager RxWorker that requests the company resource with the stored access token.
 * createWork builds a Dagger component from the application context only if none is set, takes the
 * auth store and company service from it, then reads the token. A missing token, or an
 * IllegalArgumentException while reading it, ends in failure without any request. Otherwise the
 * call runs on the io scheduler, CompanyUpdateMapper (given this worker) turns the response into a
 * result, and errors are logged and replaced by ErrorResult.
 */
package eu.fensatia.jobschedulers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import auth.TokenInfo;

import di.AppComponent;
import di.AppModule;
import di.DaggerAppComponent;

import eu.fensatia.AuthStore;

import fallbacks.ErrorLogger;
import fallbacks.ErrorResult;

import mappers.CompanyUpdateMapper;

import network.CompanyService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class CompanyUpdateWorker extends RxWorker
{
	public CompanyService apiService;
	public AuthStore authStore;
	public AppComponent appComponent;

	public CompanyUpdateWorker(@NonNull Context context,
			@NonNull WorkerParameters workerParameters) {
		super(context, workerParameters);
	}

	@NonNull
	@Override
	public Single<ListenableWorker.Result> createWork()
	{
		// The component is kept in the field, so one already assigned is reused and no new graph
		// is built.
		if (this.appComponent == null) {
			Context appContext = this.getApplicationContext();
			DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
			builder.appModule = new AppModule(appContext);
			this.appComponent = builder.build();
		}
		this.authStore = this.appComponent.authStore();
		this.apiService = this.appComponent.companyService();

		Log.d("CompanyUpdater", "createWork");
		TokenInfo tokenInfo;
		try {
			tokenInfo = this.authStore.getTokenInfo();
		} catch (IllegalArgumentException e) {
			return Single.just(new ListenableWorker.Result.Failure());
		}

		// Both a null TokenInfo and one without an access token fail here, before any network
		// call.
		if (tokenInfo == null || tokenInfo.accessToken == null) {
			return Single.just(new ListenableWorker.Result.Failure());
		} else {
			String authHeaderValue = "Bearer " + tokenInfo.accessToken;
			return this.apiService.getCompany(authHeaderValue).subscribeOn(Schedulers.io()).map(new CompanyUpdateMapper(this)).doOnError(ErrorLogger.INSTANCE).onErrorReturn(ErrorResult.INSTANCE);
		}
	}

}
