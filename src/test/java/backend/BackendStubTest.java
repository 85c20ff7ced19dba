/*
 * Checks that BackendStub answers DriveRest and Ory calls from the JSON it is started with. Each
 * test starts a server over a data string and calls it through the library's repositories. It
 * stops the server in finally, so a failed assertion does not leave it running for the next test.
 * status turns a call into an HTTP code, so error answers are compared as numbers.
 */
package backend;

import static org.junit.Assert.assertEquals;

import eu.drarorix.driverest.config.Authorization;
import eu.drarorix.driverest.config.DriveRest;
import eu.drarorix.driverest.config.Environment;
import eu.drarorix.driverest.service.freightorders.repo.FreightOrdersRemoteRepo;

import org.junit.Test;

import retrofit2.HttpException;

/**
 * The backend stand-in answers the app's own DriveRest calls from the data it is given.
 */
public class BackendStubTest {

    /**
     * The data holds a user who can log in and owns the token "known", a blocked user, one
     * consultant whose surname is the argument, and one order under the freights source.
     */
    private static String data(String consultantSurname) {
        return """
                {"users": [{"transId": "1001-1", "password": "secret", "companyId": 501, "tokens": ["known"]},
                           {"transId": "1002-1", "password": "secret", "blocked": true}],
                 "consultants": [{"transId": "2002-1", "surname": "%s"}],
                 "orders": [{"id": "o-1", "source_name": "freights"}]}""".formatted(consultantSurname);
    }

    private static DriveRest driveRest(String token) {
        // The expiry is Long.MAX_VALUE and refresh does nothing, so the token passed in is the one
        // the test controls.
        return DriveRest.Companion.init(Environment.DEV, new Authorization() {
            @Override public String getAccessToken() { return token; }
            @Override public long getAccessTokenExpirationTimestampInMillis() { return Long.MAX_VALUE; }
            @Override public void refreshAccessToken() { }
        });
    }

    private static String logIn(String transId, String password) {
        return DriveRest.Companion.getOryRemoteRepo(Environment.DEV)
                .getAccessToken(transId, password).blockingGet().getAccessToken();
    }

    /** The HTTP status a call ends with. */
    private static int status(Runnable call) {
        try {
            call.run();
            // Any call that ends without HttpException counts as 200, whatever success code it
            // actually got.
            return 200;
        } catch (HttpException e) {
            return e.code();
        }
    }

    @Test
    public void answersFollowTheDataGiven() {
        // Using two surnames shows the consultant's surname comes from the data string.
        for (String surname : new String[] {"Nowak", "Kowalska"}) {
            BackendStub server = BackendStub.start(data(surname));
            try {
                // The token comes from a real login against this server, so the consultants call
                // needs the stub to accept tokens it issued itself.
                String token = logIn("1001-1", "secret");
                assertEquals(surname, driveRest(token).getConsultantsRepo().getConsultants()
                        .blockingFirst().get(0).getSurname());
            } finally {
                server.stop();
            }
        }
    }

    @Test
    public void wrongCredentialsBlockedUserBadTokenAndMissingIdGetTheirErrors() {
        BackendStub server = BackendStub.start(data("Nowak"));
        try {
            // Both a wrong password and an unknown user give 401, while the blocked user gets 403
            // even with the right password.
            assertEquals(401, status(() -> logIn("1001-1", "wrong")));
            assertEquals(401, status(() -> logIn("9999-1", "secret")));
            assertEquals(403, status(() -> logIn("1002-1", "secret")));

            FreightOrdersRemoteRepo orders = driveRest("known").getFreightOrdersRepo();
            assertEquals("o-1", orders.getById("o-1", "freights").blockingFirst().getId());
            // An unknown id, and a known id asked for under a source it does not belong to, both
            // give 404.
            assertEquals(404, status(() -> orders.getById("o-2", "freights").blockingFirst()));
            assertEquals(404, status(() -> orders.getById("o-1", "archive").blockingFirst()));
            // A token that no user in the data owns is refused with 401.
            assertEquals(401, status(() -> driveRest("forged").getFreightOrdersRepo()
                    .getById("o-1", null).blockingFirst()));
        } finally {
            server.stop();
        }
    }
}
