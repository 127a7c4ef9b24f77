/*
 * Declares an empty directions class whose only member is a bare companion object.
 */
package get.dukan.driver.app.presentation.view.auth.login

class LoginFragmentDirections {
    companion object
}
