package app.di.modules;


import app.di.factories.DependencyFactory;

import get.dukan.driver.app.presentation.view.auth.AuthModuleKt;
import get.dukan.driver.app.presentation.view.auth.login.LoginViewModel;
import get.dukan.driver.app.presentation.view.auth.otp.OtpViewModel;
import get.dukan.driver.app.presentation.view.auth.phone_number.PhoneNumberViewModel;
import get.dukan.driver.app.presentation.view.auth.register.AccountRegistrationViewModel;
import get.dukan.driver.app.presentation.view.order.OrderModuleKt;
import get.dukan.driver.app.presentation.view.order.dashboard.OrderDashBoardViewModel;
import get.dukan.driver.app.presentation.view.order.details.OrderDetailsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Module declaration lambda. It registers factory definitions into the Module it receives and
 * returns Unit.
 */
public final class DefinitionModuleInstaller implements Function1 {
    // 0 registers the auth view models, anything else the order view models
    public final int id;

    public DefinitionModuleInstaller(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Koin Module, or the cast throws before anything is registered.
        Module module = (Module) obj;
        switch (this.id) {
            case 0:
                // read so the module's declaring class is initialized
                Module authModule = AuthModuleKt.authModule;
                // The ids passed to DependencyFactory must pair with the class keys below: 4 with
                // LoginViewModel, 5 with OtpViewModel, 6 with PhoneNumberViewModel and 7 with
                // AccountRegistrationViewModel. A mismatched id registers a builder of another
                // type under this key.
                DependencyFactory lambda = new DependencyFactory(4);
                // With the Factory kind, each request builds a new instance instead of sharing
                // one. All four definitions in this branch use it.
                Kind kind = Kind.Factory;
                // With no secondary types, each view model can be looked up only by its own class.
                List secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition<LoginViewModel> beanDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, lambda, kind, secondaryTypes);
                module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition));
                DependencyFactory lambda2 = new DependencyFactory(5);
                List secondaryTypes2 = CollectionsKt.emptyList();
                BeanDefinition<OtpViewModel> beanDefinition2 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OtpViewModel.class), null, lambda2, kind, secondaryTypes2);
                module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition2));
                DependencyFactory lambda3 = new DependencyFactory(6);
                List secondaryTypes3 = CollectionsKt.emptyList();
                BeanDefinition<PhoneNumberViewModel> beanDefinition3 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhoneNumberViewModel.class), null, lambda3, kind, secondaryTypes3);
                module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition3));
                DependencyFactory lambda4 = new DependencyFactory(7);
                List secondaryTypes4 = CollectionsKt.emptyList();
                module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountRegistrationViewModel.class), null, lambda4, kind, secondaryTypes4)));
                return Unit.INSTANCE;
            default:
                // read so the module's declaring class is initialized
                Module orderModule = OrderModuleKt.orderModule;
                // Id 8 builds OrderDetailsViewModel. Id 9 reaches DependencyFactory's default
                // branch, which builds OrderDashBoardViewModel.
                DependencyFactory lambda5 = new DependencyFactory(8);
                Kind kind2 = Kind.Factory;
                List secondaryTypes5 = CollectionsKt.emptyList();
                BeanDefinition<OrderDetailsViewModel> beanDefinition4 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OrderDetailsViewModel.class), null, lambda5, kind2, secondaryTypes5);
                module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition4));
                DependencyFactory lambda6 = new DependencyFactory(9);
                List secondaryTypes6 = CollectionsKt.emptyList();
                module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OrderDashBoardViewModel.class), null, lambda6, kind2, secondaryTypes6)));
                return Unit.INSTANCE;
        }
    }
}
