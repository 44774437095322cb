/*
 * Holds the SSO section: an enable switch and a client list, read from the JSON key clients.
 */
package ir.telraro.dunro.dataaccess.remote.model.setting

import com.google.gson.annotations.SerializedName

data class SSO(
	@SerializedName("clients")
	var ssoClients: List<SSOClients>? = null,

	@SerializedName("enable")
	var enable: Boolean? = null
)
