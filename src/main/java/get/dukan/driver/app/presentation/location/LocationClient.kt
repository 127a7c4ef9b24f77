/*
 * Declares the location client contract, whose LocationException reports missing permission or
 * disabled providers.
 */
package get.dukan.driver.app.presentation.location

interface LocationClient {
    
    class LocationException(message:String):Exception(message)
}
