package get.dukan.driver.app.presentation.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.fragment.app.Fragment
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.base.IBaseViewModel

class ProgressLoadingHelper{

    private var dialog: Dialog? = null

    /*
    * This will be to show the small round loading wheel on the screen
    * This class is a singleton class
    *  */

    companion object{

        private var instance:ProgressLoadingHelper? = null

        fun getInstance() : ProgressLoadingHelper{
            if(instance == null)instance  = ProgressLoadingHelper()
            return instance as ProgressLoadingHelper
        }
    }

    fun hide(){

        // The reference is cleared only when the dialog was still showing.
        if(dialog !=null && dialog!!.isShowing){

            dialog!!.dismiss()
            dialog = null

        }

    }

    /**
     * Each call dismisses the dialog shown before and creates a new one, so hide dismisses the one
     * left showing.
     */
    fun show(context: Context){

        hide()
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_loading)
        dialog?.setCanceledOnTouchOutside(false)
        // Users cannot dismiss it, so only hide() removes it.
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()

    }

    /**
     * The fragment is the lifecycle owner here. True shows the dialog, and false or null hides it.
     */
    fun observeLoading(context: Context, model: IBaseViewModel, fragment: Fragment, ){

        model.loadingState().observe(fragment) {
            if(it == true)this.show(context) else this.hide()
        }

    }

}
