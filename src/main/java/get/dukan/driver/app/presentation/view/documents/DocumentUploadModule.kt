package get.dukan.driver.app.presentation.view.documents

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val module = module {
    // Koin resolves the constructor parameters by type from its other definitions.
    viewModelOf(::DocumentUploadViewModel)
}
