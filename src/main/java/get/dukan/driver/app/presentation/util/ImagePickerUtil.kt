package get.dukan.driver.app.presentation.util

import androidx.activity.result.ActivityResultLauncher

class ImagePickerUtil {

    /**
     * Must be assigned before it is read, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var launcher : ActivityResultLauncher<Any>

    companion object{
        private var instance:ImagePickerUtil? = null

        fun getInstance() : ImagePickerUtil{
            if(instance == null)instance  =
                ImagePickerUtil()
            return instance as ImagePickerUtil
        }
    }

}
