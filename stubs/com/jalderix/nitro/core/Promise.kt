/*
 * Stand-in for the runtime's Promise: settled once by resolve or reject; the caller reads the
 * settled value through await, which throws a rejection and fails while it is still pending.
 */
package com.jalderix.nitro.core

class Promise<T> {
  private var settled: Result<T>? = null

  fun resolve(value: T) { if (settled == null) settled = Result.success(value) }

  fun reject(error: Throwable) { if (settled == null) settled = Result.failure(error) }

  fun await(): T = checkNotNull(settled) { "Promise is still pending" }.getOrThrow()

  companion object {
    fun <T> resolved(value: T): Promise<T> = Promise<T>().also { it.resolve(value) }
  }
}
