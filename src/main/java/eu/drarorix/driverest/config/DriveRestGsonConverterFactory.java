package eu.drarorix.driverest.config;

import com.google.gson.GsonBuilder;

import eu.drarorix.driverest.retrofit.typeadapter.CustomTypesTypeAdapterFactory;

import fe.a_2;

import ge.j_2;

/**
 * Supplies the converter shared through DriveRest.gsonConverterFactory$delegate. Its Gson knows
 * the types registered by CustomTypesTypeAdapterFactory, for both the DriveRest APIs and the Ory
 * client.
 */
final class DriveRestGsonConverterFactory extends j_2 implements a_2<ul.a_2> {
    public static final DriveRestGsonConverterFactory INSTANCE = new DriveRestGsonConverterFactory();

    DriveRestGsonConverterFactory() {
        super(0);
    }

    @Override
    public final ul.a_2 invoke() {
        return ul.a_2.c(
                new GsonBuilder()
                        .registerTypeAdapterFactory(new CustomTypesTypeAdapterFactory())
                        .create()
        );
    }
}
