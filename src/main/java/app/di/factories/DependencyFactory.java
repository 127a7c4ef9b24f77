/*
 * Builds the app's use cases and view models on request from Koin. Each instance holds a fixed id,
 * and invoke, called with the resolving Scope, switches on that id to construct one object. Every
 * constructor dependency is pulled from that same scope with no qualifier and no parameters. Ids 0
 * to 3 build use cases; the module installer registers ids 4 to 9 as view-model definitions.
 */
package app.di.factories;

import com.dallevik.core.util.CoroutineContextProvider;

import get.dukan.driver.app.domain.repository.location.LocationRepository;
import get.dukan.driver.app.domain.repository.order.OrderRepository;
import get.dukan.driver.app.domain.repository.user.UserRepository;
import get.dukan.driver.app.domain.usecase.UpdateDeviceTokenUseCase;
import get.dukan.driver.app.domain.usecase.auth.firebase.GetActiveFirebaseSessionTokenUseCase;
import get.dukan.driver.app.domain.usecase.auth.firebase.GetRemoteFirebaseAuthTokenUseCase;
import get.dukan.driver.app.domain.usecase.user.LoginUseCase;
import get.dukan.driver.app.domain.usecase.user.RegisterUseCase;
import get.dukan.driver.app.presentation.util.EventBus;
import get.dukan.driver.app.presentation.view.auth.login.LoginViewModel;
import get.dukan.driver.app.presentation.view.auth.otp.OtpViewModel;
import get.dukan.driver.app.presentation.view.auth.phone_number.PhoneNumberViewModel;
import get.dukan.driver.app.presentation.view.auth.register.AccountRegistrationViewModel;
import get.dukan.driver.app.presentation.view.order.dashboard.OrderDashBoardViewModel;
import get.dukan.driver.app.presentation.view.order.details.OrderDetailsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class DependencyFactory implements Function2 {
    // selects which definition this factory builds
    public final int id;

    /**
     * The id is fixed for the instance's life, so one factory object always builds the same type;
     * a separate instance is needed for each definition.
     */
    public DependencyFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used; the second, which Koin passes as the definition
        // parameters, is ignored, so values supplied at injection time never reach these
        // constructors.
        Scope scope = (Scope) obj;
        switch (this.id) {
            case 0:
                // Dependencies are looked up when the object is built, not when the factory is
                // made, so every type asked for must be resolvable from the scope by then. Java
                // evaluates the arguments left to right, so here UserRepository is resolved before
                // UpdateDeviceTokenUseCase.
                return new LoginUseCase((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (UpdateDeviceTokenUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateDeviceTokenUseCase.class), null, null));
            case 1:
                return new RegisterUseCase((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (UpdateDeviceTokenUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateDeviceTokenUseCase.class), null, null));
            case 2:
                // The only case with no dependencies, so it never touches the scope.
                return new GetActiveFirebaseSessionTokenUseCase();
            case 3:
                return new GetRemoteFirebaseAuthTokenUseCase((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
            case 4:
                return new LoginViewModel((LoginUseCase) scope.get(Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, null), (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (CoroutineContextProvider) scope.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
            case 5:
                return new OtpViewModel((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (CoroutineContextProvider) scope.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
            case 6:
                return new PhoneNumberViewModel((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (CoroutineContextProvider) scope.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
            case 7:
                return new AccountRegistrationViewModel((RegisterUseCase) scope.get(Reflection.getOrCreateKotlinClass(RegisterUseCase.class), null, null), (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (CoroutineContextProvider) scope.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
            case 8:
                // The details view model is the only one here that also takes LocationRepository
                // and EventBus.
                return new OrderDetailsViewModel((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null), (LocationRepository) scope.get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null), (EventBus) scope.get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null), (CoroutineContextProvider) scope.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
            // Every id not matched above, including the 9 the installer passes and any negative or
            // larger value, builds the dashboard view model, so an unexpected id yields a
            // dashboard rather than an error.
            default:
                return new OrderDashBoardViewModel((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null), (CoroutineContextProvider) scope.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
        }
    }
}
