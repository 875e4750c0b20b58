/*
 * Stateless singleton whose invoke constructs a new InMemoryTokenStorage each time it is called.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage

internal object TokenStorageProvider : () -> TokenStorage {
    override fun invoke(): TokenStorage {
        return InMemoryTokenStorage()
    }
}
