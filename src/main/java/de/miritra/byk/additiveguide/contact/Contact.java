package de.miritra.byk.additiveguide.contact;

import com.squareup.moshi.JsonClass;

import java.util.Objects;

/**
 * A contact entry.
 */
@JsonClass(generateAdapter = true)
public final class Contact {

	/**
	 * The general contact.
	 */
	public final String generalContact;

	/**
	 * The technical service contact.
	 */
	public final String technicalService;

	/**
	 * The regulatory affairs contact information.
	 */
	public final String regulatoryAffairs;

	/**
	 * The phone number.
	 */
	public final String phone;

	/**
	 * The chat contact.
	 */
	public final String chat;

	/**
	 * Creates a new contact information set.
	 *
	 * @param generalContact The general contact.
	 * @param technicalService The technical service contact.
	 * @param regulatoryAffairs The regulatory affairs contact information.
	 * @param phone The phone number.
	 * @param chat The chat contact.
	 */
	public Contact(String generalContact, String technicalService, String regulatoryAffairs,
			String phone, String chat) {
		// All five fields may be null; the JSON adapter leaves any absent field null, and equals,
		// hashCode and toString accept null in every field.
		this.generalContact = generalContact;
		this.technicalService = technicalService;
		this.regulatoryAffairs = regulatoryAffairs;
		this.phone = phone;
		this.chat = chat;
	}

	@Override
	public String toString() {
		return "Contact(generalContact=" + generalContact + ", technicalService=" + technicalService +
				", regulatoryAffairs=" + regulatoryAffairs + ", phone=" + phone + ", chat=" + chat + ")";
	}

	/**
	 * Compares all five fields null-safely, so two contacts with the same null fields are equal.
	 * Keep in step with hashCode when a field is added.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof Contact)) {
			return false;
		}

		Contact contact = (Contact) other;

		if (!Objects.equals(generalContact, contact.generalContact)) {
			return false;
		}
		if (!Objects.equals(technicalService, contact.technicalService)) {
			return false;
		}
		if (!Objects.equals(regulatoryAffairs, contact.regulatoryAffairs)) {
			return false;
		}
		if (!Objects.equals(phone, contact.phone)) {
			return false;
		}
		if (!Objects.equals(chat, contact.chat)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Each null field adds 0 and the running value is multiplied by 31 at each step. For
		// example, only chat = "a" gives 97, and all-null gives 0.
		int result = generalContact == null ? 0 : generalContact.hashCode();
		result = 31 * result + (technicalService == null ? 0 : technicalService.hashCode());
		result = 31 * result + (regulatoryAffairs == null ? 0 : regulatoryAffairs.hashCode());
		result = 31 * result + (phone == null ? 0 : phone.hashCode());
		result = 31 * result + (chat == null ? 0 : chat.hashCode());
		return result;
	}

}
