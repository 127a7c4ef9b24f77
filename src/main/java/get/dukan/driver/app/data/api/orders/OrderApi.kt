package get.dukan.driver.app.data.api.orders

/**
 * Interface that combines all Order-related API functionalities.
 */
interface OrderApi : OrderFetchApi, OrderUpdateApi, OrderDisputeApi
