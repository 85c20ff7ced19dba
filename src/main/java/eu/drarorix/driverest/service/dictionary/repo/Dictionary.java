package eu.drarorix.driverest.service.dictionary.repo;

/**
 * <pre>
 * Enum for Dictionaries to use with {@link eu.drarorix.driverest.service.dictionary.retrofit.DictionaryApi}
 * to request dictionary data as translations.
 * </pre>
 */
public enum Dictionary {
    /**
     * The string is the path segment of the request, so VEHICLE_SUBTYPES asks for
     * /api/rest/v1/vehicle-subtypes. The constant may be renamed freely, but changing the string
     * changes the endpoint.
     */
    VEHICLE_SUBTYPES("vehicle-subtypes"),
    PAYMENT_PERIODS("payment-periods");

    private final String dictionaryName;

    Dictionary(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    public final String getDictionaryName() {
        return dictionaryName;
    }
}
