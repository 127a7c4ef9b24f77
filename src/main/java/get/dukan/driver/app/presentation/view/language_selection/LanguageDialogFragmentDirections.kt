/*
 * Declares an empty directions class with a memberless companion object.
 */
package get.dukan.driver.app.presentation.view.language_selection

class LanguageDialogFragmentDirections {
    companion object
}
