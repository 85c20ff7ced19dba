/*
 * Gson shape of an error reply: an error code and a readable description.
 */
package eu.fensatia.services.objects;

import com.google.gson.annotations.SerializedName;

public class ErrorBody
{
	public static final String INVALID_REFRESH_TOKEN_INFO_TEXT = "Invalid refresh token";

	public String error;
	@SerializedName("error_description")
	public String errorDescription;
}
