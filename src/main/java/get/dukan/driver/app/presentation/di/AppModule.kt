package get.dukan.driver.app.presentation.di

import org.koin.core.module.Module
import org.koin.dsl.module

val appModule:Module = module {
    // Groups all feature modules so the application registers them with one modules(appModule)
    // call.
    includes(repositoryModule, useCaseModule, dataSourcesModule,instanceModule, networkModule)

}
