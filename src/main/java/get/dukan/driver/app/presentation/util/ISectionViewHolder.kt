/*
 * Declares how one item is bound, either on its own or together with its position.
 */
package get.dukan.driver.app.presentation.util

interface ISectionViewHolder<T> {

    fun  bindItem(item : T)

    fun  bindItemAt(pos: Int, item : T)

}
