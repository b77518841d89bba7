/*
 * Navigation callbacks for the test screen; declares nothing beyond BaseNavigator.
 */
package com.quariria.ui.test

import com.quariria.ui.base.BaseNavigator

interface TestNavigator : BaseNavigator {

}
