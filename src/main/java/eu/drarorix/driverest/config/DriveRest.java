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

import fe.a_2;

import java.util.concurrent.TimeUnit;

import l3.e_2;

import o4.f_2;

import rl.b0_2;

import tl.h_2;

import wd.d_2;

/**
 * Entry point made by Companion.init. It holds one environment and one Authorization and gives out
 * one repository per service. Each API interface takes its host from its own ApiHostUrl annotation
 * for that environment.
 */
public final class DriveRest {
    public static final Companion Companion = new Companion(null);
    /**
     * This is static, so every DriveRest instance and every Ory client read the converter from
     * this same delegate.
     */
    private static final d_2 gsonConverterFactory$delegate = f_2.l(DriveRestGsonConverterFactory.INSTANCE);

    private final Environment env;
    private final Authorization authorization;

    private final d_2 offersApiRepo$delegate;
    private final d_2 offersRepo$delegate;
    private final d_2 freightOrdersRepo$delegate;
    private final d_2 ratingsRepo$delegate;
    private final d_2 archiveSearchRepo$delegate;
    private final d_2 dictionaryRepo$delegate;
    private final d_2 mediaStorageRepo$delegate;
    private final d_2 consultantsRepo$delegate;

    private final d_2 mediaStorageApiApi$delegate;
    private final d_2 offersApiApi$delegate;
    private final d_2 offersApi$delegate;
    private final d_2 freightOrdersApi$delegate;
    private final d_2 ratingsApi$delegate;
    private final d_2 archiveSearchApi$delegate;
    private final d_2 dictionaryApi$delegate;
    private final d_2 consultantsApi$delegate;
    private final d_2 retrofitBuilder$delegate;
    private final d_2 httpClient$delegate;

    private DriveRest(Environment env, Authorization auth) {
        this.env = env;
        this.authorization = auth;

        // Timeout for the authorized client, applied below in seconds: 10 means 10 s.
        final int defaultTimeOut = 10;

        // Each delegate holds a factory whose invoke builds the value, and the getters read it
        // with getValue. Repositories are built through the API getters, never by calling
        // createApi directly.
        offersApiRepo$delegate = f_2.l(new a_2<OffersApiRepo>() {
            @Override
            public OffersApiRepo invoke() {
                return new OffersApiRepo(getOffersApiApi());
            }
        });
        offersRepo$delegate = f_2.l(new a_2<OffersRepo>() {
            @Override
            public OffersRepo invoke() {
                return new OffersRepo(getOffersApi());
            }
        });
        freightOrdersRepo$delegate = f_2.l(new a_2<FreightOrdersRepo>() {
            @Override
            public FreightOrdersRepo invoke() {
                return new FreightOrdersRepo(getFreightOrdersApi());
            }
        });
        ratingsRepo$delegate = f_2.l(new a_2<RatingsRepo>() {
            @Override
            public RatingsRepo invoke() {
                return new RatingsRepo(getRatingsApi());
            }
        });
        archiveSearchRepo$delegate = f_2.l(new a_2<ArchiveSearchRepo>() {
            @Override
            public ArchiveSearchRepo invoke() {
                return new ArchiveSearchRepo(getArchiveSearchApi());
            }
        });
        dictionaryRepo$delegate = f_2.l(new a_2<DictionaryRepo>() {
            @Override
            public DictionaryRepo invoke() {
                return new DictionaryRepo(getDictionaryApi());
            }
        });
        mediaStorageRepo$delegate = f_2.l(new a_2<MediaStorageRepo>() {
            @Override
            public MediaStorageRepo invoke() {
                // Media storage is the only repository that also receives the environment.
                return new MediaStorageRepo(getMediaStorageApiApi(), env);
            }
        });
        consultantsRepo$delegate = f_2.l(new a_2<ConsultantsRepo>() {
            @Override
            public ConsultantsRepo invoke() {
                return new ConsultantsRepo(getConsultantsApi());
            }
        });
        mediaStorageApiApi$delegate = f_2.l(new a_2<MediaStorageApi>() {
            @Override
            public MediaStorageApi invoke() {
                return createApi(MediaStorageApi.class);
            }
        });
        offersApiApi$delegate = f_2.l(new a_2<OffersApi>() {
            @Override
            public OffersApi invoke() {
                return createApi(OffersApi.class);
            }
        });
        // Two interfaces are named OffersApi: this one comes from the offers package, and
        // offersApiApi's comes from offersapi. The fully qualified name keeps them apart.
        offersApi$delegate = f_2.l(new a_2<eu.drarorix.driverest.service.offers.retrofit.OffersApi>() {
            @Override
            public eu.drarorix.driverest.service.offers.retrofit.OffersApi invoke() {
                return createApi(eu.drarorix.driverest.service.offers.retrofit.OffersApi.class);
            }
        });
        freightOrdersApi$delegate = f_2.l(new a_2<FreightOrdersApi>() {
            @Override
            public FreightOrdersApi invoke() {
                return createApi(FreightOrdersApi.class);
            }
        });
        ratingsApi$delegate = f_2.l(new a_2<RatingsApi>() {
            @Override
            public RatingsApi invoke() {
                return createApi(RatingsApi.class);
            }
        });
        archiveSearchApi$delegate = f_2.l(new a_2<ArchiveSearchApi>() {
            @Override
            public ArchiveSearchApi invoke() {
                return createApi(ArchiveSearchApi.class);
            }
        });
        dictionaryApi$delegate = f_2.l(new a_2<DictionaryApi>() {
            @Override
            public DictionaryApi invoke() {
                return createApi(DictionaryApi.class);
            }
        });
        consultantsApi$delegate = f_2.l(new a_2<ConsultantsApi>() {
            @Override
            public ConsultantsApi invoke() {
                return createApi(ConsultantsApi.class);
            }
        });
        // Every createApi call shares this one builder. It carries the HTTP client, the call
        // adapter and the converter, and createApi sets the base URL on each call.
        retrofitBuilder$delegate = f_2.l(new a_2<b0_2.b_2>() {
            @Override
            public b0_2.b_2 invoke() {
                b0_2.b_2 retrofitBuilder = new b0_2.b_2();
                retrofitBuilder.d(getHttpClient());
                retrofitBuilder.e.add(h_2.b());
                retrofitBuilder.a(Companion.getGsonConverterFactory());
                return retrofitBuilder;
            }
        });

        httpClient$delegate = f_2.l(new a_2<ve.b0_2>() {
            @Override
            public ve.b0_2 invoke() {
                // Every API made through the shared builder gets both interceptors. The token
                // interceptor reads the Authorization passed to init.
                if_.a_2 loggingInterceptor = new if_.a_2(null, 1);
                loggingInterceptor.b = if_.a_2.a_3.BODY;

                ve.b0_2.a_2 httpClientBuilder = new ve.b0_2.a_2();
                httpClientBuilder.a(loggingInterceptor);
                httpClientBuilder.a(new AccessTokenInterceptor(authorization));
                httpClientBuilder.b((long) defaultTimeOut, TimeUnit.SECONDS);
                return new ve.b0_2(httpClientBuilder);
            }
        });
    }

    /**
     * The third argument is ignored, and init passes null.
     */
    public DriveRest(Environment environment, Authorization authorization, ge.f_2 marker) {
        this(environment, authorization);
    }

    /**
     * Each cast requires the concrete repository built in the constructor to be a subtype of the
     * declared remote type. Otherwise the getter throws ClassCastException.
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

    private final b0_2.b_2 getRetrofitBuilder() {
        return (b0_2.b_2) retrofitBuilder$delegate.getValue();
    }

    private final ve.b0_2 getHttpClient() {
        return (ve.b0_2) httpClient$delegate.getValue();
    }

    /**
     * This throws IllegalArgumentException when apiClass has no ApiHostUrl annotation. The base
     * URL is written onto the shared builder right before c(), so the next call replaces it.
     */
    private final <T> T createApi(Class<T> apiClass) {
        String hostUrl = ApiHostUrlKt.getHostUrl(apiClass, this.env);

        b0_2.b_2 retrofitBuilder = getRetrofitBuilder();
        retrofitBuilder.b(hostUrl);

        return retrofitBuilder.c().b(apiClass);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored.
         */
        public Companion(ge.f_2 marker) {
            this();
        }

        private final rl.h_2.a_2 getGsonConverterFactory() {
            return (rl.h_2.a_2) DriveRest.gsonConverterFactory$delegate.getValue();
        }

        /**
         * Each call makes a new instance with its own set of delegates. Two instances share only
         * the static converter delegate.
         */
        public final DriveRest init(Environment env, Authorization auth) {
            e_2.e(env, "env");
            e_2.e(auth, "auth");

            return new DriveRest(env, auth, null);
        }

        /**
         * Every call builds a new client, a new builder and a new repository, and keeps none of
         * them. It uses the same 10 second timeout, logging setup and converter as DriveRest, but
         * no Authorization.
         */
        public final OryRemoteRepo getOryRemoteRepo(Environment env) {
            e_2.e(env, "env");

            final int defaultTimeOut = 10;

            if_.a_2 loggingInterceptor = new if_.a_2(null, 1);
            loggingInterceptor.b = if_.a_2.a_3.BODY;

            // No access token interceptor here: the Ory client works without authorization
            ve.b0_2.a_2 httpClientBuilder = new ve.b0_2.a_2();
            httpClientBuilder.a(loggingInterceptor);
            httpClientBuilder.b((long) defaultTimeOut, TimeUnit.SECONDS);
            ve.b0_2 httpClient = new ve.b0_2(httpClientBuilder);

            // This throws IllegalArgumentException when OryApi has no ApiHostUrl annotation.
            String hostUrl = ApiHostUrlKt.getHostUrl(OryApi.class, env);

            b0_2.b_2 retrofitBuilder = new b0_2.b_2();
            retrofitBuilder.d(httpClient);
            retrofitBuilder.e.add(h_2.b());
            retrofitBuilder.a(getGsonConverterFactory());
            retrofitBuilder.b(hostUrl);
            OryApi oryApi = retrofitBuilder.c().b(OryApi.class);

            e_2.d(oryApi, "oryApi");

            return new OryRepo(oryApi);
        }
    }
}
