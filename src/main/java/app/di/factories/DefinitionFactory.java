/*
 * Creates the app's dependency objects for Koin. Each instance stands for one definition chosen by
 * its index, and `invoke` casts its two arguments to a `Scope` and a `ParametersHolder` before
 * calling the matching creator. Creators fetch their collaborators from the scope by Kotlin class,
 * so objects are built in layers: preferences, Gson and an OkHttp builder, then the Retrofit
 * `PublicApiFunctions` service, then data sources, repositories and use cases. The Retrofit
 * service is the hub that most network data sources wrap. None of the creators read the
 * `ParametersHolder`.
 */
package app.di.factories;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource;
import com.dallevik.core.data.dataSource.resources.preferences.SharedPreferencesDataSource;
import com.dallevik.core.data.rest.interceptors.AuthInterceptor;
import com.dallevik.core.data.rest.interceptors.DeviceInfoInterceptor;
import com.dallevik.core.data.rest.interceptors.PublicInterceptor;
import com.dallevik.core.data.rest.interceptors.RefreshTokenInterceptor;
import com.dallevik.core.data.rest.interceptors.RequestInterceptor;
import com.dallevik.core.data.rest.interceptors.VersionCheckerInterceptor;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import get.dukan.driver.app.data.api.PublicApiFunctions;
import get.dukan.driver.app.data.api.auth.AuthDataSource;
import get.dukan.driver.app.data.api.auth.AuthDataSourceImpl;
import get.dukan.driver.app.data.api.bank_info.BankInfoDataSource;
import get.dukan.driver.app.data.api.bank_info.BankInfoDataSourceImpl;
import get.dukan.driver.app.data.api.countries.CountriesDataSource;
import get.dukan.driver.app.data.api.countries.CountriesDataSourceImpl;
import get.dukan.driver.app.data.api.documents.DocumentDataSource;
import get.dukan.driver.app.data.api.firebase.FirebaseDataSource;
import get.dukan.driver.app.data.api.firebase.FirebaseDataSourceImpl;
import get.dukan.driver.app.data.api.general.GeneralDataSource;
import get.dukan.driver.app.data.api.general.GeneralDataSourceImpl;
import get.dukan.driver.app.data.api.languageSelection.LanguageSelectionDataSource;
import get.dukan.driver.app.data.api.languageSelection.LanguageSelectionDataSourceImpl;
import get.dukan.driver.app.data.api.location.LocationDataSource;
import get.dukan.driver.app.data.api.orders.OrderDataSource;
import get.dukan.driver.app.data.api.profile.ProfileDataSource;
import get.dukan.driver.app.data.api.tracking.TrackingDataSource;
import get.dukan.driver.app.data.api.tracking.TrackingDataSourceImpl;
import get.dukan.driver.app.data.api.vehicle_details.VehicleDataSource;
import get.dukan.driver.app.data.api.vehicle_details.VehicleDataSourceImpl;
import get.dukan.driver.app.data.api.vehicle_type.VehicleTypeDataSource;
import get.dukan.driver.app.data.api.vehicle_type.VehicleTypeDataSourceImpl;
import get.dukan.driver.app.data.repository.countries.CountriesRepositoryImpl;
import get.dukan.driver.app.data.repository.document.DocumentRepositoryImpl;
import get.dukan.driver.app.data.repository.general.GeneralRepositoryImpl;
import get.dukan.driver.app.data.repository.languageSelection.LanguageSelectionRepositoryImpl;
import get.dukan.driver.app.data.repository.location.LocationRepositoryImpl;
import get.dukan.driver.app.data.repository.order.OrderRepositoryImpl;
import get.dukan.driver.app.data.repository.user.UserRepositoryImpl;
import get.dukan.driver.app.data.repository.vehicle.VehicleRepositoryImpl;
import get.dukan.driver.app.domain.repository.languageSelection.LanguageSelectionRepository;
import get.dukan.driver.app.domain.repository.order.OrderRepository;
import get.dukan.driver.app.domain.repository.user.UserRepository;
import get.dukan.driver.app.domain.usecase.LanguageSelectionUseCase;
import get.dukan.driver.app.domain.usecase.UpdateDeviceTokenUseCase;
import get.dukan.driver.app.domain.usecase.help_center.orderDispute.GetDisputeOrderIssuesUseCase;
import get.dukan.driver.app.domain.usecase.help_center.orderDispute.SubmitOrderDisputeIssueUseCase;
import get.dukan.driver.app.presentation.util.ApplicationUtilsKt;
import get.dukan.driver.app.presentation.util.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.error.NoDefinitionFoundException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


/**
 * Implements Kotlin's two-argument function type, so one class can back all 30 definitions. The
 * two arguments are the resolving scope and the call's parameters. The index held by an instance
 * picks which object that instance builds.
 */
public final class DefinitionFactory implements Function2 {
    /**
     * Set once in the constructor and read on every `invoke`. Values 0 through 28 each select one
     * creator. Any other value, such as 29, 100 or -1, falls to the default branch and builds a
     * `LanguageSelectionUseCase`.
     */
    public final int index;

    public DefinitionFactory(int index) {
        this.index = index;
    }

    /**
     * The first argument must be a `Scope` and the second a `ParametersHolder`. Otherwise the cast
     * throws `ClassCastException` before any creator runs. Any exception a creator throws, such as
     * a failed scope lookup, leaves this method unchanged.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Example: an instance built with index 17 returns a fresh `OkHttpClient.Builder` with
        // 30-second timeouts each time it is invoked.
        switch (this.index) {
            case 0:
                return createTrackingDataSource((Scope) obj, (ParametersHolder) obj2);
            case 1:
                return createVehicleTypeDataSource((Scope) obj, (ParametersHolder) obj2);
            case 2:
                return createPreferencesDataSource((Scope) obj, (ParametersHolder) obj2);
            case 3:
                return createVehicleDataSource((Scope) obj, (ParametersHolder) obj2);
            case 4:
                return createGeneralDataSource((Scope) obj, (ParametersHolder) obj2);
            case 5:
                return createLanguageSelectionDataSource((Scope) obj, (ParametersHolder) obj2);
            case 6:
                return createBankInfoDataSource((Scope) obj, (ParametersHolder) obj2);
            case 7:
                return createEventBus((Scope) obj, (ParametersHolder) obj2);
            case 8:
                return createCountriesDataSource((Scope) obj, (ParametersHolder) obj2);
            case 9:
                return createAuthDataSource((Scope) obj, (ParametersHolder) obj2);
            case 10:
                return createFirebaseDataSource((Scope) obj, (ParametersHolder) obj2);
            case 11:
                return createLoggingInterceptor((Scope) obj, (ParametersHolder) obj2);
            case 12:
                return createAuthInterceptor((Scope) obj, (ParametersHolder) obj2);
            case 13:
                return createPublicInterceptor((Scope) obj, (ParametersHolder) obj2);
            case 14:
                return createGson((Scope) obj, (ParametersHolder) obj2);
            case 15:
                return createGsonConverterFactory((Scope) obj, (ParametersHolder) obj2);
            case 16:
                return createPublicApiFunctions((Scope) obj, (ParametersHolder) obj2);
            case 17:
                return createOkHttpClientBuilder((Scope) obj, (ParametersHolder) obj2);
            case 18:
                return createOrderRepository((Scope) obj, (ParametersHolder) obj2);
            case 19:
                return createUserRepository((Scope) obj, (ParametersHolder) obj2);
            case 20:
                return createLocationRepository((Scope) obj, (ParametersHolder) obj2);
            case 21:
                return createCountriesRepository((Scope) obj, (ParametersHolder) obj2);
            case 22:
                return createDocumentRepository((Scope) obj, (ParametersHolder) obj2);
            case 23:
                return createGeneralRepository((Scope) obj, (ParametersHolder) obj2);
            case 24:
                return createVehicleRepository((Scope) obj, (ParametersHolder) obj2);
            case 25:
                return createLanguageSelectionRepository((Scope) obj, (ParametersHolder) obj2);
            case 26:
                return createUpdateDeviceTokenUseCase((Scope) obj, (ParametersHolder) obj2);
            case 27:
                return createGetDisputeOrderIssuesUseCase((Scope) obj, (ParametersHolder) obj2);
            case 28:
                return createSubmitOrderDisputeIssueUseCase((Scope) obj, (ParametersHolder) obj2);
            default:
                return createLanguageSelectionUseCase((Scope) obj, (ParametersHolder) obj2);
        }
    }

    /**
     * Takes the default `FirebaseDatabase` directly instead of resolving it from the scope. The
     * default Firebase app must therefore be set up before this definition is first resolved.
     */
    private static final TrackingDataSource createTrackingDataSource(Scope factory, ParametersHolder it) {
        return new TrackingDataSourceImpl(FirebaseDatabase.getInstance());
    }

    /**
     * Resolves `PublicApiFunctions` by class on each call. If no definition exists for it, the
     * scope's lookup throws and no data source is returned.
     */
    private static final VehicleTypeDataSource createVehicleTypeDataSource(Scope factory, ParametersHolder it) {
        return new VehicleTypeDataSourceImpl((PublicApiFunctions) factory.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
    }

    /**
     * Both `Context` and `Gson` must be resolvable. The `Gson` is whatever definition the scope
     * holds for that class, so preferences serialization and Retrofit's converter use the same
     * kind of lookup.
     */
    private static final PreferencesDataSource createPreferencesDataSource(Scope single, ParametersHolder it) {
        return new SharedPreferencesDataSource((Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Gson) single.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }

    /**
     * Same wrapping as the vehicle type source. Both vehicle sources sit on the one
     * `PublicApiFunctions` definition, so both use its interceptors and base URL.
     */
    private static final VehicleDataSource createVehicleDataSource(Scope factory, ParametersHolder it) {
        return new VehicleDataSourceImpl((PublicApiFunctions) factory.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
    }

    /**
     * Building this resolves `PublicApiFunctions`, which can in turn build the whole HTTP stack on
     * first use.
     */
    private static final GeneralDataSource createGeneralDataSource(Scope single, ParametersHolder it) {
        return new GeneralDataSourceImpl((PublicApiFunctions) single.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
    }

    /**
     * Wraps the Retrofit service in the language selection source that
     * `createLanguageSelectionRepository` consumes.
     */
    private static final LanguageSelectionDataSource createLanguageSelectionDataSource(Scope single, ParametersHolder it) {
        return new LanguageSelectionDataSourceImpl((PublicApiFunctions) single.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
    }

    /**
     * `UserRepository` consumes this bank info source together with four other sources.
     */
    private static final BankInfoDataSource createBankInfoDataSource(Scope factory, ParametersHolder it) {
        return new BankInfoDataSourceImpl((PublicApiFunctions) factory.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
    }

    /**
     * Takes no dependencies. Whether callers share one bus depends only on how this definition is
     * registered.
     */
    private static final EventBus createEventBus(Scope single, ParametersHolder it) {
        return new EventBus();
    }

    /**
     * Feeds `createCountriesRepository`.
     */
    private static final CountriesDataSource createCountriesDataSource(Scope single, ParametersHolder it) {
        return new CountriesDataSourceImpl((PublicApiFunctions) single.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
    }

    /**
     * `UserRepository` takes this as its second argument.
     */
    private static final AuthDataSource createAuthDataSource(Scope single, ParametersHolder it) {
        return new AuthDataSourceImpl((PublicApiFunctions) single.get(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, null));
    }

    /**
     * Built with no arguments, with nothing resolved from the scope.
     */
    private static final FirebaseDataSource createFirebaseDataSource(Scope single, ParametersHolder it) {
        return new FirebaseDataSourceImpl();
    }

    /**
     * Level `BODY` logs request and response lines, headers and full bodies.
     */
    private static final HttpLoggingInterceptor createLoggingInterceptor(Scope single, ParametersHolder it) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * The interceptor receives `PreferencesDataSource`, so resolving it can in turn create the
     * preferences source and that source's `Context` and `Gson`.
     */
    private static final AuthInterceptor createAuthInterceptor(Scope single, ParametersHolder it) {
        return new AuthInterceptor((PreferencesDataSource) single.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null));
    }

    private static final PublicInterceptor createPublicInterceptor(Scope single, ParametersHolder it) {
        try {
            // Lets the compiler accept the catch of the checked exception below.
            if (false) {
                throw (NoDefinitionFoundException) null;
            }
            // Fails early when no Android context is registered.
            single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        } catch (NoDefinitionFoundException unused) {
            // Koin's missing-definition error is replaced so the message points at
            // androidContext() setup instead of a generic lookup failure (wrapped: Java sees
            // Kotlin's exception as checked).
            throw new IllegalStateException(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
        }
        // The `Context` looked up above is discarded. The lookup only ensures that a missing
        // context gives the clearer error. The interceptor itself is built with no arguments.
        return new PublicInterceptor();
    }

    /**
     * A default `Gson` with no custom adapters or naming policy. Every consumer that resolves
     * `Gson` by class gets what this definition provides.
     */
    private static final Gson createGson(Scope single, ParametersHolder it) {
        return new Gson();
    }

    /**
     * Wraps the scope's `Gson`, so Retrofit response parsing follows the same `Gson` settings.
     */
    private static final GsonConverterFactory createGsonConverterFactory(Scope single, ParametersHolder it) {
        return GsonConverterFactory.create((Gson) single.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }

    private static final PublicApiFunctions createPublicApiFunctions(Scope single, ParametersHolder it) {
        // `interceptors()` on an OkHttp builder returns its live, mutable list. Adding to it
        // changes this builder before `build` is called.
        OkHttpClient.Builder builder = (OkHttpClient.Builder) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, null);
        List<Interceptor> interceptors = builder.interceptors();
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) single.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null);
        // AuthInterceptor goes in first, then PublicInterceptor. OkHttp runs application
        // interceptors in list order, so every interceptor added later sees the request after
        // these two have handled it.
        interceptors.addAll(CollectionsKt.listOf(new RequestInterceptor[]{(AuthInterceptor) single.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null), (PublicInterceptor) single.get(Reflection.getOrCreateKotlinClass(PublicInterceptor.class), null, null)}));
        // Version name passed to `VersionCheckerInterceptor`, which is added after
        // `PublicInterceptor`.
        String versionName = ApplicationUtilsKt.getVersionName();
        // `addInterceptor` appends and returns the same builder. The chain so far is
        // `AuthInterceptor`, `PublicInterceptor`, `VersionCheckerInterceptor`,
        // `DeviceInfoInterceptor`.
        OkHttpClient.Builder addInterceptor = builder.addInterceptor(new VersionCheckerInterceptor(versionName)).addInterceptor(new DeviceInfoInterceptor());
        Context context = (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // This `ChuckerInterceptor` goes into the client's chain after `DeviceInfoInterceptor`.
        OkHttpClient.Builder chuckerBuilder = addInterceptor.addInterceptor(new ChuckerInterceptor(context));
        PreferencesDataSource preferencesDataSource = (PreferencesDataSource) single.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null);
        Gson gson = (Gson) single.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        // A second, separate `ChuckerInterceptor` on the same context. It goes only to
        // `RefreshTokenInterceptor`, not into the client's chain.
        ChuckerInterceptor chuckerInterceptor = new ChuckerInterceptor(context);
        // The refresh URL is plain string concatenation. An app URL of `X/` gives
        // `X/driver/auth/token`. An app URL without the trailing slash would run the last segment
        // into `driver`.
        String refreshTokenUrl = ((PreferencesDataSource) single.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null)).getAppUrl() + "driver/auth/token";
        String refreshVersionName = ApplicationUtilsKt.getVersionName();
        // `RefreshTokenInterceptor` is appended last, so it runs after every interceptor above.
        // `build` then fixes the chain and the timeouts from `createOkHttpClientBuilder` into this
        // client.
        OkHttpClient client = chuckerBuilder.addInterceptor(new RefreshTokenInterceptor(preferencesDataSource, gson, chuckerInterceptor, refreshTokenUrl, refreshVersionName)).build();
        GsonConverterFactory converterFactory = (GsonConverterFactory) single.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
        // The base URL is read once, when the service is created. A later change to the stored app
        // URL does not reach this service instance. Retrofit rejects a base URL whose path does
        // not end in `/`.
        String baseUrl = ((PreferencesDataSource) single.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null)).getAppUrl();
        // `create` returns a Retrofit proxy for the interface. Each of its calls goes through the
        // client built above and is parsed with the resolved converter.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(converterFactory).build().create(PublicApiFunctions.class);
    }

    /**
     * Each call returns a new builder whose connect, read and write timeouts are 30 s each, that
     * is `30 * 1000 = 30000` ms after the `toMillis` conversion.
     */
    private static final OkHttpClient.Builder createOkHttpClientBuilder(Scope single, ParametersHolder it) {
        TimeUnit unit = TimeUnit.SECONDS;
        long connectTimeout = unit.toMillis(30L);
        long readWriteTimeout = unit.toMillis(30L);
        // `newBuilder` on a fresh client starts from OkHttp's defaults. Only the three timeouts
        // below are changed.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        return builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).readTimeout(readWriteTimeout, TimeUnit.MILLISECONDS).writeTimeout(readWriteTimeout, TimeUnit.MILLISECONDS);
    }

    private static final OrderRepository createOrderRepository(Scope single, ParametersHolder it) {
        // `OrderDataSource` is resolved by class. Its absence makes this lookup throw.
        return new OrderRepositoryImpl((OrderDataSource) single.get(Reflection.getOrCreateKotlinClass(OrderDataSource.class), null, null));
    }

    private static final UserRepository createUserRepository(Scope single, ParametersHolder it) {
        // Needs five sources: profile, auth, preferences, bank info and Firebase. Any one failing
        // lookup stops construction.
        return new UserRepositoryImpl((ProfileDataSource) single.get(Reflection.getOrCreateKotlinClass(ProfileDataSource.class), null, null), (AuthDataSource) single.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null), (PreferencesDataSource) single.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null), (BankInfoDataSource) single.get(Reflection.getOrCreateKotlinClass(BankInfoDataSource.class), null, null), (FirebaseDataSource) single.get(Reflection.getOrCreateKotlinClass(FirebaseDataSource.class), null, null));
    }

    private static final LocationRepositoryImpl createLocationRepository(Scope single, ParametersHolder it) {
        // Combines the location source, the Firebase-backed tracking source and
        // `PreferencesDataSource`. Resolving the tracking source reaches `FirebaseDatabase`.
        return new LocationRepositoryImpl((LocationDataSource) single.get(Reflection.getOrCreateKotlinClass(LocationDataSource.class), null, null), (TrackingDataSource) single.get(Reflection.getOrCreateKotlinClass(TrackingDataSource.class), null, null), (PreferencesDataSource) single.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null));
    }

    private static final CountriesRepositoryImpl createCountriesRepository(Scope single, ParametersHolder it) {
        // Wraps the countries source, which itself sits on `PublicApiFunctions`.
        return new CountriesRepositoryImpl((CountriesDataSource) single.get(Reflection.getOrCreateKotlinClass(CountriesDataSource.class), null, null));
    }

    private static final DocumentRepositoryImpl createDocumentRepository(Scope single, ParametersHolder it) {
        // `DocumentDataSource` is resolved from the scope by class.
        return new DocumentRepositoryImpl((DocumentDataSource) single.get(Reflection.getOrCreateKotlinClass(DocumentDataSource.class), null, null));
    }

    private static final GeneralRepositoryImpl createGeneralRepository(Scope single, ParametersHolder it) {
        // Takes the general data source from `createGeneralDataSource`, one layer above the
        // Retrofit service.
        return new GeneralRepositoryImpl((GeneralDataSource) single.get(Reflection.getOrCreateKotlinClass(GeneralDataSource.class), null, null));
    }

    private static final VehicleRepositoryImpl createVehicleRepository(Scope single, ParametersHolder it) {
        // Takes both vehicle sources. Both wrap the same kind of `PublicApiFunctions` lookup.
        return new VehicleRepositoryImpl((VehicleDataSource) single.get(Reflection.getOrCreateKotlinClass(VehicleDataSource.class), null, null), (VehicleTypeDataSource) single.get(Reflection.getOrCreateKotlinClass(VehicleTypeDataSource.class), null, null));
    }

    private static final LanguageSelectionRepository createLanguageSelectionRepository(Scope single, ParametersHolder it) {
        // The return type is the domain interface, so lookups of `LanguageSelectionRepository` by
        // class match this definition.
        return new LanguageSelectionRepositoryImpl((LanguageSelectionDataSource) single.get(Reflection.getOrCreateKotlinClass(LanguageSelectionDataSource.class), null, null));
    }

    private static final UpdateDeviceTokenUseCase createUpdateDeviceTokenUseCase(Scope single, ParametersHolder it) {
        // Takes the `UserRepository` and `PreferencesDataSource`. Resolving the repository can
        // pull in its five sources.
        return new UpdateDeviceTokenUseCase((UserRepository) single.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (PreferencesDataSource) single.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null));
    }

    private static final GetDisputeOrderIssuesUseCase createGetDisputeOrderIssuesUseCase(Scope single, ParametersHolder it) {
        // The two dispute use cases each take an `OrderRepository` resolved by class, so both
        // depend on `OrderDataSource` underneath.
        return new GetDisputeOrderIssuesUseCase((OrderRepository) single.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null));
    }

    private static final SubmitOrderDisputeIssueUseCase createSubmitOrderDisputeIssueUseCase(Scope single, ParametersHolder it) {
        // Same dependency as `GetDisputeOrderIssuesUseCase`. Resolving either one needs the order
        // repository definition.
        return new SubmitOrderDisputeIssueUseCase((OrderRepository) single.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null));
    }

    private static final LanguageSelectionUseCase createLanguageSelectionUseCase(Scope single, ParametersHolder it) {
        // Built for every index outside 0 through 28. It depends on the language selection
        // repository, which depends on the data source and then on `PublicApiFunctions`.
        return new LanguageSelectionUseCase((LanguageSelectionRepository) single.get(Reflection.getOrCreateKotlinClass(LanguageSelectionRepository.class), null, null));
    }
}
