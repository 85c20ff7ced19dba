package network;

import eu.drarorix.driverest.annotation.ApiHostUrl;
import eu.fensatia.services.companies.objects.CompanyResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The company service: the logged-in user's company, for the bearer token given.
 */
@ApiHostUrl(
        dev = "http://api-gateway.dev.example",
        prod = "https://api-gateway.example",
        rc = "https://api-gateway.rc.example"
)
public interface CompanyService {

    /** A 401 (bad token) arrives as an HttpException. */
    @GET("/api/companies/v1/company")
    Single<CompanyResponse> getCompany(@Header("Authorization") String authHeader);
}
