/*
 * Single-method contract for reacting to a pull-to-refresh gesture.
 */
package get.dukan.driver.app.presentation.view.main

interface OnPullToRefreshListener {
  fun onRefresh()
}
