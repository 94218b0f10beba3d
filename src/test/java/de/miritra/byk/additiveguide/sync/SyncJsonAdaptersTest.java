package de.miritra.byk.additiveguide.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import de.miritra.byk.additiveguide.contact.Contact;
import de.miritra.byk.additiveguide.staticcontent.StaticContent;

import org.junit.Test;

/** The entities of the server's changes reply, read through Moshi's generated-adapter lookup. */
public class SyncJsonAdaptersTest {

	private final Moshi moshi = new Moshi.Builder().build();

	@Test
	public void staticContentLeavesAnAbsentServiceAgreementNull() throws Exception {
		StaticContent content = moshi.adapter(StaticContent.class)
				.fromJson("{\"imprint\":\"<p>i</p>\",\"dataPrivacyStatement\":\"<p>d</p>\",\"x\":1}");

		assertEquals(new StaticContent("<p>i</p>", "<p>d</p>", null), content);
	}

	@Test
	public void staticContentRejectsAReplyWithoutAnImprint() {
		assertThrows(JsonDataException.class, () -> moshi.adapter(StaticContent.class)
				.fromJson("{\"dataPrivacyStatement\":\"d\",\"serviceAgreement\":\"s\"}"));
		assertThrows(JsonDataException.class, () -> moshi.adapter(StaticContent.class)
				.fromJson("{\"imprint\":null,\"dataPrivacyStatement\":\"d\"}"));
	}

	@Test
	public void contactSkipsUnknownNamesAndLeavesAbsentFieldsNull() throws Exception {
		Contact contact = moshi.adapter(Contact.class)
				.fromJson("{\"phone\":\"+49 1\",\"extra\":{\"a\":[1]},\"chat\":\"https://c\"}");

		assertEquals("+49 1", contact.phone);
		assertEquals("https://c", contact.chat);
		assertNull(contact.generalContact);
	}
}
