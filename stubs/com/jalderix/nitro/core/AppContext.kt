/*
 * Stand-in for the host's hand-over of the app's Context: the host sets it before calling a
 * module, and a module reads it to reach the system.
 */
package com.jalderix.nitro.core

import android.content.Context

object AppContext {
  var context: Context? = null
}
