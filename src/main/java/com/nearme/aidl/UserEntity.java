/*
 * Carries a token request's result code, message, user name and auth token across a process
 * boundary as a Parcelable. writeToParcel writes one int and then three strings, and CREATOR reads
 * them back in that same order, so the two must change together.
 */
package com.nearme.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a token request, handed to the client app across processes
 */
public class UserEntity implements Parcelable {

	private int result;
	private String resultMsg;
	private String username;
	private String authToken;

	public UserEntity() {
	}

	public UserEntity(int result, String resultMsg, String username, String authToken) {
		this.result = result;
		this.resultMsg = resultMsg;
		this.username = username;
		this.authToken = authToken;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(result);
		dest.writeString(resultMsg);
		dest.writeString(username);
		dest.writeString(authToken);
	}

	public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
		@Override
		public UserEntity createFromParcel(Parcel source) {
			// Java evaluates arguments left to right, so the reads run in write order and fill
			// result, resultMsg, username and authToken; a string written as null is read back as
			// null.
			return new UserEntity(source.readInt(), source.readString(), source.readString(), source.readString());
		}

		@Override
		public UserEntity[] newArray(int size) {
			return new UserEntity[size];
		}
	};
}
