package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.c;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactory;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavControllerViewModelKt;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.savedstate.serialization.serializers.SparseArraySerializer;

import app.definitions.KoinDefinitionFactory;
import app.di.factories.DefinitionFactory;
import app.di.factories.DependencyFactory;

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource;
import com.dallevik.core.data.rest.interceptors.AuthInterceptor;
import com.dallevik.core.data.rest.interceptors.PublicInterceptor;
import com.google.gson.Gson;

import get.dukan.driver.app.data.api.PublicApiFunctions;
import get.dukan.driver.app.data.api.auth.AuthDataSource;
import get.dukan.driver.app.data.api.bank_info.BankInfoDataSource;
import get.dukan.driver.app.data.api.countries.CountriesDataSource;
import get.dukan.driver.app.data.api.documents.DocumentDataSource;
import get.dukan.driver.app.data.api.firebase.FirebaseDataSource;
import get.dukan.driver.app.data.api.general.GeneralDataSource;
import get.dukan.driver.app.data.api.languageSelection.LanguageSelectionDataSource;
import get.dukan.driver.app.data.api.location.LocationDataSource;
import get.dukan.driver.app.data.api.orders.OrderDataSource;
import get.dukan.driver.app.data.api.profile.ProfileDataSource;
import get.dukan.driver.app.data.api.tracking.TrackingDataSource;
import get.dukan.driver.app.data.api.vehicle_details.VehicleDataSource;
import get.dukan.driver.app.data.api.vehicle_type.VehicleTypeDataSource;
import get.dukan.driver.app.domain.repository.countries.CountriesRepository;
import get.dukan.driver.app.domain.repository.document.DocumentRepository;
import get.dukan.driver.app.domain.repository.general.GeneralRepository;
import get.dukan.driver.app.domain.repository.languageSelection.LanguageSelectionRepository;
import get.dukan.driver.app.domain.repository.location.LocationRepository;
import get.dukan.driver.app.domain.repository.order.OrderRepository;
import get.dukan.driver.app.domain.repository.user.UserRepository;
import get.dukan.driver.app.domain.repository.vehicle.VehicleRepository;
import get.dukan.driver.app.domain.usecase.LanguageSelectionUseCase;
import get.dukan.driver.app.domain.usecase.UpdateDeviceTokenUseCase;
import get.dukan.driver.app.domain.usecase.auth.firebase.GetActiveFirebaseSessionTokenUseCase;
import get.dukan.driver.app.domain.usecase.auth.firebase.GetRemoteFirebaseAuthTokenUseCase;
import get.dukan.driver.app.domain.usecase.help_center.orderDispute.GetDisputeOrderIssuesUseCase;
import get.dukan.driver.app.domain.usecase.help_center.orderDispute.SubmitOrderDisputeIssueUseCase;
import get.dukan.driver.app.domain.usecase.user.LoginUseCase;
import get.dukan.driver.app.domain.usecase.user.RegisterUseCase;
import get.dukan.driver.app.presentation.di.DataSourcesModuleKt;
import get.dukan.driver.app.presentation.di.NetworkModuleKt;
import get.dukan.driver.app.presentation.di.RepositoryModuleKt;
import get.dukan.driver.app.presentation.di.UseCaseModuleKt;
import get.dukan.driver.app.presentation.util.EventBus;
import get.dukan.driver.app.presentation.view.documents.DocumentUploadModuleKt;
import get.dukan.driver.app.presentation.view.documents.DocumentUploadViewModel;
import get.dukan.driver.app.presentation.view.documents.document_viewer.DocumentViewerViewModel;
import get.dukan.driver.app.presentation.view.main.HomeModuleKt;
import get.dukan.driver.app.presentation.view.main.HomeViewModel;
import get.dukan.driver.app.presentation.view.main.MainViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.time.InstantKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PlatformKt;
import kotlinx.serialization.internal.SerializerCache;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.ext.KClassExtKt;

import retrofit2.converter.gson.GsonConverterFactory;

// Shared Function1 implementation; the case index selects which lambda body runs.
public final class ModuleDispatchFunction implements Function1 {

    /**
     * Selects which body invoke runs, and it is fixed once constructed. Indexes 0 to 28 have their
     * own cases. Any other value, negative ones included, falls to the default branch, which
     * expects a Koin Module and registers the use-case definitions.
     */
    public final int caseIndex;

    public ModuleDispatchFunction(int index) {
        caseIndex = index;
    }

    @Override
    public final Object invoke(Object o) {
        int index = caseIndex;

        // The runtime type of the argument depends on the case: a KClass, a Context, a
        // NavDestination, a View, a Pair, a List, a Character, a coroutine context element or a
        // Module. Passing the wrong type throws ClassCastException at the cast.
        switch (index) {
            case 0:

                return KClassExtKt.a((KClass) o);

            case 1: {
                // Unwraps exactly one level. Null means the context is not a ContextWrapper, so it
                // has no base to step down to.
                Context context = (Context) o;

                return (context instanceof ContextWrapper) ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 2: {
                Context context = (Context) o;

                return (context instanceof ContextWrapper) ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 3: {
                CreationExtras extras = (CreationExtras) o;
                InitializerViewModelFactory viewModelFactory = NavControllerViewModelKt.a;

                // The creation extras are not read, and every call returns a new instance.
                return new NavControllerViewModel();
            }
            case 4: {
                Context context = (Context) o;
                // Returns the same result as cases 1 and 2. A non-wrapper yields null instead of a
                // cast failure.
                ContextWrapper wrapper = (context instanceof ContextWrapper) ? (ContextWrapper) context : null;

                return (wrapper != null) ? wrapper.getBaseContext() : null;
            }
            case 5: {
                Context context = (Context) o;

                // Tests only the given context and does not look through wrappers. A wrapped
                // Activity yields null here unless its wrapper is unwrapped first.
                return (context instanceof Activity) ? (Activity) context : null;
            }
            case 6:
                return ((NavDestination) o).c_2;

            case 7: {
                NavDestination navDestination = (NavDestination) o;

                // Plain destinations give null, so only a NavGraph produces a child destination.
                return (navDestination instanceof NavGraph) ? ((NavGraph) navDestination).k(((NavGraph) navDestination).h.c) : null;
            }
            case 8: {
                View view = (View) o;
                // The top view's parent is the view root, which is a ViewParent but not a View, so
                // the top of the hierarchy yields null. A null argument throws
                // NullPointerException on getParent.
                ViewParent parent = view.getParent();

                return (parent instanceof View) ? (View) parent : null;
            }
            case 9: {
                View view = (View) o;
                // The tag may hold the NavController directly or inside a WeakReference. Anything
                // else, including no tag, yields null.
                Object tag = view.getTag(get.cari.driver.app.R.id.nav_controller_view_tag);

                // WeakReference.get() returns null once the controller has been collected, so a
                // null result can also mean "was set but is gone". A referent of another type
                // throws ClassCastException here.
                return (tag instanceof WeakReference) ? (NavController) ((WeakReference) tag).get() : ((tag instanceof NavController) ? (NavController) tag : null);
            }
            case 10: {
                CreationExtras extras = (CreationExtras) o;

                // The creation extras are not read, and every call returns a new, separate
                // instance.
                return new FragmentNavigator.ClearEntryStateViewModel();
            }
            case 11:

                // The first element must be a String or null. Any other type throws
                // ClassCastException, and the second element is ignored.
                return (String) ((Pair) o).getFirst();

            case 12: {
                List serializers = (List) o;
                // CollectionsKt.first throws NoSuchElementException on an empty list. Only the
                // first serializer is used, and any further entries are ignored.
                SparseArraySerializer sparseArraySerializer = new SparseArraySerializer((KSerializer) CollectionsKt.first(serializers));

                return sparseArraySerializer;
            }
            case 13: {
                Module module = (Module) o;
                Module documentUploadModule = DocumentUploadModuleKt.module;
                // The KoinDefinitionFactory number picks the constructor body. Body 4 builds the
                // upload view model and 5 the viewer view model; swapping the two would hand each
                // type the other's instance.
                Function2 uploadViewModelFactory = new KoinDefinitionFactory(4);
                Kind kind = Kind.Factory;
                // An empty secondary-type list means the bean resolves only by the class given,
                // not by any supertype or interface it implements.
                List secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition uploadDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(DocumentUploadViewModel.class), uploadViewModelFactory, kind, secondaryTypes);
                module.a(new FactoryInstanceFactory(uploadDefinition));
                Function2 viewerViewModelFactory = new KoinDefinitionFactory(5);
                kind = Kind.Factory;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition viewerDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(DocumentViewerViewModel.class), viewerViewModelFactory, kind, secondaryTypes);
                c.y(viewerDefinition, module);

                return Unit.INSTANCE;
            }

            case 14: {
                Module module = (Module) o;
                Module homeModule = HomeModuleKt.module;
                // Bodies 10 and 11 build the home and main view models. Both are Factory
                // definitions, so each request gets a new view model.
                Function2 homeViewModelFactory = new KoinDefinitionFactory(10);
                Kind kind = Kind.Factory;
                List secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition homeDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(HomeViewModel.class), homeViewModelFactory, kind, secondaryTypes);
                module.a(new FactoryInstanceFactory(homeDefinition));
                Function2 mainViewModelFactory = new KoinDefinitionFactory(11);
                kind = Kind.Factory;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition mainDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(MainViewModel.class), mainViewModelFactory, kind, secondaryTypes);
                c.y(mainDefinition, module);

                return Unit.INSTANCE;
            }

            case 15:

                // Cases 15 to 20 each require a boxed Character. Any other type fails the cast
                // before the call.
                return InstantKt.b((Character) o);

            case 16:

                return InstantKt.e((Character) o);

            case 17:

                return InstantKt.c((Character) o);

            case 18:

                return InstantKt.a((Character) o);

            case 19:

                return InstantKt.f((Character) o);

            case 20:

                return InstantKt.d((Character) o);

            case 21: {
                CoroutineContext.Element element = (CoroutineContext.Element) o;

                // Filters by type. Any element that is not a dispatcher yields null rather than an
                // error.
                return (element instanceof CoroutineDispatcher) ? (CoroutineDispatcher) element : null;
            }
            case 22: {
                CoroutineContext.Element element = (CoroutineContext.Element) o;

                // ExecutorCoroutineDispatcher extends CoroutineDispatcher, so an element accepted
                // here is also accepted by case 21, but not the reverse.
                return (element instanceof ExecutorCoroutineDispatcher) ? (ExecutorCoroutineDispatcher) element : null;
            }

            case 23:

                // Identity: the argument is returned unchanged, null included.
                return o;

            case 24: {
                // The argument must be a KClass, and a null argument reaches SerializersKt.b
                // unchecked.
                Object kClass = (Object) ((KClass) o);
                SerializerCache serializerCache = SerializersCacheKt.a;
                KSerializer found = SerializersKt.b((KClass) kClass);
                KSerializer serializer = found;
                // The PolymorphicSerializer fallback applies only when the direct lookup found
                // nothing and PlatformKt.c accepts the class. Otherwise the result is null rather
                // than an exception.
                if (found == null) {
                    serializer = PlatformKt.c((KClass) kClass) ? new PolymorphicSerializer((KClass) kClass) : null;
                }

                return serializer;
            }

            case 25: {
                KClass kClass = (KClass) o;
                SerializerCache serializerCache = SerializersCacheKt.a;
                KSerializer found = SerializersKt.b(kClass);
                KSerializer serializer = found;
                if (found == null) {
                    serializer = PlatformKt.c(kClass) ? new PolymorphicSerializer(kClass) : null;
                }

                // Same lookup and fallback as case 24. The difference is that a found serializer
                // is passed through BuiltinSerializersKt.a, while null stays null.
                return (serializer != null) ? BuiltinSerializersKt.a(serializer) : null;
            }

            case 26: {
                Module module = (Module) o;
                Module dataSourcesModule = DataSourcesModuleKt.module;
                Function2 preferencesFactory = new DefinitionFactory(2);
                // Singleton means Koin creates the instance once per container and returns it on
                // every later request. Factory definitions elsewhere create a new instance per
                // request.
                Kind kind = Kind.Singleton;
                List secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition preferencesDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), preferencesFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(preferencesDefinition));
                Function2 countriesFactory = new DefinitionFactory(8);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition countriesDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(CountriesDataSource.class), countriesFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(countriesDefinition));
                Function2 authFactory = new DefinitionFactory(9);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition authDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(AuthDataSource.class), authFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(authDefinition));
                Function2 firebaseFactory = new DefinitionFactory(10);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition firebaseDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(FirebaseDataSource.class), firebaseFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(firebaseDefinition));
                // Data sources from here to profile are built by KoinDefinitionFactory bodies 26
                // to 29, while the rest use DefinitionFactory. Changing either the class or the
                // number changes which constructor runs for the type.
                Function2 documentFactory = new KoinDefinitionFactory(26);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition documentDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(DocumentDataSource.class), documentFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(documentDefinition));
                Function2 locationFactory = new KoinDefinitionFactory(27);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition locationDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(LocationDataSource.class), locationFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(locationDefinition));
                Function2 orderFactory = new KoinDefinitionFactory(28);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition orderDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(OrderDataSource.class), orderFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(orderDefinition));
                Function2 profileFactory = new KoinDefinitionFactory(29);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition profileDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(ProfileDataSource.class), profileFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(profileDefinition));
                // Factory numbers do not follow registration order. Tracking uses 0 and vehicle
                // type uses 1, even though both come after 8 to 10. Each number is tied to the
                // class it sits beside, not to its position.
                Function2 trackingFactory = new DefinitionFactory(0);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition trackingDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(TrackingDataSource.class), trackingFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(trackingDefinition));
                Function2 vehicleTypeFactory = new DefinitionFactory(1);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition vehicleTypeDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(VehicleTypeDataSource.class), vehicleTypeFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(vehicleTypeDefinition));
                Function2 vehicleFactory = new DefinitionFactory(3);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition vehicleDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(VehicleDataSource.class), vehicleFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(vehicleDefinition));
                Function2 generalFactory = new DefinitionFactory(4);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition generalDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(GeneralDataSource.class), generalFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(generalDefinition));
                Function2 languageSelectionFactory = new DefinitionFactory(5);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition languageSelectionDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(LanguageSelectionDataSource.class), languageSelectionFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(languageSelectionDefinition));
                Function2 bankInfoFactory = new DefinitionFactory(6);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition bankInfoDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(BankInfoDataSource.class), bankInfoFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(bankInfoDefinition));
                Function2 eventBusFactory = new DefinitionFactory(7);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition eventBusDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(EventBus.class), eventBusFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(eventBusDefinition));

                return Unit.INSTANCE;
            }
            case 27: {
                Module module = (Module) o;
                Module networkModule = NetworkModuleKt.module;
                Function2 loggingFactory = new DefinitionFactory(11);
                Kind kind = Kind.Singleton;
                List secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition loggingDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), loggingFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(loggingDefinition));
                Function2 authInterceptorFactory = new DefinitionFactory(12);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition authInterceptorDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), authInterceptorFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(authInterceptorDefinition));
                Function2 publicInterceptorFactory = new DefinitionFactory(13);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition publicInterceptorDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(PublicInterceptor.class), publicInterceptorFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(publicInterceptorDefinition));
                Function2 gsonFactory = new DefinitionFactory(14);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition gsonDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(Gson.class), gsonFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(gsonDefinition));
                Function2 converterFactory = new DefinitionFactory(15);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition converterDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), converterFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(converterDefinition));
                Function2 publicApiFactory = new DefinitionFactory(16);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition publicApiDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), publicApiFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(publicApiDefinition));
                Function2 clientBuilderFactory = new DefinitionFactory(17);
                // A Factory, unlike every other network definition, so each resolution gets a
                // fresh OkHttpClient.Builder. Settings added to one builder never leak into a
                // client built from another.
                kind = Kind.Factory;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition clientBuilderDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), clientBuilderFactory, kind, secondaryTypes);
                c.y(clientBuilderDefinition, module);

                return Unit.INSTANCE;
            }
            case 28: {
                Module module = (Module) o;
                Module repositoryModule = RepositoryModuleKt.module;
                Function2 orderRepositoryFactory = new DefinitionFactory(18);
                Kind kind = Kind.Singleton;
                List secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition orderRepositoryDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(OrderRepository.class), orderRepositoryFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(orderRepositoryDefinition));
                Function2 userRepositoryFactory = new DefinitionFactory(19);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition userRepositoryDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(UserRepository.class), userRepositoryFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(userRepositoryDefinition));
                Function2 locationRepositoryFactory = new DefinitionFactory(20);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition locationRepositoryDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(LocationRepository.class), locationRepositoryFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(locationRepositoryDefinition));
                Function2 countriesRepositoryFactory = new DefinitionFactory(21);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition countriesRepositoryDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(CountriesRepository.class), countriesRepositoryFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(countriesRepositoryDefinition));
                Function2 documentRepositoryFactory = new DefinitionFactory(22);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition documentRepositoryDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(DocumentRepository.class), documentRepositoryFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(documentRepositoryDefinition));
                Function2 generalRepositoryFactory = new DefinitionFactory(23);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition generalRepositoryDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(GeneralRepository.class), generalRepositoryFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(generalRepositoryDefinition));
                Function2 vehicleRepositoryFactory = new DefinitionFactory(24);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition vehicleRepositoryDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(VehicleRepository.class), vehicleRepositoryFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(vehicleRepositoryDefinition));
                Function2 languageSelectionRepositoryFactory = new DefinitionFactory(25);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition languageSelectionRepositoryDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(LanguageSelectionRepository.class), languageSelectionRepositoryFactory, kind, secondaryTypes);
                module.a(new SingleInstanceFactory(languageSelectionRepositoryDefinition));

                return Unit.INSTANCE;
            }
            // Every index without its own case lands here, so a mistyped index silently registers
            // use cases instead of failing. The argument must be a Module or the cast throws
            // ClassCastException.
            default: {
                Module module = (Module) o;
                Module useCaseModule = UseCaseModuleKt.module;
                // This DefinitionFactory(26) is not the same as the KoinDefinitionFactory(26) in
                // case 26. The number only selects a body within its own class, so the same value
                // in two classes builds unrelated objects.
                Function2 updateDeviceTokenFactory = new DefinitionFactory(26);
                // Use cases are Factory definitions, so every injection site receives its own
                // instance, built from whatever singletons it depends on.
                Kind kind = Kind.Factory;
                List objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(UpdateDeviceTokenUseCase.class), updateDeviceTokenFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory = new FactoryInstanceFactory(beanDefinition);
                module.a(factoryInstanceFactory);

                Function2 disputeIssuesFactory = new DefinitionFactory(27);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_2 = new BeanDefinition(Reflection.getOrCreateKotlinClass(GetDisputeOrderIssuesUseCase.class), disputeIssuesFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_2 = new FactoryInstanceFactory(beanDefinition_2);
                module.a(factoryInstanceFactory_2);

                Function2 submitDisputeFactory = new DefinitionFactory(28);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_3 = new BeanDefinition(Reflection.getOrCreateKotlinClass(SubmitOrderDisputeIssueUseCase.class), submitDisputeFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_3 = new FactoryInstanceFactory(beanDefinition_3);
                module.a(factoryInstanceFactory_3);

                Function2 languageSelectionFactory = new DefinitionFactory(29);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_4 = new BeanDefinition(Reflection.getOrCreateKotlinClass(LanguageSelectionUseCase.class), languageSelectionFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_4 = new FactoryInstanceFactory(beanDefinition_4);
                module.a(factoryInstanceFactory_4);

                // DependencyFactory keeps its own numbering from 0. Login, register and the two
                // token use cases are built by its bodies 0 to 3, not by DefinitionFactory.
                Function2 loginFactory = new DependencyFactory(0);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_5 = new BeanDefinition(Reflection.getOrCreateKotlinClass(LoginUseCase.class), loginFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_5 = new FactoryInstanceFactory(beanDefinition_5);
                module.a(factoryInstanceFactory_5);

                Function2 registerFactory = new DependencyFactory(1);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_6 = new BeanDefinition(Reflection.getOrCreateKotlinClass(RegisterUseCase.class), registerFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_6 = new FactoryInstanceFactory(beanDefinition_6);
                module.a(factoryInstanceFactory_6);

                Function2 sessionTokenFactory = new DependencyFactory(2);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_7 = new BeanDefinition(Reflection.getOrCreateKotlinClass(GetActiveFirebaseSessionTokenUseCase.class), sessionTokenFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_7 = new FactoryInstanceFactory(beanDefinition_7);
                module.a(factoryInstanceFactory_7);

                Function2 remoteAuthTokenFactory = new DependencyFactory(3);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_8 = new BeanDefinition(Reflection.getOrCreateKotlinClass(GetRemoteFirebaseAuthTokenUseCase.class), remoteAuthTokenFactory, kind, objectList);
                c.y(beanDefinition_8, module);

                return Unit.INSTANCE;
            }
        }
    }
}
