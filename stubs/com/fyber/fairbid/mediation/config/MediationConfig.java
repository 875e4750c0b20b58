// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.mediation.config.MediationConfig (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.mediation.config;

import java.util.ArrayList;
import java.util.List;

/** The mediation's configuration: its adapters'. */
public class MediationConfig {
    private final List adapterConfigurations = new ArrayList();

    public List getAdapterConfigurations() {
        return adapterConfigurations;
    }
}
