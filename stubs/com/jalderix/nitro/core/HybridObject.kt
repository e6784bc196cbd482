/*
 * Stand-in for the app's hybrid-object runtime, which no registry serves: the base of every
 * hybrid object. The host binds an object to its native half through bindNative, which builds
 * the object's CxxPart and calls its initHybrid; that stays external, and nothing here loads the
 * native library.
 */
package com.jalderix.nitro.core

import com.facebook.jni.HybridData

abstract class HybridObject {
  open class CxxPart(val javaPart: HybridObject) {
    protected open external fun initHybrid(): HybridData

    fun bind(): HybridData = initHybrid()
  }

  protected open fun createCxxPart(): CxxPart = CxxPart(this)

  fun bindNative(): HybridData = createCxxPart().bind()
}
