/*
 * Adapts a creator lambda to ViewModelProvider.Factory; create ignores modelClass and casts the
 * lambda's result unchecked.
 */
package ctrip.android.destination.library.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory<T>(val creator: () -> T) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return creator() as VM
    }
}
