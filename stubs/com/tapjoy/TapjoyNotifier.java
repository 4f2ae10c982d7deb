// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry here serves: hears the points balance.
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
