/*
 * Supplies Koin with object factories: each instance wraps one body number, and Koin calls invoke
 * with the scope to resolve from. The body picks the constructor, and every constructor argument
 * is pulled from that scope through get. The repositories, use cases, EventBus,
 * CoroutineContextProvider and PublicApiFunctions these classes need must all be defined in that
 * scope before any of them is resolved.
 */
package app.definitions;

import com.dallevik.core.util.CoroutineContextProvider;

import get.dukan.driver.app.data.api.PublicApiFunctions;
import get.dukan.driver.app.data.api.documents.DocumentDataSourceImpl;
import get.dukan.driver.app.data.api.location.LocationDataSourceImpl;
import get.dukan.driver.app.data.api.orders.OrderDataSourceImpl;
import get.dukan.driver.app.data.api.profile.ProfileDataSourceImpl;
import get.dukan.driver.app.domain.repository.document.DocumentRepository;
import get.dukan.driver.app.domain.repository.location.LocationRepository;
import get.dukan.driver.app.domain.repository.order.OrderRepository;
import get.dukan.driver.app.domain.repository.user.UserRepository;
import get.dukan.driver.app.domain.usecase.UpdateDeviceTokenUseCase;
import get.dukan.driver.app.domain.usecase.auth.firebase.GetActiveFirebaseSessionTokenUseCase;
import get.dukan.driver.app.domain.usecase.auth.firebase.GetRemoteFirebaseAuthTokenUseCase;
import get.dukan.driver.app.presentation.util.EventBus;
import get.dukan.driver.app.presentation.view.documents.DocumentUploadViewModel;
import get.dukan.driver.app.presentation.view.documents.document_viewer.DocumentViewerViewModel;
import get.dukan.driver.app.presentation.view.main.HomeViewModel;
import get.dukan.driver.app.presentation.view.main.MainViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambda that builds one type per body number, fixed at construction: 4 and 5 the
 * document view models, 10 and 11 the home and main view models, 26 to 29 the document, location,
 * order and profile data sources. Every call returns a new instance.
 */
public final class KoinDefinitionFactory implements Function2 {
    /**
     * Read on every invoke and never changed, so one instance always builds the same type.
     */
    public final int body;

    public KoinDefinitionFactory(int body) {
        this.body = body;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Koin passes the scope first; a first argument that is not a Scope throws
        // ClassCastException here.
        Scope scope = (Scope) obj;
        switch (this.body) {
            case 4:
                return new DocumentUploadViewModel(get(scope, DocumentRepository.class), get(scope, UserRepository.class), get(scope, CoroutineContextProvider.class));
            case 5:
                return new DocumentViewerViewModel(get(scope, UserRepository.class), get(scope, CoroutineContextProvider.class));
            case 10:
                // The eight arguments are resolved one by one in constructor order; if any type
                // has no definition, Koin throws on that get and no HomeViewModel is made.
                return new HomeViewModel(get(scope, UserRepository.class), get(scope, OrderRepository.class), get(scope, LocationRepository.class), get(scope, EventBus.class), get(scope, UpdateDeviceTokenUseCase.class), get(scope, GetRemoteFirebaseAuthTokenUseCase.class), get(scope, GetActiveFirebaseSessionTokenUseCase.class), get(scope, CoroutineContextProvider.class));
            case 11:
                return new MainViewModel(get(scope, UserRepository.class), get(scope, CoroutineContextProvider.class));
            case 26:
                // Bodies 26 to 29 each need only PublicApiFunctions from the scope.
                return new DocumentDataSourceImpl(get(scope, PublicApiFunctions.class));
            case 27:
                return new LocationDataSourceImpl(get(scope, PublicApiFunctions.class));
            case 28:
                return new OrderDataSourceImpl(get(scope, PublicApiFunctions.class));
            case 29:
                return new ProfileDataSourceImpl(get(scope, PublicApiFunctions.class));
            default:
                // A body outside the listed cases fails only when Koin first resolves it; body 6,
                // for example, throws with the message "No definition body 6".
                throw new IllegalArgumentException("No definition body " + this.body);
        }
    }

    /**
     * Converts the Java class to its Kotlin KClass and asks for the unqualified definition of that
     * type with no parameters, which is what the two nulls mean.
     */
    private static <T> T get(Scope scope, Class<T> type) {
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
