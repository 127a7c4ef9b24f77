package get.dukan.driver.app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding but declares no fields or constructors of its own.
 */
public final class ItemSectionEmptyBinding implements ViewBinding {
}
