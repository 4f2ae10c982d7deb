/*
 * Holds the Tapjoy app id, secret and currency id given at construction; the first two are read
 * back through getters.
 */
package logo.quiz.commons;

/**
 * The app's Tapjoy credentials.
 */
public class TapjoyKeys {
	private final String appId;
	private final String secret;
	private final String currencyId;

	public TapjoyKeys(String appId, String secret, String currencyId) {
		this.appId = appId;
		this.secret = secret;
		this.currencyId = currencyId;
	}

	public String getAppId() {
		return appId;
	}

	public String getSecret() {
		return secret;
	}
}
