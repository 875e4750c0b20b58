// Stand-in for Ogury (Presage)'s SDK type io.presage.common.network.models.RewardItem (an ad network's SDK, not on Maven Central); called members only.
package io.presage.common.network.models;

public class RewardItem {
}
