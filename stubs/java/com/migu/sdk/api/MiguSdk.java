// Stand-in for the Migu billing SDK, which no registry serves: only the callback the app implements.
package com.migu.sdk.api;

public class MiguSdk {
	/** resultCode 1: paid, 2: failed, 3: cancelled. */
	public interface IPayCallback {
		void onResult(int resultCode, String[] itemIds, Object extra);
	}
}
