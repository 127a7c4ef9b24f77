/*
 * Bundles many unrelated one-argument functions behind one Function1, and the index fixed at
 * construction chooses which body invoke runs. Some bodies take a single step along a chain: a
 * context to its base context, a destination to its parent or start node, a view to its parent
 * View. Each returns null where the step cannot be taken. Others narrow or pass through a value: a
 * Kotlin class name, a coroutine element, a pair's first value, a serializer wrapped around a
 * list's first entry, or a new view model. The module bodies take a Koin Module, register
 * root-scope bean definitions and return Unit: singletons for data sources, network pieces and
 * repositories, and factories for view models, an HTTP client builder and use cases.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModel;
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
import get.dukan.driver.app.presentation.util.EventBus;
import get.dukan.driver.app.presentation.view.documents.DocumentUploadViewModel;
import get.dukan.driver.app.presentation.view.documents.document_viewer.DocumentViewerViewModel;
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

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.KSerializer;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;

import retrofit2.converter.gson.GsonConverterFactory;

// Shared Function1 implementation; the case index selects which lambda body runs.
public final class ModuleDispatchFunction implements Function1 {

    /**
     * Selects the branch in invoke and never changes after construction, so one instance always
     * runs the same body; an index without its own case, such as 15, 24 or 40, reaches the default
     * branch.
     */
    public final int caseIndex;

    /**
     * No check is made on the index: no value is rejected, because every number outside the listed
     * cases is handled by the default branch.
     */
    public ModuleDispatchFunction(int index) {
        caseIndex = index;
    }

    /**
     * Each branch casts the argument to the type it needs, so an argument of the wrong type throws
     * ClassCastException; a null argument makes every instanceof test false, so those branches
     * return null instead of failing.
     */
    @Override
    public final Object invoke(Object o) {
        int index = caseIndex;

        // The chain-step branches return an object or null, while the module branches return
        // Unit.INSTANCE after they have only changed the module they were given.
        switch (index) {
            case 0:

                // Delegates to Koin's KClass extension, which returns the fully qualified class
                // name as text.
                return KClassExtKt.getFullName((KClass) o);

            // One step down a wrapper chain: a ContextWrapper yields its base context and any
            // other Context yields null. Applied over and over, the walk ends at the first context
            // that is not a wrapper. Example: an Activity, which extends ContextWrapper, yields
            // its base context.
            case 1: {
                Context context = (Context) o;

                return (context instanceof ContextWrapper) ? ((ContextWrapper) context).getBaseContext() : null;
            }
            // Same behaviour as case 1, written out again, so a change meant for both has to be
            // made in each branch (and in case 4).
            case 2: {
                Context context = (Context) o;

                return (context instanceof ContextWrapper) ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 3: {
                // The creation extras are cast but never read, so the new view model does not
                // depend on them.
                CreationExtras extras = (CreationExtras) o;

                // A fresh instance is made on each call; the ViewModelProvider that asks for it
                // decides whether to keep it.
                return new NavControllerViewModel();
            }
            case 4: {
                Context context = (Context) o;
                // Gives the same result as cases 1 and 2 in two steps: a safe cast to
                // ContextWrapper, then a null check before reading the base context.
                ContextWrapper wrapper = (context instanceof ContextWrapper) ? (ContextWrapper) context : null;

                return (wrapper != null) ? wrapper.getBaseContext() : null;
            }
            case 5: {
                Context context = (Context) o;

                // The result is the same object as the argument, not a lookup: an Activity comes
                // back unchanged and any other context gives null. Combined with the base-context
                // step, this finds the first Activity in a wrapper chain.
                return (context instanceof Activity) ? (Activity) context : null;
            }
            case 6:
                // Moves one level up the navigation graph; the root graph has no parent, so this
                // returns null there and ends an upward walk.
                return ((NavDestination) o).getParent();

            case 7: {
                NavDestination navDestination = (NavDestination) o;

                // Descends one level into a graph by looking up the node whose id is the graph's
                // start destination id. A plain destination has nothing to descend into and gives
                // null. Example: graph A starts at nested graph B, so applying this to A gives B,
                // and applying it again gives B's own start node.
                return (navDestination instanceof NavGraph) ? ((NavGraph) navDestination).findNode(((NavGraph) navDestination).getStartDestinationId()) : null;
            }
            case 8: {
                View view = (View) o;
                // A view's parent is a ViewParent, which need not be a View.
                ViewParent parent = view.getParent();

                // Only a parent that is itself a View is returned. The top of a window's hierarchy
                // has a parent that is not a View, and a detached view has none, so both give null
                // and stop the upward walk.
                return (parent instanceof View) ? (View) parent : null;
            }
            case 9: {
                View view = (View) o;
                // Reads whatever was stored on this view under the navigation-controller tag id;
                // views that never received it return null here.
                Object tag = view.getTag(get.cari.driver.app.R.id.nav_controller_view_tag);

                // Two storage forms are accepted. A WeakReference is unwrapped, which can give
                // null once its NavController has been garbage collected. A NavController stored
                // directly is returned as it is. Any other tag type gives null.
                return (tag instanceof WeakReference) ? (NavController) ((WeakReference) tag).get() : ((tag instanceof NavController) ? (NavController) tag : null);
            }
            case 10: {
                CreationExtras extras = (CreationExtras) o;

                // The extras are ignored here too; a new view model is built on every call, and
                // the calling provider owns its caching.
                return new FragmentNavigator.ClearEntryStateViewModel();
            }
            case 11:

                // The pair's first value is cast to String: a non-String value throws
                // ClassCastException, while a null first value passes through as null. The second
                // value is never read.
                return (String) ((Pair) o).getFirst();

            case 12: {
                List serializers = (List) o;
                // Only the first serializer in the list is used, as the element serializer; any
                // later entries are ignored. CollectionsKt.first throws NoSuchElementException
                // when the list is empty.
                SparseArraySerializer sparseArraySerializer = new SparseArraySerializer((KSerializer) CollectionsKt.first(serializers));

                return sparseArraySerializer;
            }
            case 13: {
                // Registers two view-model definitions on the given module; it builds nothing
                // until Koin resolves one of them.
                Module module = (Module) o;
                // The Function2 passed to each BeanDefinition is what Koin calls to build an
                // instance; the integer given to the factory class is its only constructor
                // argument.
                Function2 uploadViewModelFactory = new KoinDefinitionFactory(4);
                // Kind.Factory must agree with the FactoryInstanceFactory used below: each request
                // runs the definition again, so instances are never shared between callers.
                Kind kind = Kind.Factory;
                List secondaryTypes = CollectionsKt.emptyList();
                // The definition is keyed by its primary class in the root scope with a null
                // qualifier, so it is resolved by type alone. The empty secondary-type list means
                // it cannot be found by asking for a supertype or interface.
                BeanDefinition uploadDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DocumentUploadViewModel.class), null, uploadViewModelFactory, kind, secondaryTypes);
                // indexPrimaryType stores the instance factory in the module under a key made from
                // type, qualifier and scope; it becomes resolvable only once the module is loaded
                // into Koin.
                module.indexPrimaryType(new FactoryInstanceFactory(uploadDefinition));
                Function2 viewerViewModelFactory = new KoinDefinitionFactory(5);
                // Kind and the secondary-type list are set again before each definition, even
                // though their values repeat for every definition in this branch.
                kind = Kind.Factory;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition viewerDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DocumentViewerViewModel.class), null, viewerViewModelFactory, kind, secondaryTypes);
                module.indexPrimaryType(new FactoryInstanceFactory(viewerDefinition));

                // Returns Unit, the result a module-configuring function is expected to give back,
                // since all its work is done by changing the module.
                return Unit.INSTANCE;
            }

            case 14: {
                // Registers HomeViewModel and MainViewModel the same way case 13 registers the
                // document view models, as factories with KoinDefinitionFactory indices 10 and 11.
                Module module = (Module) o;
                Function2 homeViewModelFactory = new KoinDefinitionFactory(10);
                Kind kind = Kind.Factory;
                List secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition homeDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeViewModelFactory, kind, secondaryTypes);
                // Kind.Factory paired with FactoryInstanceFactory keeps each screen's view model a
                // new object on every resolution.
                module.indexPrimaryType(new FactoryInstanceFactory(homeDefinition));
                Function2 mainViewModelFactory = new KoinDefinitionFactory(11);
                kind = Kind.Factory;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition mainDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainViewModelFactory, kind, secondaryTypes);
                // Because the qualifier is null, only one unnamed MainViewModel definition per
                // type is expected in the root scope.
                module.indexPrimaryType(new FactoryInstanceFactory(mainDefinition));

                // Unit is returned once both definitions are indexed.
                return Unit.INSTANCE;
            }

            case 21: {
                CoroutineContext.Element element = (CoroutineContext.Element) o;

                // Safe cast of a coroutine context element: a CoroutineDispatcher is returned and
                // any other element, such as a Job, gives null.
                return (element instanceof CoroutineDispatcher) ? (CoroutineDispatcher) element : null;
            }
            case 22: {
                CoroutineContext.Element element = (CoroutineContext.Element) o;

                // A narrower test than case 21: only dispatchers backed by an executor pass, so a
                // CoroutineDispatcher that is not an ExecutorCoroutineDispatcher gives null.
                return (element instanceof ExecutorCoroutineDispatcher) ? (ExecutorCoroutineDispatcher) element : null;
            }

            case 23:

                // Identity: the argument comes back unchanged, including null, with no cast.
                return o;

            case 26: {
                // Registers fifteen data-layer types as singletons. Each is created by its
                // definition on the first request, and that same instance is returned to every
                // later request.
                Module module = (Module) o;
                // DefinitionFactory indices here do not follow registration order: preferences use
                // 2 and countries 8, while tracking later uses 0. Read each index with its own
                // factory class, not by its position in this list.
                Function2 preferencesFactory = new DefinitionFactory(2);
                // Kind.Singleton must agree with SingleInstanceFactory; pairing it with the other
                // instance factory would change whether instances are shared.
                Kind kind = Kind.Singleton;
                List secondaryTypes = CollectionsKt.emptyList();
                // Registered in the root scope, so any Koin scope in the app can resolve this data
                // source by its exact class.
                BeanDefinition preferencesDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, preferencesFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(preferencesDefinition));
                Function2 countriesFactory = new DefinitionFactory(8);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition countriesDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountriesDataSource.class), null, countriesFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(countriesDefinition));
                Function2 authFactory = new DefinitionFactory(9);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition authDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, authFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(authDefinition));
                Function2 firebaseFactory = new DefinitionFactory(10);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition firebaseDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FirebaseDataSource.class), null, firebaseFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(firebaseDefinition));
                // This data source and the next three use KoinDefinitionFactory 26 to 29. The same
                // numbers go to DefinitionFactory in the default branch, but those are objects of
                // a different class, so the pairs are unrelated.
                Function2 documentFactory = new KoinDefinitionFactory(26);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition documentDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DocumentDataSource.class), null, documentFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(documentDefinition));
                Function2 locationFactory = new KoinDefinitionFactory(27);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition locationDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationDataSource.class), null, locationFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(locationDefinition));
                Function2 orderFactory = new KoinDefinitionFactory(28);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition orderDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OrderDataSource.class), null, orderFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(orderDefinition));
                Function2 profileFactory = new KoinDefinitionFactory(29);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition profileDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfileDataSource.class), null, profileFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(profileDefinition));
                // DefinitionFactory numbering picks up at 0 here after index 10 was used above;
                // the order of these calls sets only the order of registration.
                Function2 trackingFactory = new DefinitionFactory(0);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition trackingDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TrackingDataSource.class), null, trackingFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(trackingDefinition));
                Function2 vehicleTypeFactory = new DefinitionFactory(1);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition vehicleTypeDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleTypeDataSource.class), null, vehicleTypeFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(vehicleTypeDefinition));
                Function2 vehicleFactory = new DefinitionFactory(3);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition vehicleDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleDataSource.class), null, vehicleFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(vehicleDefinition));
                Function2 generalFactory = new DefinitionFactory(4);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition generalDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GeneralDataSource.class), null, generalFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(generalDefinition));
                Function2 languageSelectionFactory = new DefinitionFactory(5);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition languageSelectionDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageSelectionDataSource.class), null, languageSelectionFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(languageSelectionDefinition));
                Function2 bankInfoFactory = new DefinitionFactory(6);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition bankInfoDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BankInfoDataSource.class), null, bankInfoFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(bankInfoDefinition));
                // EventBus is a singleton too, so every component that resolves it shares one
                // instance and sees the same bus.
                Function2 eventBusFactory = new DefinitionFactory(7);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition eventBusDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventBus.class), null, eventBusFactory, kind, secondaryTypes);
                // Fifteen definitions are indexed by the time this call returns; none has been
                // instantiated yet.
                module.indexPrimaryType(new SingleInstanceFactory(eventBusDefinition));

                return Unit.INSTANCE;
            }
            case 27: {
                // Registers the HTTP stack pieces: six singletons (logging, two interceptors,
                // Gson, its Retrofit converter and the public API functions) followed by one
                // factory.
                Module module = (Module) o;
                // DefinitionFactory indices 11 to 17 run in order here, one per type.
                Function2 loggingFactory = new DefinitionFactory(11);
                Kind kind = Kind.Singleton;
                List secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition loggingDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, loggingFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(loggingDefinition));
                Function2 authInterceptorFactory = new DefinitionFactory(12);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition authInterceptorDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, authInterceptorFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(authInterceptorDefinition));
                Function2 publicInterceptorFactory = new DefinitionFactory(13);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition publicInterceptorDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PublicInterceptor.class), null, publicInterceptorFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(publicInterceptorDefinition));
                // Gson and GsonConverterFactory are singletons, so every resolution within one
                // Koin instance returns the same two objects.
                Function2 gsonFactory = new DefinitionFactory(14);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition gsonDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Gson.class), null, gsonFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(gsonDefinition));
                Function2 converterFactory = new DefinitionFactory(15);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition converterDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, converterFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(converterDefinition));
                Function2 publicApiFactory = new DefinitionFactory(16);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                // PublicApiFunctions is cached after its first creation, like the interceptors it
                // is registered next to.
                BeanDefinition publicApiDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, publicApiFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(publicApiDefinition));
                Function2 clientBuilderFactory = new DefinitionFactory(17);
                // OkHttpClient.Builder is mutable, and Kind.Factory makes Koin run its definition
                // on each lookup instead of handing out one cached builder. As a singleton, every
                // caller would share and change the same builder.
                kind = Kind.Factory;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition clientBuilderDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, clientBuilderFactory, kind, secondaryTypes);
                // The builder's definition is indexed with FactoryInstanceFactory to match its
                // Factory kind.
                module.indexPrimaryType(new FactoryInstanceFactory(clientBuilderDefinition));

                // All seven network definitions are in the module once this returns.
                return Unit.INSTANCE;
            }
            case 28: {
                // Registers eight repository types as singletons, with DefinitionFactory indices
                // 18 to 25 following registration order.
                Module module = (Module) o;
                Function2 orderRepositoryFactory = new DefinitionFactory(18);
                Kind kind = Kind.Singleton;
                List secondaryTypes = CollectionsKt.emptyList();
                // Repositories are keyed by their repository classes with no secondary types, so
                // resolution must ask for exactly these types.
                BeanDefinition orderRepositoryDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OrderRepository.class), null, orderRepositoryFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(orderRepositoryDefinition));
                Function2 userRepositoryFactory = new DefinitionFactory(19);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition userRepositoryDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserRepository.class), null, userRepositoryFactory, kind, secondaryTypes);
                // UserRepository is shared like the others: the first resolution creates it and
                // later ones reuse it.
                module.indexPrimaryType(new SingleInstanceFactory(userRepositoryDefinition));
                Function2 locationRepositoryFactory = new DefinitionFactory(20);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition locationRepositoryDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationRepository.class), null, locationRepositoryFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(locationRepositoryDefinition));
                Function2 countriesRepositoryFactory = new DefinitionFactory(21);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition countriesRepositoryDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountriesRepository.class), null, countriesRepositoryFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(countriesRepositoryDefinition));
                Function2 documentRepositoryFactory = new DefinitionFactory(22);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition documentRepositoryDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DocumentRepository.class), null, documentRepositoryFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(documentRepositoryDefinition));
                Function2 generalRepositoryFactory = new DefinitionFactory(23);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition generalRepositoryDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GeneralRepository.class), null, generalRepositoryFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(generalRepositoryDefinition));
                Function2 vehicleRepositoryFactory = new DefinitionFactory(24);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition vehicleRepositoryDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleRepository.class), null, vehicleRepositoryFactory, kind, secondaryTypes);
                module.indexPrimaryType(new SingleInstanceFactory(vehicleRepositoryDefinition));
                Function2 languageSelectionRepositoryFactory = new DefinitionFactory(25);
                kind = Kind.Singleton;
                secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition languageSelectionRepositoryDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageSelectionRepository.class), null, languageSelectionRepositoryFactory, kind, secondaryTypes);
                // The last repository completes the set of eight, indexed in the same way as the
                // first.
                module.indexPrimaryType(new SingleInstanceFactory(languageSelectionRepositoryDefinition));

                // Returns Unit once the module holds all repository definitions.
                return Unit.INSTANCE;
            }
            default: {
                // Reached by every index without its own case, including negatives and values
                // above 28; the argument must still be a Module or the cast throws.
                Module module = (Module) o;
                // Eight use cases are registered as factories, so each resolution builds a fresh
                // use case. DefinitionFactory indices continue from 26 to 29 here.
                Function2 updateDeviceTokenFactory = new DefinitionFactory(26);
                Kind kind = Kind.Factory;
                List objectList = CollectionsKt.emptyList();
                // Same key shape as the other branches: root scope, no qualifier and no secondary
                // types, so UpdateDeviceTokenUseCase is found only by this exact class.
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateDeviceTokenUseCase.class), null, updateDeviceTokenFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory = new FactoryInstanceFactory(beanDefinition);
                // Indexing puts the definition in the module under its primary-type key; nothing
                // is instantiated until it is resolved.
                module.indexPrimaryType(factoryInstanceFactory);

                Function2 disputeIssuesFactory = new DefinitionFactory(27);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetDisputeOrderIssuesUseCase.class), null, disputeIssuesFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_2 = new FactoryInstanceFactory(beanDefinition_2);
                // GetDisputeOrderIssuesUseCase is registered like the others, as a non-shared
                // factory.
                module.indexPrimaryType(factoryInstanceFactory_2);

                Function2 submitDisputeFactory = new DefinitionFactory(28);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubmitOrderDisputeIssueUseCase.class), null, submitDisputeFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_3 = new FactoryInstanceFactory(beanDefinition_3);
                // SubmitOrderDisputeIssueUseCase follows with index 28 of the same factory class.
                module.indexPrimaryType(factoryInstanceFactory_3);

                Function2 languageSelectionFactory = new DefinitionFactory(29);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_4 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageSelectionUseCase.class), null, languageSelectionFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_4 = new FactoryInstanceFactory(beanDefinition_4);
                // LanguageSelectionUseCase is a factory, while its repository in case 28 is a
                // singleton, so many use-case objects can share one repository.
                module.indexPrimaryType(factoryInstanceFactory_4);

                // The last four use cases switch to DependencyFactory, whose indices start again
                // at 0 and run to 3.
                Function2 loginFactory = new DependencyFactory(0);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_5 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, loginFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_5 = new FactoryInstanceFactory(beanDefinition_5);
                module.indexPrimaryType(factoryInstanceFactory_5);

                Function2 registerFactory = new DependencyFactory(1);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_6 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RegisterUseCase.class), null, registerFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_6 = new FactoryInstanceFactory(beanDefinition_6);
                // RegisterUseCase uses index 1 of DependencyFactory, just after the login use
                // case.
                module.indexPrimaryType(factoryInstanceFactory_6);

                Function2 sessionTokenFactory = new DependencyFactory(2);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_7 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetActiveFirebaseSessionTokenUseCase.class), null, sessionTokenFactory, kind, objectList);
                FactoryInstanceFactory factoryInstanceFactory_7 = new FactoryInstanceFactory(beanDefinition_7);
                // GetActiveFirebaseSessionTokenUseCase is indexed as a non-shared factory like the
                // rest of this branch.
                module.indexPrimaryType(factoryInstanceFactory_7);

                Function2 remoteAuthTokenFactory = new DependencyFactory(3);
                kind = Kind.Factory;
                objectList = CollectionsKt.emptyList();
                BeanDefinition beanDefinition_8 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetRemoteFirebaseAuthTokenUseCase.class), null, remoteAuthTokenFactory, kind, objectList);
                // Same registration as above, with the instance factory built inline instead of
                // held in a local variable.
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition_8));

                // Returns Unit after all eight use-case definitions are indexed.
                return Unit.INSTANCE;
            }
        }
    }
}
