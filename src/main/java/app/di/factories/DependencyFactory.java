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
import get.dukan.driver.app.presentation.di.UseCaseModuleKt;
import get.dukan.driver.app.presentation.util.EventBus;
import get.dukan.driver.app.presentation.view.auth.AuthModuleKt;
import get.dukan.driver.app.presentation.view.auth.login.LoginViewModel;
import get.dukan.driver.app.presentation.view.auth.otp.OtpViewModel;
import get.dukan.driver.app.presentation.view.auth.phone_number.PhoneNumberViewModel;
import get.dukan.driver.app.presentation.view.auth.register.AccountRegistrationViewModel;
import get.dukan.driver.app.presentation.view.order.OrderModuleKt;
import get.dukan.driver.app.presentation.view.order.dashboard.OrderDashBoardViewModel;
import get.dukan.driver.app.presentation.view.order.details.OrderDetailsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambda that builds one type per id, fixed at construction. Ids 0 to 3 build use
 * cases, 4 to 7 auth view models, 8 the order details view model, and every other id the order
 * dashboard view model. Every call returns a new instance.
 */
public final class DependencyFactory implements Function2 {
    // selects which definition this factory builds
    public final int id;

    /**
     * The id is not range checked. An unknown id falls to the default branch and builds an
     * OrderDashBoardViewModel instead of failing.
     */
    public DependencyFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // each case reads its module field so the declaring class is initialized
        switch (this.id) {
            case 0:
                final Scope scope = (Scope) obj;
                final ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Module module = UseCaseModuleKt.useCaseModule;
                // Each argument is requested by its Kotlin class and cast to that class. So
                // UserRepository and UpdateDeviceTokenUseCase must be available in the scope, or
                // construction fails.
                return new LoginUseCase((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (UpdateDeviceTokenUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateDeviceTokenUseCase.class), null, null));
            case 1:
                final Scope scope2 = (Scope) obj;
                final ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Module module2 = UseCaseModuleKt.useCaseModule;
                return new RegisterUseCase((UserRepository) scope2.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (UpdateDeviceTokenUseCase) scope2.get(Reflection.getOrCreateKotlinClass(UpdateDeviceTokenUseCase.class), null, null));
            case 2:
                final Scope scope3 = (Scope) obj;
                final ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Module module3 = UseCaseModuleKt.useCaseModule;
                // This use case takes no dependencies, so the scope is not used.
                return new GetActiveFirebaseSessionTokenUseCase();
            case 3:
                final Scope scope4 = (Scope) obj;
                final ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Module module4 = UseCaseModuleKt.useCaseModule;
                return new GetRemoteFirebaseAuthTokenUseCase((UserRepository) scope4.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
            case 4:
                final Scope scope5 = (Scope) obj;
                final ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Module module5 = AuthModuleKt.authModule;
                // LoginUseCase is the type case 0 builds, so that definition must be available
                // wherever this view model is requested.
                return new LoginViewModel((LoginUseCase) scope5.get(Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, null), (UserRepository) scope5.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (CoroutineContextProvider) scope5.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
            case 5:
                final Scope scope6 = (Scope) obj;
                final ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Module module6 = AuthModuleKt.authModule;
                return new OtpViewModel((UserRepository) scope6.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (CoroutineContextProvider) scope6.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
            case 6:
                final Scope scope7 = (Scope) obj;
                final ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Module module7 = AuthModuleKt.authModule;
                return new PhoneNumberViewModel((UserRepository) scope7.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (CoroutineContextProvider) scope7.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
            case 7:
                final Scope scope8 = (Scope) obj;
                final ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Module module8 = AuthModuleKt.authModule;
                // RegisterUseCase is the type case 1 builds.
                return new AccountRegistrationViewModel((RegisterUseCase) scope8.get(Reflection.getOrCreateKotlinClass(RegisterUseCase.class), null, null), (UserRepository) scope8.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (CoroutineContextProvider) scope8.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
            case 8:
                final Scope scope9 = (Scope) obj;
                final ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Module module9 = OrderModuleKt.orderModule;
                return new OrderDetailsViewModel((UserRepository) scope9.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (OrderRepository) scope9.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null), (LocationRepository) scope9.get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null), (EventBus) scope9.get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null), (CoroutineContextProvider) scope9.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
            // The default branch covers id 9 and every id not matched above.
            default:
                final Scope scope10 = (Scope) obj;
                final ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Module module10 = OrderModuleKt.orderModule;
                return new OrderDashBoardViewModel((UserRepository) scope10.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (OrderRepository) scope10.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null), (CoroutineContextProvider) scope10.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
        }
    }
}
