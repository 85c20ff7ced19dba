package eu.fensatia.jobschedulers;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * Enqueues the CompanyUpdateWorker once a user is logged in: at app start when an account exists,
 * and after a login. Work of this name that is still pending is kept.
 */
public final class CompanyUpdateScheduler {
    public static final String WORK_NAME = "company-update";

    private CompanyUpdateScheduler() {
    }

    public static void schedule(Context context) {
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.from(CompanyUpdateWorker.class));
    }
}
