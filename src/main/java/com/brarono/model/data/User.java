/*
 * Chat contact whose identity is its username: equal usernames mean equal objects and equal hash
 * codes. The display string is the nick when one is set, otherwise the username.
 */
package com.brarono.model.data;

import com.easemob.chat.EMContact;

public class User extends EMContact{

	@Override
	public int hashCode() {
		return 17 * getUsername().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o instanceof User ? getUsername().equals(((User) o).getUsername()) : false;
	}
	
	@Override
	public String toString() {
		return nick == null ? username : nick;
	}
}
