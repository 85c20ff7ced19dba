/*
 * Wraps the list of certification names read from the certifications key. The constants hold known
 * name strings, and CertificateName is a source-only marker annotation.
 */
package eu.lanlenex.rest.rxservice.companyCertificates.objects;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class Certificates{

    public static final String CERTIFICATE_TCC = "tcc";
    public static final String CERTIFICATE_TCE = "tce";
    public static final String CERTIFICATE_AUDITED = "audited-insurance";
    public static final String CERTIFICATE_ISO28000 = "iso28000";
    public static final String CERTIFICATE_TCF = "tcf";

    /**
     * With SOURCE retention it is dropped at compile time and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CertificateName {}


    @SerializedName("certifications")
    public List<String> mCertificates;

    /**
     * Starts with an empty list, so when Gson builds the object through this constructor and the
     * key is absent, getCertificates returns an empty list rather than null.
     */
    public Certificates(){
        mCertificates =new ArrayList<>(0);
    }

    public List<String> getCertificates(){
        return mCertificates;
    }

}
