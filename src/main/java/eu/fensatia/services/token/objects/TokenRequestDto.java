package eu.fensatia.services.token.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The credentials of a login request: the Trans id, serialized as "username", and the password.
 */
public class TokenRequestDto {

	@SerializedName("username")
	private String login;

	@SerializedName("password")
	private String password;

	public TokenRequestDto(String login, String password) {
		this.login = login;
		this.password = password;
	}

	public String getLogin() {
		return this.login;
	}

	public String getPassword() {
		return this.password;
	}
}
