/*
 * Stand-in for the runtime's NullType: the null case of a variant.
 */
package com.jalderix.nitro.core

object NullType
