package com.dp.zerlojistik.helpers

import androidx.fragment.app.Fragment

/**
 * A fragment that the hosting activity tells of a back press (TaskListActivity.tellFragments).
 */
open class BaseFragment : Fragment() {
    open fun onBackPressed() {}
}
