/*
 * Fragment base whose constructor passes a layout resource for Fragment to inflate.
 */
package app.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
