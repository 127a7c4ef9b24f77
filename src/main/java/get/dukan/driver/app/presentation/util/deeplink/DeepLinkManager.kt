/*
 * Wraps NavController.navigate so deep-link targets open with shared options: single-top launch,
 * an animation choice, and an optionally cleared back stack.
 */
package get.dukan.driver.app.presentation.util.deeplink

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import get.cari.driver.app.R

fun navigate(
    navController: NavController,
    destinationId: Int,
    args: Bundle? = null,
    popUpToStart: Boolean = false
) {
    navController.navigate(
        resId = destinationId,
        args = args,
        navOptions = NavOptions.Builder().apply {
            // Reuses the destination when it is already on top of the back stack instead of
            // pushing a second copy.
            setLaunchSingleTop(true)
            when (AnimationType.NONE) {
                AnimationType.HORIZONTAL -> {
                    setEnterAnim(R.anim.slide_in_right)
                    setExitAnim(R.anim.slide_out_left)

                    setPopEnterAnim(R.anim.slide_in_left)
                    setPopExitAnim(R.anim.slide_out_right)
                }

                AnimationType.VERTICAL -> {
                    setEnterAnim(R.anim.slide_in_bottom)

                    setPopExitAnim(R.anim.slide_out_bottom)
                }

                AnimationType.NONE -> Unit
            }

            // Pops everything up to and including the graph's start destination without saving its
            // state, so the new destination ends up at the bottom of the stack.
            if (popUpToStart) {
                setPopUpTo(
                    destinationId = navController.graph.startDestinationId,
                    inclusive = true,
                    saveState = false
                )
            }
        }.build()
    )
}
