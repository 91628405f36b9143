/*
 * Immutable holder of one attendee's id and contact details. It is Serializable, and all its
 * fields are long or String values, which serialize too.
 */
package com.renvofen.mmc.model;

import java.io.Serializable;

/** A participant of an organizer event; any of name, email and phone may be null. */
public class Attendee implements Serializable {

	private final long id;
	private final String name, email, phone;

	public Attendee(long id, String name, String email, String phone) {
		this.id = id;
		this.name = name;
		this.email = email;
		this.phone = phone;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}
}
