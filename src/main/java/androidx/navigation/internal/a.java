/*
 * Builds a ViewModel factory, picked by the kind number. Kind 0 registers b(0) as the initializer
 * for SavedStateViewModel, and any other kind returns a plain SavedStateViewModelFactory.
 */
package androidx.navigation.internal;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class a implements Function0 {
    public final int a;

    public a(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke call builds a new factory, and nothing is cached between calls.
        int i = this.a;
        if (i != 0) {
            SavedStateViewModelFactory savedStateViewModelFactory = new SavedStateViewModelFactory();
            return savedStateViewModelFactory;
        }
        InitializerViewModelFactoryBuilder initializerViewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
        b initializer = new b(0);
        // b(0) creates the SavedStateViewModel from a SavedStateHandle made out of the
        // CreationExtras it is given.
        initializerViewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(NavBackStackEntryImpl.SavedStateViewModel.class), initializer);
        return initializerViewModelFactoryBuilder.build();
    }
}
