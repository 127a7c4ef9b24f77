/*
 * Base fragment that runs initViews, setupListeners and loadData in that order once its view
 * exists, and can tie a BaseViewModel's progress to the shared loader. Between attach and detach
 * it listens on "APP_NOT_SUPPORTED_CHANNEL" and shows a non-cancelable update dialog with the
 * posted message. That dialog is kept in a companion field shared by every instance and is cleared
 * when a view is destroyed. The shared DialogBuilder dialog is dismissed on stop only when it is
 * cancelable, and always on destroy.
 */
package get.dukan.driver.app.presentation.view.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.StoreRedirectListener
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.util.ProgressLoadingHelper

abstract class BaseFragment : Fragment() {

    abstract fun initViews()
    abstract fun setupListeners()
    abstract fun loadData()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        loadData()
    }

    fun showProgress(model: BaseViewModel<*>) {
        // Does nothing when the fragment has no context; otherwise it passes the context, the view
        // model and this fragment to the loader helper.
        context?.run {
            ProgressLoadingHelper.getInstance().observeLoading(this, model, this@BaseFragment)
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        NYBus.get().register(this, "APP_NOT_SUPPORTED_CHANNEL")
    }

    @Subscribe(channelId = "APP_NOT_SUPPORTED_CHANNEL")
    fun onNotSupportedEvent(message: String) {
        // A dialog is built only when none is stored, so repeated events reuse one dialog. If
        // showing the stored one throws, a new one is built from the current activity and shown.
        if (updateDialog == null) {
            showUpdateDialog(message)
        }
        try {
            updateDialog?.show()
        } catch (exp: Exception) {
            showUpdateDialog(message).show()
        }
    }

    fun showUpdateDialog(message: String): AlertDialog {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val activity = requireActivity()
        val packageName = getString(R.string.package_name)
        updateDialog = AlertDialog.Builder(activity).apply {
            setTitle(activity.getString(R.string.a_new_version_of_the_app_title))
            setMessage(message)
            setCancelable(false)
            setPositiveButton(activity.getString(R.string.update), StoreRedirectListener(activity, packageName))
        }.create()
        // Together with setCancelable(false), neither back nor an outside tap closes the dialog;
        // only the update button acts.
        updateDialog?.setCanceledOnTouchOutside(false)
        return updateDialog!!
    }

    final override fun onDetach() {
        NYBus.get().unregister(this, "APP_NOT_SUPPORTED_CHANNEL")
        super.onDetach()
    }

    final override fun onDestroyView() {
        // Clearing this here makes the next event build a dialog for the current activity rather
        // than reuse one tied to a destroyed view.
        updateDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        DialogBuilder.dialog?.dismiss()
        DialogBuilder.dialog = null
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        ProgressLoadingHelper.getInstance().hide()
        if (DialogBuilder.cancelable) {
            DialogBuilder.dialog?.dismiss()
            DialogBuilder.dialog = null
        }
    }

    companion object {
        /**
         * A companion field, so all BaseFragment instances share one update dialog.
         */
        private var updateDialog: AlertDialog? = null
    }
}
