/*
 * Store-side statuses whose code values run from 0 to 12 in declaration order, so each code equals
 * its ordinal.
 */
package com.dallevik.core.util.order

/**
 * An order's status on the store's side, by the code the backend sends.
 */
enum class OrderStatus(val code: Int) {
    SCHEDULED(0),
    NEW(1),
    APPROVED(2),
    PREPARING(3),
    READY(4),
    DISPATCHED(5),
    COMPLETED(6),
    REJECTED(7),
    CANCELED(8),
    FAILED(9),
    PAYMENT_PENDING(10),
    IN_PROGRESS(11),
    ABANDONED(12)
}
