/*
 * Holds no navigation actions: the private constructor and empty companion leave nothing to call.
 */
package get.dukan.driver.app.presentation.view.web

class WebViewFragmentDirections private constructor() {

    companion object
}
