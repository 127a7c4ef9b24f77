/*
 * Two-way answer, YES or NO; DialogBuilder's yes/no dialog reports only YES.
 */
package com.dallevik.core.enum_

enum class ChoiceOption {
    YES,
    NO;

    companion object {}
}
