/*
 * An empty holder whose companion object can carry navigation direction helpers.
 */
package get.dukan.driver.app.presentation.view.bank_details

class BankDetailsFragmentDirections {
    companion object
}
