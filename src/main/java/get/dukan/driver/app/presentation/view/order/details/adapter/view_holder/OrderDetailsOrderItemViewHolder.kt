/*
 * Binds one product row: quantity, name, an optional variant description and a localized total
 * price. The price is formatted as currency for the app language and the order's country, then
 * reshaped so that a space separates the symbol and the amount.
 */
package get.dukan.driver.app.presentation.view.order.details.adapter.view_holder

import android.graphics.Color
import android.view.View

import com.afollestad.sectionedrecyclerview.SectionedViewHolder
import com.dallevik.core.util.LangHelper

import get.dukan.driver.app.databinding.ItemOrderDetailsOrderItemBinding
import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.presentation.util.ISectionViewHolder

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class OrderDetailsOrderItemViewHolder(
    private val binding: ItemOrderDetailsOrderItemBinding
) : SectionedViewHolder(binding.root), ISectionViewHolder<DetailedOrder> {

    override fun bindItem(order: DetailedOrder) {}

    override fun bindItemAt(position: Int, order: DetailedOrder) {
        // Alternating colours by section-relative position stripe the product list.
        if (position % 2 == 0) binding.orderLayout.setBackgroundColor(Color.parseColor("#FFFFFF")) else binding.orderLayout.setBackgroundColor(
            Color.parseColor("#F4F6F8")
        )
        val product = order.products[position]
        val quantityTextView = binding.orderItemQuantityTextView
        val variantsTextView = binding.orderOptionsTextView

        quantityTextView.text = "x${product.quantity}"
        binding.orderItemNameTextView.text = product.name
        // An empty description hides the variants line instead of leaving a blank gap.
        product.productVariantOptionsDescription.let {
            if (it.isNotEmpty()) {
                variantsTextView.text = it
                variantsTextView.visibility = View.VISIBLE
            } else {
                variantsTextView.visibility = View.GONE
            }
        }

        val isoTwoCode = order.info.isoTwoCode
        // Null or blank country codes fall back to KW, so the locale always gets a country.
        val countryCode = if (isoTwoCode.isNullOrBlank()) "KW" else isoTwoCode
        val locale = Locale(LangHelper.getLanguage(), countryCode)
        val currencyFormat = NumberFormat.getCurrencyInstance(locale)
        if (currencyFormat is DecimalFormat) {
            // Starts from the default locale's separators and swaps in only the currency and its
            // locale-specific symbol.
            val symbols = DecimalFormat().decimalFormatSymbols
            symbols.currency = currencyFormat.currency
            symbols.currencySymbol = currencyFormat.currency.getSymbol(locale)
            currencyFormat.decimalFormatSymbols = symbols
        }
        val formatted = currencyFormat.format(product.totalPrice)

        // puts a single space between the currency and the amount
        var price = ""
        // Copies characters and inserts a space before the first digit unless a plain space came
        // earlier; for example, KWD1,250.500 becomes KWD 1,250.500, and then KD 1,250.500 below.
        for (char in formatted) {
            if (!Character.isDigit(char)) {
                price += char
            } else {
                if (!price.contains(" ")) {
                    price += " "
                }
                price += char
            }
        }
        // In RTL languages commas become dots; trim drops the leading space that is added when the
        // amount comes before the symbol.
        binding.orderItemPriceTextView.text =
            (if (LangHelper.isRtl()) price.replace(",", ".") else price).replace("KWD", "KD").trim()
    }
}
