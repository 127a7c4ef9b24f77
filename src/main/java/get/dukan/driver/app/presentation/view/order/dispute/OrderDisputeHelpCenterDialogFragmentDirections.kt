/*
 * Declares no navigation actions, and the private constructor prevents creating instances.
 */
package get.dukan.driver.app.presentation.view.order.dispute

class OrderDisputeHelpCenterDialogFragmentDirections private constructor() {
    companion object {
    }
}
