/*
 * Extension helpers for View visibility and for loading images into an ImageView through Coil's
 * shared image loader.
 */
package com.dallevik.core.util

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.imageLoader
import coil.request.ImageRequest

//extension function for hidden view
fun View.hideView(){
    // GONE also removes the view's space from the layout, unlike INVISIBLE.
    visibility = View.GONE
}
fun ImageView.loadImage(url:String?,@DrawableRes placeholder: Int?, @DrawableRes error: Int?) {
    // A non-null URL is loaded with the placeholder and error drawables only when they are given;
    // a null URL loads the placeholder resource itself as the image.
    url?.run {
        context.imageLoader.enqueue(ImageRequest.Builder(context).data(this).target(this@loadImage).apply {
            crossfade(100)
            crossfade(200)
            placeholder?.let {
                placeholder(it)
            }
            error?.let {
                error(it)
            }
        }.build())
    } ?: run {
        context.imageLoader.enqueue(ImageRequest.Builder(context).data(placeholder).target(this@loadImage).build())
    }
}

fun ImageView.loadImage(url: String?) = loadImage(url, null, null)

fun ImageView.loadImageResource(@DrawableRes url: Int) {
    val drawableResId = url
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(drawableResId).target(this).apply {
        crossfade(100)
        crossfade(200)
    }.build())
}
