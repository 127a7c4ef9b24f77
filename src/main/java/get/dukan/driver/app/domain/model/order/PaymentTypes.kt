/*
 * Pairs each payment type with a string value, which is always its constant name in lowercase.
 */
package get.dukan.driver.app.domain.model.order

enum class PaymentTypes(val value: String) {
    CASH("cash"),
    CREDIT_CARD("credit_card"),
    KNET("knet"),
    WALLET("wallet"),
    MADA("mada"),
    APPLE_PAY("apple_pay"),
    BANK_ACCOUNT("bank_account"),
    UAE_CC("uae_cc"),
    PROMOCODE("promocode");
}
