/*
 * Shows a support page in a WebView, with the title and URL taken from the SupportPage passed as a
 * navigation argument. onCreateView inflates the layout and stores the binding. initViews fills
 * the toolbar and starts loading the page. setupListeners wires the back button and hides the
 * progress indicator once a page finishes. No extra data is fetched, because everything comes from
 * the argument.
 */
package get.dukan.driver.app.presentation.view.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.dallevik.core.util.NavigationClickListener
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentWebViewBinding
import get.dukan.driver.app.presentation.view.base.BaseFragment

class WebViewFragment : BaseFragment() {

    /**
     * It is lateinit, so it must be assigned in onCreateView before initViews or setupListeners
     * read it.
     */
    lateinit var binding: FragmentWebViewBinding
    private val navArgs: WebViewFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated first and then bound, so the binding and the returned root refer to
        // the same view.
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)
        binding = FragmentWebViewBinding.bind(view)
        return view
    }

    override fun initViews() {
        with(binding) {
            // Both title and link are read from the SupportPage receiver.
            with(navArgs.supportPage) {
                toolBar.titleText.text = title
                webView.apply {
                    settings.apply {
                        loadsImagesAutomatically = true
                        // JavaScript is switched on so that script-driven pages render in the
                        // WebView.
                        javaScriptEnabled = true
                    }
                    scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                    loadUrl(link)
                }
            }
        }
    }

    override fun setupListeners() {
        binding.toolBar.backImage.setOnClickListener(NavigationClickListener(this, 10))
        binding.webView.apply {
            // Assigning webViewClient replaces any earlier client, so onPageFinished here is the
            // only page-finish hook.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The progress indicator is hidden on every finished load and is not shown
                    // again by this code.
                    binding.progressIndicator.hide()
                }
            }
        }
    }

    override fun loadData() {}
}
