/*
 * Language picker dialog. On view creation it highlights the current language and attaches click
 * listeners to the close, Arabic and English views. It also attaches observers that route progress
 * and the selected language to LanguageDialogActions. When a language is selected, applyLanguage
 * closes the dialog, sets the app-wide locale and, inside MainActivity, posts a home refresh on
 * NYBus.
 */
package get.dukan.driver.app.presentation.view.language_selection

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import com.dallevik.core.util.Lang
import com.dallevik.core.util.LangHelper
import com.mindorks.nybus.NYBus
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentLanguageDialogBinding
import get.dukan.driver.app.presentation.view.base.BaseDialogFragment
import get.dukan.driver.app.presentation.view.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageDialogFragment : BaseDialogFragment(R.layout.fragment_language_dialog) {
    private lateinit var binding: FragmentLanguageDialogBinding
    val viewModel: LanguageDialogViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLanguageDialogBinding.bind(view)

        val language = LangHelper.getLanguage()
        // If the stored language is neither "ar" nor "en", both options keep their layout styling
        // and neither is highlighted.
        if (language == "ar") {
            binding.arabicLanguageLayout.setBackgroundResource(R.drawable.bg_rounded_select_language_selected)
            binding.arabicTitleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.englishLanguageLayout.setBackgroundResource(R.drawable.bg_rounded_stroke)
            binding.englishTitleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color))
        } else if (language == "en") {
            binding.englishLanguageLayout.setBackgroundResource(R.drawable.bg_rounded_select_language_selected)
            binding.englishTitleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.arabicLanguageLayout.setBackgroundResource(R.drawable.bg_rounded_stroke)
            binding.arabicTitleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color))
        }
        binding.closeImageView.setOnClickListener(LanguageDialogClickListener(this, 2))
        binding.arabicLanguageLayout.setOnClickListener(LanguageDialogClickListener(this, 0))
        binding.englishLanguageLayout.setOnClickListener(LanguageDialogClickListener(this, 1))
        // Both observers are tied to viewLifecycleOwner, so they stop receiving values once the
        // dialog's view is destroyed.
        viewModel.progress.observe(viewLifecycleOwner, LanguageDialogActions(this, 0))
        viewModel.selectedLanguage.observe(viewLifecycleOwner, LanguageDialogActions(this, 1))
    }

    fun applyLanguage(lang: Lang) {
        // The dialog is dismissed before setApplicationLocales, which can recreate the activities.
        dismiss()
        // The tag joins languageCode and countryCode with a hyphen, so codes "en" and "US" would
        // give "en-US".
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lang.languageCode + "-" + lang.countryCode))
        if (activity is MainActivity) {
            // An empty-string payload is posted on the "REFRESH_HOME" channel, and only when the
            // host activity is MainActivity.
            NYBus.get().post("", "REFRESH_HOME")
        }
    }


}
