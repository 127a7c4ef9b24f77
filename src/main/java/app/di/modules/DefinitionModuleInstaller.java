/*
 * Registers view-model definitions into a Koin module: invoke receives the Module, and the id
 * picks which group to add. Each definition pairs a DependencyFactory with a fixed id, so the
 * numbers used here must match the cases in that factory's switch. Id 0 adds the four auth view
 * models; any other id adds the order details and dashboard ones.
 */
package app.di.modules;


import app.di.factories.DependencyFactory;

import get.dukan.driver.app.presentation.view.auth.login.LoginViewModel;
import get.dukan.driver.app.presentation.view.auth.otp.OtpViewModel;
import get.dukan.driver.app.presentation.view.auth.phone_number.PhoneNumberViewModel;
import get.dukan.driver.app.presentation.view.auth.register.AccountRegistrationViewModel;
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

public final class DefinitionModuleInstaller implements Function1 {
    // 0 registers the auth view models, anything else the order view models
    public final int id;

    public DefinitionModuleInstaller(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every definition below uses the root scope qualifier, a null qualifier of its own and no
        // secondary types, so it is found only by its exact class.
        Module module = (Module) obj;
        switch (this.id) {
            case 0:
                DependencyFactory loginFactory = new DependencyFactory(4);
                // Factory kind makes Koin call the DependencyFactory on every request, so each
                // injection gets a fresh view model rather than a shared one.
                Kind kind = Kind.Factory;
                // One empty list is reused as the secondary types for all four auth definitions.
                List secondaryTypes = CollectionsKt.emptyList();
                BeanDefinition<LoginViewModel> loginDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, loginFactory, kind, secondaryTypes);
                // indexPrimaryType files the wrapper under its class key, so a later lookup of
                // LoginViewModel in this module finds this definition.
                module.indexPrimaryType(new FactoryInstanceFactory<>(loginDefinition));
                DependencyFactory otpFactory = new DependencyFactory(5);
                BeanDefinition<OtpViewModel> otpDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OtpViewModel.class), null, otpFactory, kind, secondaryTypes);
                module.indexPrimaryType(new FactoryInstanceFactory<>(otpDefinition));
                DependencyFactory phoneNumberFactory = new DependencyFactory(6);
                BeanDefinition<PhoneNumberViewModel> phoneNumberDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhoneNumberViewModel.class), null, phoneNumberFactory, kind, secondaryTypes);
                module.indexPrimaryType(new FactoryInstanceFactory<>(phoneNumberDefinition));
                DependencyFactory registrationFactory = new DependencyFactory(7);
                module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountRegistrationViewModel.class), null, registrationFactory, kind, secondaryTypes)));
                // Unit is returned because a Kotlin Function1 must produce a value.
                return Unit.INSTANCE;
            default:
                DependencyFactory detailsFactory = new DependencyFactory(8);
                BeanDefinition<OrderDetailsViewModel> detailsDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OrderDetailsViewModel.class), null, detailsFactory, Kind.Factory, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory<>(detailsDefinition));
                // Id 9 has no case of its own in DependencyFactory and reaches the dashboard
                // constructor through that switch's default branch.
                DependencyFactory dashBoardFactory = new DependencyFactory(9);
                module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OrderDashBoardViewModel.class), null, dashBoardFactory, Kind.Factory, CollectionsKt.emptyList())));
                return Unit.INSTANCE;
        }
    }
}
