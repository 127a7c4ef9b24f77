/*
 * Defines no navigation actions from the overlay permission screen.
 */
package get.dukan.driver.app.presentation.view.main

class OverlayPermissionRequestFragmentDirections private constructor() {
  public companion object
}
