/*
 * Boolean flags held by a user, bound from "is_*" JSON keys. Every flag is false unless the JSON
 * or the full constructor sets it. Getters keep the "is" prefix and setters drop it.
 */
package eu.fensatia.services.token.objects;

import com.google.gson.annotations.SerializedName;

public class Permissions {

	@SerializedName("is_blocked")
	private boolean isBlocked;

	@SerializedName("is_driver")
	private boolean isDriver;

	@SerializedName("is_entitled")
	private boolean isEntitled;

	@SerializedName("is_hidden")
	private boolean isHidden;

	@SerializedName("is_moderator")
	private boolean isModerator;

	public Permissions() {
		// Default constructor
	}

	/**
	 * Arguments follow field order: blocked, driver, entitled, hidden, moderator. For example,
	 * (false, true, true, false, false) gives an entitled driver who is neither blocked nor
	 * hidden.
	 */
	public Permissions(boolean isBlocked, boolean isDriver, boolean isEntitled, boolean isHidden, boolean isModerator) {
		this.isBlocked = isBlocked;
		this.isDriver = isDriver;
		this.isEntitled = isEntitled;
		this.isHidden = isHidden;
		this.isModerator = isModerator;
	}

	public boolean isBlocked() {
		return this.isBlocked;
	}

	public boolean isDriver() {
		return this.isDriver;
	}

	public boolean isEntitled() {
		return this.isEntitled;
	}

	public boolean isHidden() {
		return this.isHidden;
	}

	public boolean isModerator() {
		return this.isModerator;
	}

	public void setBlocked(boolean isBlocked) {
		this.isBlocked = isBlocked;
	}

	public void setDriver(boolean isDriver) {
		this.isDriver = isDriver;
	}

	public void setEntitled(boolean isEntitled) {
		this.isEntitled = isEntitled;
	}

	public void setHidden(boolean isHidden) {
		this.isHidden = isHidden;
	}

	public void setModerator(boolean isModerator) {
		this.isModerator = isModerator;
	}

}
