/*
 * An empty navigation-directions holder with a bare companion object.
 */
package get.dukan.driver.app.presentation.view.contact_support

class ContactSupportDialogFragmentDirections {

    companion object
}
