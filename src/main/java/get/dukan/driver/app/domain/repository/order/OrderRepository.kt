package get.dukan.driver.app.domain.repository.order

interface OrderRepository {

    /**
     * The order id is a String here and in trackOrder, but an Int elsewhere.
     */
    suspend fun rateOrder(orderId: String, rating: String): Any

    suspend fun cancelOrder(orderId: Int): Any

    suspend fun updateOrderStatus(orderId: Int, status: Int): Any

    suspend fun getOrder(orderId: Int): Any

    suspend fun getOrders(): Any

    /**
     * vehicleType is an Int here, while VehicleDetails holds it as a String.
     */
    suspend fun createOrder(pickupLocation: String, dropoffLocation: String, vehicleType: Int,paymentMethodId:Int): Any

    suspend fun acceptOrder(orderId: Int): Any

    suspend fun submitOrderDetails(barcode: String, orderId: Int, selectedShipmentType: String): Any

    suspend fun trackOrder(orderId: String): Any
}
