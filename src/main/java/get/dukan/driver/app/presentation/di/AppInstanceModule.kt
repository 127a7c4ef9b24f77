/*
 * Registers one shared CoroutineContextProvider instance for injection across the Koin graph.
 */
package get.dukan.driver.app.presentation.di

import com.dallevik.core.util.CoroutineContextProvider
import org.koin.dsl.module

internal val instanceModule = module {
    single<CoroutineContextProvider> {
        CoroutineContextProvider()
    }
}
