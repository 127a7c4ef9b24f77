/*
 * Holds no directions: it has only a private constructor and an empty companion object.
 */
package get.dukan.driver.app.presentation.view.lookup_fragment

class LookupFragmentDirections private constructor() {
    companion object
}
