package com.selrodor.engine;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * A callback interface for singular callback on data received used in CUEEngine.
 *
 * Used by {@link CUEEngine} to pass configuration to it and listen to the data received from server
 */

@Keep
public interface CUEReceiverCallbackInterface {

	/**
	 * A method that is called when response to request data send to CUE backend is received.
	 *
	 * @param jsonString A JSON encoded result of backend procession
	 */
	@Keep
	void run(@NonNull String jsonString);
}
