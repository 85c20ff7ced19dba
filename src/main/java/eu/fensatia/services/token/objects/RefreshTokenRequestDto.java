/*
 * Request body holding a refresh token, written under the "refresh_token" key when serialized with
 * Gson.
 */
package eu.fensatia.services.token.objects;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequestDto {

	@SerializedName("refresh_token")
	private String refreshToken;

	public RefreshTokenRequestDto(String refreshToken) {
		this.refreshToken = refreshToken;
	}
}
