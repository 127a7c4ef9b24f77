/*
 * Shows the document upload screen by inflating its view binding as the activity content. It keeps
 * that content clear of the system bars by padding contentLayout with the system bar insets each
 * time insets are dispatched.
 */
package get.dukan.driver.app.presentation.view.documents

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import get.dukan.driver.app.databinding.ActivityDocumentUploadBinding
import get.dukan.driver.app.presentation.view.base.BaseActivity

class DocumentUploadActivity : BaseActivity() {

    private lateinit var binding: ActivityDocumentUploadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // updatePadding sets all four sides, so any padding the layout gives contentLayout is
        // replaced by the inset values.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout
        ) { v: View, insets: WindowInsetsCompat ->
            val systemBarInsets = insets
            // Pad the content so it stays clear of the system bars
            v.updatePadding(
                systemBarInsets.getInsets(WindowInsetsCompat.Type.systemBars()).left,
                systemBarInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                systemBarInsets.getInsets(WindowInsetsCompat.Type.systemBars()).right,
                systemBarInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom,
            )
            // The insets are returned unconsumed, so they still reach the layout's children.
            systemBarInsets
        }
    }
}
