/*
 * Holds one shared ActivityResultLauncher for picking images, and copies picked content into the
 * app cache as a File. The launcher has to be assigned on the getInstance object before
 * pickImageFromGallery runs, or launch throws because the lateinit property is uninitialized.
 */
package get.dukan.driver.app.presentation.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import java.io.File

class ImagePickerUtil {

    lateinit var launcher : ActivityResultLauncher<Intent>

    fun launch(intent: Intent) = launcher.launch(intent)

    companion object{
        private var instance:ImagePickerUtil? = null

        fun getInstance() : ImagePickerUtil{
            if(instance == null)instance  =
                ImagePickerUtil()
            return instance as ImagePickerUtil
        }

        // Copies the picked image into the cache, since a content Uri has no file path of its own.
        fun getRealPathFromURI(context: Context, uri: Uri?): File? {
            val input = uri?.let { context.contentResolver.openInputStream(it) } ?: return null
            // The file name always ends in .png whatever format was picked, because the bytes are
            // copied unchanged.
            val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.png")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            return file
        }

        fun pickImageFromGallery(context: Context, title: String?) =
            getInstance().launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
    }

}
