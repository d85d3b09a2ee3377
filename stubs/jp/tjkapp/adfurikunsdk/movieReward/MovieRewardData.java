// Stand-in for the Adfurikun SDK's MovieRewardData (an ad service, not served by the registry):
// an ad network's key and name.
package jp.tjkapp.adfurikunsdk.movieReward;

public class MovieRewardData {
	private final String adnetworkKey;
	private final String adnetworkName;

	public MovieRewardData(String adnetworkKey, String adnetworkName) {
		this.adnetworkKey = adnetworkKey;
		this.adnetworkName = adnetworkName;
	}
}
