/*
 * Assembles CommonGetHeaderBiddingToken from six registry entries: an ID generator, client info,
 * shared-data timestamps and the device-info, session and campaign repositories. It constructs the
 * object directly instead of going through ServiceProvider, so the argument order here must match
 * that constructor's parameter order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

internal class GetHeaderBiddingTokenProvider(private val registry: ServicesRegistry): () -> GetHeaderBiddingToken {
    override fun invoke(): GetHeaderBiddingToken {
        // Each invoke resolves all six dependencies again before constructing a new instance.
        return CommonGetHeaderBiddingToken(
            registry.resolveService(ServiceKey("", GetByteStringId::class)),
            registry.resolveService(ServiceKey("", GetClientInfo::class)),
            registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", CampaignRepository::class)),
        )
    }
}
