/*
 * The store platform that produced a result.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class IapPlatform { IOS, ANDROID }
