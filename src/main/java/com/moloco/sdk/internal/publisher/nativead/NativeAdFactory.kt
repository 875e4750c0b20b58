/*
 * Three factory functions build a NativeAdForMediationImpl from the same services and ad unit id.
 * They differ only in which lazily cached requirements set from NativeAdRequirements they pass.
 * Each call also gets an external link handler from createExternalLinkHandler for the given
 * activity. Ads built with the same variant therefore share one requirements object.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity

import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.createExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * Uses the default set, which requests a title, the small image (id 0), the main image (id 1) and
 * the four data assets.
 */
internal fun createNativeAdWithDefaultRequirements(
    activity: Activity,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    audioService: AudioService,
    adUnitId: String,
): NativeAdForMediation = NativeAdForMediationImpl(
    activity = activity,
    appLifecycleTrackerService = appLifecycleTrackerService,
    customUserEventBuilderService = customUserEventBuilderService,
    audioService = audioService,
    adUnitId = adUnitId,
    externalLinkHandler = createExternalLinkHandler(activity),
    requirements = NativeAdRequirements.getRequirementsDefault()
)

/**
 * Only the main image (id 1) is left out of this set. The small image asset (id 0) is still
 * requested and required.
 */
internal fun createNativeAdWithoutImage(
    activity: Activity,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    audioService: AudioService,
    adUnitId: String,
): NativeAdForMediation = NativeAdForMediationImpl(
    activity = activity,
    appLifecycleTrackerService = appLifecycleTrackerService,
    customUserEventBuilderService = customUserEventBuilderService,
    audioService = audioService,
    adUnitId = adUnitId,
    externalLinkHandler = createExternalLinkHandler(activity),
    requirements = NativeAdRequirements.getRequirementsWithoutImage()
)

/**
 * Replaces the main image (id 1) with a required video asset (id 3). The small image and the data
 * assets stay as in the default set.
 */
internal fun createNativeAdWithVideo(
    activity: Activity,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    audioService: AudioService,
    adUnitId: String,
): NativeAdForMediation = NativeAdForMediationImpl(
    activity = activity,
    appLifecycleTrackerService = appLifecycleTrackerService,
    customUserEventBuilderService = customUserEventBuilderService,
    audioService = audioService,
    adUnitId = adUnitId,
    externalLinkHandler = createExternalLinkHandler(activity),
    requirements = NativeAdRequirements.getRequirementsWithVideo()
)
