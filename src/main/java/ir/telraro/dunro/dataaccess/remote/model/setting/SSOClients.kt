/*
 * One SSO client entry from the settings reply, pairing a client id with its domain.
 */
package ir.telraro.dunro.dataaccess.remote.model.setting

import com.google.gson.annotations.SerializedName

data class SSOClients(
	@SerializedName("clientId")
	var clientId: String? = null,

	@SerializedName("domain")
	var domain: String? = null
)
