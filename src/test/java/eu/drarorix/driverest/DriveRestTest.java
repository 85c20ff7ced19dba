/*
 * Drives DriveRest's repositories against a BackendStub loaded with one JSON data set, checking
 * how HAL-style responses map onto the Rest DTOs and how errors surface. setUp starts the backend
 * and builds a DriveRest over a TestAuthorization whose token the backend knows and whose expiry
 * is Long.MAX_VALUE; tearDown stops the backend after every test. Tests that need other
 * credentials build their own DriveRest with init. TestAuthorization counts refreshes, so tests
 * can check that a valid token went out unchanged and that an expired one was replaced through the
 * Ory login first.
 */
package eu.drarorix.driverest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import backend.BackendStub;

import com.google.gson.JsonParseException;

import eu.drarorix.driverest.annotation.ApiHostUrlKt;
import eu.drarorix.driverest.config.Authorization;
import eu.drarorix.driverest.config.DriveRest;
import eu.drarorix.driverest.config.Environment;
import eu.drarorix.driverest.service.archivesearch.dto.RestLoadContext;
import eu.drarorix.driverest.service.consultants.dto.RestConsultant;
import eu.drarorix.driverest.service.dictionary.dto.RestTranslation;
import eu.drarorix.driverest.service.dictionary.repo.Dictionary;
import eu.drarorix.driverest.service.freightorders.dto.RestOrder;
import eu.drarorix.driverest.service.offers.dto.RestOffer;
import eu.drarorix.driverest.service.ory.dto.RestAccessToken;
import eu.drarorix.driverest.service.ratings.dto.RestRating;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/** DriveRest's repositories against the backend replacement, as a caller of the library. */
@RunWith(RobolectricTestRunner.class)
public class DriveRestTest {
    /**
     * Base of every href in DATA, the same host as CompanyService's dev URL. The tests read ids
     * and unit codes from the last path segment of these links.
     */
    private static final String LINK = "http://api-gateway.dev.example/api/rest/v1/";
    /**
     * The data set holds a user with a known token and a 1800-second token lifetime, offers 7 and
     * 8 (8 has only an offerer link), and an offers-API offer whose spots are listed out of
     * spot_order. It also holds one order, one rating summary, one archive context, a dictionary
     * entry with the same id in two locales, and one consultant.
     */
    private static final String DATA = """
            {"users": [{"transId": "1001-1", "password": "secret", "tokens": ["known-token"]}],
             "tokenLifetimeSeconds": 1800,
             "offers": [{"id": "7", "description": "Pallets", "creation_date": "2024-05-01T10:00:00Z",
                "load_length": {"value": 13.6, "unit_code": "MTR"},
                "cargo_space_height": {"value": 2.7, "_links": {"unit": {"href": "LINKunits/MTR"}}},
                "_links": {"self": {"href": "LINKoffers/7"}, "offerer": {"href": "LINKemployees/11"},
                  "company": {"href": "LINKcompanies/501"},
                  "contact_persons": [{"href": "LINKemployees/12"}, {"href": "LINKemployees/13"}],
                  "truck_body": {"href": "LINKtruck-bodies/curtain"}}},
               {"id": "8", "_links": {"offerer": {"href": "LINKemployees/11"}}}],
             "offersApiOffers": [{"offer_id": "42", "type": "freight", "is_active": true,
                "created_at": "2024-05-01T10:00:00Z", "expiration_date": "2024-05-08T10:00:00Z",
                "company": {"id": 501}, "employee": {"account_id": 1001}, "contact_persons": [], "freight": {"id": 1, "spots": [
                {"id": 1, "spot_order": 2, "place": {"address": {"country": "DE", "locality": "Berlin"}}},
                {"id": 2, "spot_order": 1, "place": {"address": {"country": "PL", "locality": "Warszawa"}}}]}}],
             "orders": [{"id": "o-1", "source_name": "freights", "number": "ZL/1",
                "loads": [{"type_of_load": "euro", "weight": {"value": 1200, "_links": {"unit": {"href": "LINKunits/KGM"}}}}],
                "execution": {"start_date": "2024-05-02T08:00:00Z", "end_date": "2024-05-03T08:00:00Z"}}],
             "ratings": [{"company_id": 501, "receiver": "carrier", "rating_summary": {"count": 4, "rating_average": 4.5},
                "ratings_aggregated": {"rating_4": 2, "rating_5": 2}, "payment_statuses_count": {"paid_on_time": 3}}],
             "contexts": {"freights": [{"id": "c-1", "type": "freight", "load_weight": {"value": 3, "unit_code": "TNE"},
                "_links": {"contact_persons": [{"href": "LINKaccounts/1001"}, {"href": "LINKaccounts/1002"}]}}]},
             "dictionaries": {"vehicle-subtypes": [{"id": "1", "name": "Curtain", "locale": "en", "active": true},
                {"id": "1", "name": "Plandeka", "locale": "pl", "active": true}]},
             "consultants": [{"transId": "2002-1", "accountId": 2002, "name": "Ewa", "surname": "Nowak"}]}
            """.replace("LINK", LINK);

    /**
     * mediaLinkIsBuiltWithoutRequest replaces this field when it restarts the backend, and
     * tearDown stops whatever instance it then holds.
     */
    private BackendStub backend;

    /** Holds a token and its expiry; refreshing asks the Ory client for a new one. */
    private static final class TestAuthorization implements Authorization {
        /**
         * The token and expiry are mutable so refreshAccessToken can swap in new values that later
         * requests read.
         */
        String token;
        long expiresAt;
        /**
         * Counts the library's refresh calls; the tests compare it with 0 or 1.
         */
        int refreshes;

        TestAuthorization(String token, long expiresAt) {
            this.token = token;
            this.expiresAt = expiresAt;
        }

        @Override public String getAccessToken() { return token; }

        @Override public long getAccessTokenExpirationTimestampInMillis() { return expiresAt; }

        /**
         * Logs in again through Ory as the data set's user and stores the new token, with an
         * expiry of now plus its validity; 1800 s in DATA gives now plus 1,800,000 ms.
         */
        @Override public void refreshAccessToken() {
            refreshes++;
            RestAccessToken fresh = DriveRest.Companion.getOryRemoteRepo(Environment.DEV)
                    .getAccessToken("1001-1", "secret").blockingGet();
            token = fresh.getAccessToken();
            // The 1000L literal keeps the multiplication in long.
            expiresAt = System.currentTimeMillis() + fresh.getValidityTimeInSeconds() * 1000L;
        }
    }

    /**
     * Starts with the user's known token and an expiry of Long.MAX_VALUE, so the offer test can
     * check that no refresh happened.
     */
    private final TestAuthorization auth = new TestAuthorization("known-token", Long.MAX_VALUE);
    private DriveRest driveRest;

    @Before
    public void setUp() {
        backend = BackendStub.start(DATA);
        // Environment.DEV is the environment whose host the media link assertion expects.
        driveRest = DriveRest.Companion.init(Environment.DEV, auth);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void offerByIdReadsHalListValuesAndLinks() {
        // Offer 7 carries unit codes in two forms: load_length has unit_code directly and
        // cargo_space_height only a unit link, and the height's link still gives MTR.
        RestOffer offer = driveRest.getOffersRepo().getById(7).blockingGet();
        assertEquals("Pallets", offer.getDescription());
        assertEquals(13.6, offer.getLoadLength().getValue(), 0);
        assertEquals("MTR", offer.getLoadHeight().getUnitCode());
        // Ids come from the last path segment of each link: employees/11 gives 11, companies/501
        // gives 501, and the two contact_persons links give 12 and 13 in order.
        assertEquals(11, offer.getAdditionalInfo().getOffererEmployeeId());
        assertEquals(501, offer.getAdditionalInfo().getCompanyId());
        assertEquals(Arrays.asList(12L, 13L), offer.getAdditionalInfo().getContactPeopleEmployeeIds());
        assertEquals("curtain", offer.getAdditionalInfo().getTruckBody());
        // DATA has no required truck bodies link for offer 7, and the field is null rather than an
        // empty list.
        assertNull(offer.getAdditionalInfo().getRequiredTruckBodies());
        // The starting token is valid, so no refresh took place.
        assertEquals(0, auth.refreshes);
    }

    @Test
    public void offersApiOfferTakesPlacesFromFreightSpots() {
        // The fully qualified name tells this offers-API DTO apart from the imported RestOffer.
        eu.drarorix.driverest.service.offersapi.dto.RestOffer offer = driveRest.getOffersApiRepo().getById(42).blockingGet();
        // Warszawa is second in the list but has spot_order 1, so places follow spot_order rather
        // than list position, and the spot_order 2 spot gives Berlin as the unloading place.
        assertEquals("Warszawa", offer.getLoadingPlace().getAddress().getLocality());
        assertEquals("Berlin", offer.getUnloadingPlace().getAddress().getLocality());
    }

    @Test
    public void orderSummaryContextDictionaryAndConsultants() {
        RestOrder order = driveRest.getFreightOrdersRepo().getById("o-1", "freights").blockingFirst();
        assertEquals("ZL/1", order.getNumber());
        assertEquals("euro", order.getLoads().get(0).getType());
        // KGM comes from the weight's unit link, the same way the offer's height got its unit.
        assertEquals("KGM", order.getLoads().get(0).getWeight().getUnitCode());

        RestRating rating = driveRest.getRatingsRepo().getSummary(501, "carrier").blockingGet();
        assertEquals(4.5f, rating.getRatingSummary().getAverage(), 0);
        // getPaidOnTime returns an Integer, so the expected value is boxed and compared with
        // equals.
        assertEquals(Integer.valueOf(3), rating.getPaymentStatusesCount().getPaidOnTime());

        RestLoadContext context = driveRest.getArchiveSearchRepo().getContextByGroupAndId("freights", "c-1").blockingFirst();
        // Account ids come from the accounts links under contact_persons, in order: 1001 then
        // 1002.
        assertEquals(Arrays.asList(1001L, 1002L), context.getLinkedItems().getContactPeople().getAccountIds());
        assertEquals("TNE", context.getLoadWeight().getUnitCode());

        // Both entries share id 1 and differ only in locale, and asking for pl returns only the pl
        // entry.
        List<RestTranslation> subtypes = driveRest.getDictionaryRepo().get(Dictionary.VEHICLE_SUBTYPES, "pl").blockingFirst();
        assertEquals(1, subtypes.size());
        assertEquals("Plandeka", subtypes.get(0).getTranslation());

        List<RestConsultant> consultants = driveRest.getConsultantsRepo().getConsultants().blockingFirst();
        assertEquals("Nowak", consultants.get(0).getSurname());
    }

    @Test
    public void mediaLinkIsBuiltWithoutRequest() {
        // The backend is stopped first, so the assertion passes only if getDirectLink builds the
        // link without a request.
        backend.stop();
        assertEquals("http://api-gateway.dev.example/v1/assets/abc",
                driveRest.getMediaStorageRepo().getDirectLink("abc"));
        // Restarted so tearDown has a running backend to stop.
        backend = BackendStub.start(DATA);
    }

    @Test
    public void oryIssuesAccessToken() {
        RestAccessToken token = DriveRest.Companion.getOryRemoteRepo(Environment.DEV)
                .getAccessToken("1001-1", "secret").blockingGet();
        // 1800 is tokenLifetimeSeconds from DATA.
        assertEquals(1800, token.getValidityTimeInSeconds());
        assertNotEquals("", token.getAccessToken());
        HttpException wrong = assertThrows(HttpException.class, () -> DriveRest.Companion
                .getOryRemoteRepo(Environment.DEV).getAccessToken("1001-1", "bad").blockingGet());
        assertEquals(401, wrong.code());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheRequest() {
        // An expiry one millisecond in the past makes the token expired before the first request.
        TestAuthorization expired = new TestAuthorization("stale-token", System.currentTimeMillis() - 1);
        RestOffer offer = DriveRest.Companion.init(Environment.DEV, expired).getOffersRepo().getById(7).blockingGet();
        assertEquals("7", offer.getId());
        // Exactly one refresh happens; the new expiry lies 1800 s ahead, so the same request does
        // not refresh again.
        assertEquals(1, expired.refreshes);
        assertNotEquals("stale-token", expired.token);
    }

    private interface Unannotated {
    }

    @Test
    public void errorPaths() {
        assertThrows(IllegalArgumentException.class, () -> ApiHostUrlKt.getHostUrl(Unannotated.class, Environment.DEV));

        // DATA has ratings only for company 501, so company 999 gets 404.
        HttpException missing = assertThrows(HttpException.class,
                () -> driveRest.getRatingsRepo().getSummary(999, "carrier").blockingGet());
        assertEquals(404, missing.code());

        // Offer 8's links name no company.
        JsonParseException malformed = assertThrows(JsonParseException.class,
                () -> driveRest.getOffersRepo().getById(8).blockingGet());
        // Offer 8 fails while its response is parsed, as a JsonParseException rather than an HTTP
        // error, and the message names the company link.
        assertTrue(malformed.getMessage().contains("company"));

        // The token "unknown" is not among the user's tokens and its expiry is Long.MAX_VALUE, so
        // nothing replaces it and the backend answers 401.
        HttpException unauthorized = assertThrows(HttpException.class, () -> DriveRest.Companion
                .init(Environment.DEV, new TestAuthorization("unknown", Long.MAX_VALUE)).getRatingsRepo()
                .getSummary(501, "carrier").blockingGet());
        assertEquals(401, unauthorized.code());
    }
}
