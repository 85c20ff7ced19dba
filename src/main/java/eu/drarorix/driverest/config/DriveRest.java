/*
 * Builds Retrofit service clients and repositories for one environment and one authorization
 * source, each created lazily. Companion.init creates the instance. Each public repo getter forces
 * its Lazy, which forces the matching API Lazy, which calls createApi. createApi forces the shared
 * Retrofit builder, and that builder in turn forces the shared OkHttp client with its logging and
 * access-token interceptors. All APIs of one instance therefore share one HTTP client, and every
 * instance shares one Gson converter through a static Lazy. The Ory repository is built separately
 * by the companion, with its own client that has no token interceptor and that is not cached.
 */
package eu.drarorix.driverest.config;

import eu.drarorix.driverest.annotation.ApiHostUrlKt;
import eu.drarorix.driverest.retrofit.AccessTokenInterceptor;
import eu.drarorix.driverest.service.archivesearch.repo.ArchiveSearchRemoteRepo;
import eu.drarorix.driverest.service.archivesearch.repo.ArchiveSearchRepo;
import eu.drarorix.driverest.service.archivesearch.retrofit.ArchiveSearchApi;
import eu.drarorix.driverest.service.consultants.repo.ConsultantsRemoteRepo;
import eu.drarorix.driverest.service.consultants.repo.ConsultantsRepo;
import eu.drarorix.driverest.service.consultants.retrofit.ConsultantsApi;
import eu.drarorix.driverest.service.dictionary.repo.DictionaryRemoteRepo;
import eu.drarorix.driverest.service.dictionary.repo.DictionaryRepo;
import eu.drarorix.driverest.service.dictionary.retrofit.DictionaryApi;
import eu.drarorix.driverest.service.freightorders.repo.FreightOrdersRemoteRepo;
import eu.drarorix.driverest.service.freightorders.repo.FreightOrdersRepo;
import eu.drarorix.driverest.service.freightorders.retrofit.FreightOrdersApi;
import eu.drarorix.driverest.service.mediastorage.repo.MediaStorageRemoteRepo;
import eu.drarorix.driverest.service.mediastorage.repo.MediaStorageRepo;
import eu.drarorix.driverest.service.mediastorage.restfit.MediaStorageApi;
import eu.drarorix.driverest.service.offers.repo.OffersRemoteRepo;
import eu.drarorix.driverest.service.offers.repo.OffersRepo;
import eu.drarorix.driverest.service.offersapi.repo.OffersApiRemoteRepo;
import eu.drarorix.driverest.service.offersapi.repo.OffersApiRepo;
import eu.drarorix.driverest.service.offersapi.retrofit.OffersApi;
import eu.drarorix.driverest.service.ory.repo.OryRemoteRepo;
import eu.drarorix.driverest.service.ory.repo.OryRepo;
import eu.drarorix.driverest.service.ory.retrofit.OryApi;
import eu.drarorix.driverest.service.ratings.repo.RatingsRemoteRepo;
import eu.drarorix.driverest.service.ratings.repo.RatingsRepo;
import eu.drarorix.driverest.service.ratings.retrofit.RatingsApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class DriveRest {
    /**
     * Static entry point; init and getOryRemoteRepo are reached through this object.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built on first use by any instance or by getOryRemoteRepo and reused afterwards, so the Gson
     * setup with CustomTypesTypeAdapterFactory runs once per class loading.
     */
    private static final Lazy gsonConverterFactory$delegate = LazyKt.lazy(DriveRestGsonConverterFactory.INSTANCE);

    /**
     * Used for the host URL lookup of every API and also handed to MediaStorageRepo.
     */
    private final Environment env;
    /**
     * Read only by the AccessTokenInterceptor that is attached to this instance's HTTP client.
     */
    private final Authorization authorization;

    /**
     * Repository delegates; each wraps the matching API delegate below, so the first call to a
     * repo getter also builds its API and possibly the shared client on the calling thread.
     */
    private final Lazy offersApiRepo$delegate;
    private final Lazy offersRepo$delegate;
    private final Lazy freightOrdersRepo$delegate;
    private final Lazy ratingsRepo$delegate;
    private final Lazy archiveSearchRepo$delegate;
    private final Lazy dictionaryRepo$delegate;
    private final Lazy mediaStorageRepo$delegate;
    private final Lazy consultantsRepo$delegate;

    /**
     * API delegates; each calls createApi once, and the result is kept for the life of this
     * instance.
     */
    private final Lazy mediaStorageApiApi$delegate;
    private final Lazy offersApiApi$delegate;
    private final Lazy offersApi$delegate;
    private final Lazy freightOrdersApi$delegate;
    private final Lazy ratingsApi$delegate;
    private final Lazy archiveSearchApi$delegate;
    private final Lazy dictionaryApi$delegate;
    private final Lazy consultantsApi$delegate;
    /**
     * One builder for all APIs of this instance; createApi changes only its base URL before each
     * build.
     */
    private final Lazy retrofitBuilder$delegate;
    private final Lazy httpClient$delegate;

    /**
     * Only stores values and wires up delegates; no network object is created until a getter runs,
     * so construction cannot fail on a missing annotation.
     */
    private DriveRest(Environment env, Authorization auth) {
        this.env = env;
        this.authorization = auth;

        // Connect timeout in seconds; read and write timeouts are not set, so they keep OkHttp's
        // defaults.
        final int defaultTimeOut = 10;

        // Repo lambdas read API delegates declared further down, which works because the lambdas
        // run only later, after the constructor has assigned every field.
        offersApiRepo$delegate = LazyKt.lazy(new Function0<OffersApiRepo>() {
            @Override
            public OffersApiRepo invoke() {
                return new OffersApiRepo(getOffersApiApi());
            }
        });
        offersRepo$delegate = LazyKt.lazy(new Function0<OffersRepo>() {
            @Override
            public OffersRepo invoke() {
                return new OffersRepo(getOffersApi());
            }
        });
        freightOrdersRepo$delegate = LazyKt.lazy(new Function0<FreightOrdersRepo>() {
            @Override
            public FreightOrdersRepo invoke() {
                return new FreightOrdersRepo(getFreightOrdersApi());
            }
        });
        ratingsRepo$delegate = LazyKt.lazy(new Function0<RatingsRepo>() {
            @Override
            public RatingsRepo invoke() {
                return new RatingsRepo(getRatingsApi());
            }
        });
        archiveSearchRepo$delegate = LazyKt.lazy(new Function0<ArchiveSearchRepo>() {
            @Override
            public ArchiveSearchRepo invoke() {
                return new ArchiveSearchRepo(getArchiveSearchApi());
            }
        });
        dictionaryRepo$delegate = LazyKt.lazy(new Function0<DictionaryRepo>() {
            @Override
            public DictionaryRepo invoke() {
                return new DictionaryRepo(getDictionaryApi());
            }
        });
        mediaStorageRepo$delegate = LazyKt.lazy(new Function0<MediaStorageRepo>() {
            @Override
            public MediaStorageRepo invoke() {
                // Media storage is the only repo that also receives the environment.
                return new MediaStorageRepo(getMediaStorageApiApi(), env);
            }
        });
        consultantsRepo$delegate = LazyKt.lazy(new Function0<ConsultantsRepo>() {
            @Override
            public ConsultantsRepo invoke() {
                return new ConsultantsRepo(getConsultantsApi());
            }
        });
        mediaStorageApiApi$delegate = LazyKt.lazy(new Function0<MediaStorageApi>() {
            @Override
            public MediaStorageApi invoke() {
                // If this API class lacks ApiHostUrl, the exception surfaces from the first
                // getMediaStorageRepo call; Kotlin's lazy keeps no value after a throwing
                // initializer, so the next access tries again.
                return createApi(MediaStorageApi.class);
            }
        });
        offersApiApi$delegate = LazyKt.lazy(new Function0<OffersApi>() {
            @Override
            public OffersApi invoke() {
                return createApi(OffersApi.class);
            }
        });
        // Fully qualified because the offers and offersapi packages both define a type named
        // OffersApi; this one backs OffersRepo, while the imported one backs OffersApiRepo.
        offersApi$delegate = LazyKt.lazy(new Function0<eu.drarorix.driverest.service.offers.retrofit.OffersApi>() {
            @Override
            public eu.drarorix.driverest.service.offers.retrofit.OffersApi invoke() {
                return createApi(eu.drarorix.driverest.service.offers.retrofit.OffersApi.class);
            }
        });
        freightOrdersApi$delegate = LazyKt.lazy(new Function0<FreightOrdersApi>() {
            @Override
            public FreightOrdersApi invoke() {
                return createApi(FreightOrdersApi.class);
            }
        });
        ratingsApi$delegate = LazyKt.lazy(new Function0<RatingsApi>() {
            @Override
            public RatingsApi invoke() {
                return createApi(RatingsApi.class);
            }
        });
        archiveSearchApi$delegate = LazyKt.lazy(new Function0<ArchiveSearchApi>() {
            @Override
            public ArchiveSearchApi invoke() {
                return createApi(ArchiveSearchApi.class);
            }
        });
        dictionaryApi$delegate = LazyKt.lazy(new Function0<DictionaryApi>() {
            @Override
            public DictionaryApi invoke() {
                return createApi(DictionaryApi.class);
            }
        });
        consultantsApi$delegate = LazyKt.lazy(new Function0<ConsultantsApi>() {
            @Override
            public ConsultantsApi invoke() {
                return createApi(ConsultantsApi.class);
            }
        });
        // Forcing this delegate forces the HTTP client delegate below. The client, call adapter
        // and converter set here stay fixed for every API.
        retrofitBuilder$delegate = LazyKt.lazy(new Function0<Retrofit.Builder>() {
            @Override
            public Retrofit.Builder invoke() {
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.client(getHttpClient());
                // Lets API methods return RxJava 2 types instead of Retrofit Call objects.
                retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                retrofitBuilder.addConverterFactory(Companion.getGsonConverterFactory());
                return retrofitBuilder;
            }
        });

        // Declared after the builder delegate that uses it; that works since getHttpClient runs
        // only when the builder is first forced.
        httpClient$delegate = LazyKt.lazy(new Function0<OkHttpClient>() {
            @Override
            public OkHttpClient invoke() {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // BODY logs headers and full request and response bodies of every call made
                // through this client.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                // Added first, so it sees the request before AccessTokenInterceptor handles it and
                // sees the response after.
                httpClientBuilder.addInterceptor(loggingInterceptor);
                // Gets the caller's Authorization, so every API of this instance goes through the
                // same token source.
                httpClientBuilder.addInterceptor(new AccessTokenInterceptor(authorization));
                httpClientBuilder.connectTimeout(defaultTimeOut, TimeUnit.SECONDS);
                return httpClientBuilder.build();
            }
        });
    }

    /**
     * init calls this with a null marker; the marker is ignored and only the two real arguments
     * are passed on.
     */
    public DriveRest(Environment environment, Authorization authorization, DefaultConstructorMarker marker) {
        this(environment, authorization);
    }

    /**
     * The first call builds the repo, its API and, if needed, the shared Retrofit builder and
     * client; later calls return the same object.
     */
    public final OffersApiRemoteRepo getOffersApiRepo() {
        return (OffersApiRemoteRepo) offersApiRepo$delegate.getValue();
    }

    public final OffersRemoteRepo getOffersRepo() {
        return (OffersRemoteRepo) offersRepo$delegate.getValue();
    }

    public final FreightOrdersRemoteRepo getFreightOrdersRepo() {
        return (FreightOrdersRemoteRepo) freightOrdersRepo$delegate.getValue();
    }

    public final RatingsRemoteRepo getRatingsRepo() {
        return (RatingsRemoteRepo) ratingsRepo$delegate.getValue();
    }

    public final ArchiveSearchRemoteRepo getArchiveSearchRepo() {
        return (ArchiveSearchRemoteRepo) archiveSearchRepo$delegate.getValue();
    }

    public final DictionaryRemoteRepo getDictionaryRepo() {
        return (DictionaryRemoteRepo) dictionaryRepo$delegate.getValue();
    }

    public final MediaStorageRemoteRepo getMediaStorageRepo() {
        return (MediaStorageRemoteRepo) mediaStorageRepo$delegate.getValue();
    }

    public final ConsultantsRemoteRepo getConsultantsRepo() {
        return (ConsultantsRemoteRepo) consultantsRepo$delegate.getValue();
    }

    public final Environment getEnvironment() {
        return env;
    }

    /**
     * Private: APIs are reached only through their repos, each of which is created with one of
     * these getters.
     */
    private final MediaStorageApi getMediaStorageApiApi() {
        return (MediaStorageApi) mediaStorageApiApi$delegate.getValue();
    }

    private final OffersApi getOffersApiApi() {
        return (OffersApi) offersApiApi$delegate.getValue();
    }

    private final eu.drarorix.driverest.service.offers.retrofit.OffersApi getOffersApi() {
        return (eu.drarorix.driverest.service.offers.retrofit.OffersApi) offersApi$delegate.getValue();
    }

    private final FreightOrdersApi getFreightOrdersApi() {
        return (FreightOrdersApi) freightOrdersApi$delegate.getValue();
    }

    private final RatingsApi getRatingsApi() {
        return (RatingsApi) ratingsApi$delegate.getValue();
    }

    private final ArchiveSearchApi getArchiveSearchApi() {
        return (ArchiveSearchApi) archiveSearchApi$delegate.getValue();
    }

    private final DictionaryApi getDictionaryApi() {
        return (DictionaryApi) dictionaryApi$delegate.getValue();
    }

    private final ConsultantsApi getConsultantsApi() {
        return (ConsultantsApi) consultantsApi$delegate.getValue();
    }

    private final Retrofit.Builder getRetrofitBuilder() {
        return (Retrofit.Builder) retrofitBuilder$delegate.getValue();
    }

    private final OkHttpClient getHttpClient() {
        return (OkHttpClient) httpClient$delegate.getValue();
    }

    /**
     * This throws IllegalArgumentException when apiClass has no ApiHostUrl annotation. The base
     * URL is written onto the shared builder right before build(), so the next call replaces it;
     * calls are synchronized so that no other call can replace it in between.
     */
    private final synchronized <T> T createApi(Class<T> apiClass) {
        // Example: with env RC and an API class whose annotation sets only dev, hostUrl is empty.
        // Retrofit rejects an empty or malformed URL, and one whose path does not end in a slash,
        // with IllegalArgumentException.
        String hostUrl = ApiHostUrlKt.getHostUrl(apiClass, this.env);

        Retrofit.Builder retrofitBuilder = getRetrofitBuilder();
        retrofitBuilder.baseUrl(hostUrl);

        // build() copies the current base URL into the new Retrofit, so each created API keeps its
        // own host even after a later call changes the builder.
        return retrofitBuilder.build().create(apiClass);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Forces the static Lazy; the same factory goes into every instance's builder and into the
         * Ory builder.
         */
        private final Converter.Factory getGsonConverterFactory() {
            return (Converter.Factory) DriveRest.gsonConverterFactory$delegate.getValue();
        }

        /**
         * A null argument fails here at once, before any delegate or network object exists.
         */
        public final DriveRest init(Environment env, Authorization auth) {
            Intrinsics.checkNotNullParameter(env, "env");
            Intrinsics.checkNotNullParameter(auth, "auth");

            return new DriveRest(env, auth, null);
        }

        /**
         * Each call builds a new OkHttpClient, Retrofit and OryRepo, with nothing cached or shared
         * with DriveRest instances except the Gson converter.
         */
        public final OryRemoteRepo getOryRemoteRepo(Environment env) {
            Intrinsics.checkNotNullParameter(env, "env");

            // Same ten-second connect timeout as the client of each DriveRest instance.
            final int defaultTimeOut = 10;

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // No access token interceptor here: the Ory client works without authorization
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.addInterceptor(loggingInterceptor);
            httpClientBuilder.connectTimeout(defaultTimeOut, TimeUnit.SECONDS);
            OkHttpClient httpClient = httpClientBuilder.build();

            // Throws IllegalArgumentException when OryApi has no ApiHostUrl annotation.
            String hostUrl = ApiHostUrlKt.getHostUrl(OryApi.class, env);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(httpClient);
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofitBuilder.addConverterFactory(getGsonConverterFactory());
            // The base URL goes onto a local builder, so unlike createApi this needs no lock.
            retrofitBuilder.baseUrl(hostUrl);
            OryApi oryApi = retrofitBuilder.build().create(OryApi.class);

            // Kotlin null check on the object from create(); a null value would throw with the
            // name oryApi.
            Intrinsics.checkNotNullExpressionValue(oryApi, "oryApi");

            // Returned as OryRemoteRepo, with no Authorization involved at any step.
            return new OryRepo(oryApi);
        }
    }
}
