/*
 * Holds bank account and payment details; each of the six fields is nullable.
 */
package get.dukan.driver.app.domain.model.bank_info

data class BankInfo(
    val accountNumber: String?,
    val holderName: String?,
    val bankName: String?,
    val bankLocation: String?,
    val paymentEmail: String?,
    val bicSwiftCode: String?,
)
