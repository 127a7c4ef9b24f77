/*
 * Declares an empty ErrorCodes class with no members or state.
 */
package get.dukan.driver.app.data.response

class ErrorCodes
