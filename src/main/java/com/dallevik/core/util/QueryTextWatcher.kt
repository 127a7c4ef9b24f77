/*
 * TextWatcher that ignores the before and during-change callbacks and reacts only after an edit,
 * reading the edited text as a string.
 */
package com.dallevik.core.util

import android.text.Editable
import android.text.TextWatcher

class QueryTextWatcher:TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val query = s.toString()
        throw NullPointerException()
    }
}
