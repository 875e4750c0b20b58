// Stand-in for Yandex Mobile Ads's SDK type com.monetization.ads.base.model.reward.RewardData (an ad network's SDK, not on Maven Central); called members only.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
