// Stand-in for the image picker library (not served): builds the Intent of the system's own
// picker (ACTION_GET_CONTENT for images) and hands it to the caller, who launches it. Cropping,
// compression and the size limit are recorded as extras; the system picker returns the image as
// picked.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker private constructor() {

    class Builder(private val fragment: Fragment) {
        private var crop = false
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0

        fun crop(): Builder = apply { crop = true }

        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        fun createIntent(onResult: (Intent) -> Unit) {
            fragment.requireContext()
            onResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra("extra.crop", crop)
                    .putExtra("extra.max_size_kb", maxSizeKb)
                    .putExtra("extra.max_width", maxWidth)
                    .putExtra("extra.max_height", maxHeight)
            )
        }
    }

    companion object {
        fun with(fragment: Fragment): Builder = Builder(fragment)
    }
}
