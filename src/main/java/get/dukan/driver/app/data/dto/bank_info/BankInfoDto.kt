/*
 * Reads bank payout details from JSON and converts them to the domain BankInfo. Every field is
 * nullable, so Gson leaves any missing key as null. Being Parcelable lets the object be passed in
 * Android Bundles and Intents.
 */
package get.dukan.driver.app.data.dto.bank_info

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.domain.model.bank_info.BankInfo

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and the CREATOR from the constructor properties, so a new
 * property here is parcelled automatically.
 */
@Parcelize
data class BankInfoDto(
    @SerializedName("account_number")
    val accountNumber: String?,
    @SerializedName("holder_name")
    val holderName: String?,
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("bank_location")
    val bankLocation: String?,
    @SerializedName("payment_email")
    val paymentEmail: String?,
    @SerializedName("bic_swift_code")
    val bicSwiftCode: String?
) : Parcelable {

    fun toBankInfo(): BankInfo {
        // All six fields are copied by position, nulls included.
        return BankInfo(
            accountNumber, holderName, bankName,bankLocation,paymentEmail,bicSwiftCode
        )
    }


}
