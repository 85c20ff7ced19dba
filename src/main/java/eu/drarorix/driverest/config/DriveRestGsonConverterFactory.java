/*
 * Function object that the static Lazy in DriveRest runs once to build the Gson converter. It
 * registers CustomTypesTypeAdapterFactory, so body types that this factory covers are read and
 * written through it.
 */
package eu.drarorix.driverest.config;

import com.google.gson.GsonBuilder;

import eu.drarorix.driverest.retrofit.typeadapter.CustomTypesTypeAdapterFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import retrofit2.converter.gson.GsonConverterFactory;

final class DriveRestGsonConverterFactory extends Lambda<GsonConverterFactory> implements Function0<GsonConverterFactory> {
    public static final DriveRestGsonConverterFactory INSTANCE = new DriveRestGsonConverterFactory();

    DriveRestGsonConverterFactory() {
        // Arity 0, matching Function0: the lambda takes no arguments.
        super(0);
    }

    @Override
    public final GsonConverterFactory invoke() {
        // A new Gson and converter are made on each invoke; only the Lazy wrapper makes the result
        // shared.
        return GsonConverterFactory.create(
                new GsonBuilder()
                        .registerTypeAdapterFactory(new CustomTypesTypeAdapterFactory())
                        .create()
        );
    }
}
