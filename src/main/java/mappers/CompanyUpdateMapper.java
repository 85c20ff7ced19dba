/*
 * Builds a Company row from a service response, with its legal name, a lowercased copy, the
 * current time and the address, writes it through the worker's app database and returns a
 * successful work result.
 */
package mappers;

import androidx.work.ListenableWorker;

import eu.drarorix.tm.repository.model.Company;
import eu.fensatia.jobschedulers.CompanyUpdateWorker;
import eu.fensatia.services.companies.objects.Address;
import eu.fensatia.services.companies.objects.CompanyResponse;

import io.reactivex.functions.Function;

import java.util.Locale;

/**
 * Stores the company the service returned in the Company table of the worker's database and ends
 * the work successfully.
 */
public class CompanyUpdateMapper implements Function<CompanyResponse, ListenableWorker.Result> {
    private final CompanyUpdateWorker worker;

    public CompanyUpdateMapper(CompanyUpdateWorker worker) {
        this.worker = worker;
    }

    @Override
    public ListenableWorker.Result apply(CompanyResponse response) {
        String name = response.getLegalName();
        Address address = response.getAddress();
        // Locale.ROOT keeps the lowercase copy the same on every device, e.g. "ACME Ltd" gives
        // "acme ltd"; a null name or address throws NullPointerException here.
        Company company = new Company(response.getId(), name, name.toLowerCase(Locale.ROOT),
                System.currentTimeMillis(), new Company.Address(address.getCountry(),
                address.getPostalCode(), address.getLocality(), address.getStreetAddress()));
        worker.appComponent.appDatabase().companyDao().insertOrReplace(company);
        return ListenableWorker.Result.success();
    }
}
