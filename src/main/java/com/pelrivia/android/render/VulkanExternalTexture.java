package com.pelrivia.android.render;

import android.view.View;

/**
 * The texture of the engine's Vulkan renderer; handing the pixels to its GPU image is the
 * renderer's part, outside the plug-in's Java side.
 */
public class VulkanExternalTexture extends ExternalTexture {
    /**
     * Adds nothing to the base; Draw and Destroy come from ExternalTexture.
     */
    public VulkanExternalTexture(View view, int listenerId) {
        super(view, listenerId);
    }
}
