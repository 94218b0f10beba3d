/*
 * Reads sample replies with a Moshi instance built with a UUID adapter and checks the generated
 * adapters. DiffData maps "changed" to getItems and "deleted" to getIds; a missing or null
 * required field raises JsonDataException; unknown names are skipped; absent optional fields stay
 * null. One test also checks Product's compareTo on names that end in numbers.
 */
package de.miritra.byk.additiveguide.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.miritra.byk.additiveguide.additives.Product;

import de.miritra.byk.additiveguide.contact.Contact;
import de.miritra.byk.additiveguide.staticcontent.StaticContent;

import java.util.Arrays;
import java.util.UUID;

import json.UuidJsonAdapter;

import org.junit.Test;

/** The entities of the server's changes reply, read through Moshi's generated-adapter lookup. */
public class SyncJsonAdaptersTest {

	/**
	 * Used both as a product id and as a deleted id, so both results compare with
	 * UUID.fromString(ID).
	 */
	private static final String ID = "0b8a3e56-2f8e-4a39-9d1c-6f0c2a2d7c11";

	/**
	 * Ids arrive as strings; the UUID adapter turns them into UUIDs for every adapter this
	 * instance makes.
	 */
	private final Moshi moshi = new Moshi.Builder().add(UUID.class, new UuidJsonAdapter()).build();

	/**
	 * A parameterized type makes Moshi pick the generic DiffData adapter with Product as its
	 * element type.
	 */
	private final JsonAdapter<DiffData<Product>> productDiff =
			moshi.adapter(Types.newParameterizedType(DiffData.class, Product.class));

	/**
	 * Holds every field the reject test treats as required, and "new" is read into isNew. The name
	 * is spliced in unescaped, so it must not contain quotes.
	 */
	private static String product(String name) {
		return "{\"id\":\"" + ID + "\",\"name\":\"" + name + "\",\"description\":\"d\","
				+ "\"productGroup\":\"g\",\"shelfLife\":12,\"new\":true}";
	}

	@Test
	public void diffDataReadsChangedProductsAndDeletedIds() throws Exception {
		DiffData<Product> diff = productDiff.fromJson(
				"{\"changed\":[" + product("A-2") + "],\"deleted\":[\"" + ID + "\"]}");

		Product product = diff.getItems().get(0);
		assertEquals(UUID.fromString(ID), product.id);
		assertTrue(product.isNew);
		assertNull(product.familyId);
		assertEquals(Arrays.asList(UUID.fromString(ID)), diff.getIds());
	}

	@Test
	public void diffDataRejectsAProductWithoutItsRequiredFields() {
		// Removing exactly the shelfLife pair keeps the JSON well formed, so the exception comes
		// from the missing field alone.
		assertThrows(JsonDataException.class, () -> productDiff.fromJson(
				"{\"changed\":[" + product("A").replace("\"shelfLife\":12,", "") + "],\"deleted\":[]}"));
		// A reply without "deleted" fails too, so both lists are required even when empty.
		assertThrows(JsonDataException.class, () -> productDiff.fromJson("{\"changed\":[]}"));
	}

	@Test
	public void productsOrderByNamePrefixThenByTheirNumber() throws Exception {
		JsonAdapter<Product> adapter = moshi.adapter(Product.class);
		Product a2 = adapter.fromJson(product("A-2"));
		Product a10 = adapter.fromJson(product("A-10"));
		Product b1 = adapter.fromJson(product("B-1"));

		// As plain strings, "A-10" sorts before "A-2" because '1' < '2'; passing here shows that
		// the number after the prefix is compared by value.
		assertTrue(a2.compareTo(a10) < 0);
		assertTrue(a10.compareTo(b1) < 0);
		assertTrue(b1.compareTo(a2) > 0);
	}

	@Test
	public void staticContentLeavesAnAbsentServiceAgreementNull() throws Exception {
		// "x" is an unknown name and is skipped; the equality check relies on StaticContent's
		// equals.
		StaticContent content = moshi.adapter(StaticContent.class)
				.fromJson("{\"imprint\":\"<p>i</p>\",\"dataPrivacyStatement\":\"<p>d</p>\",\"x\":1}");

		assertEquals(new StaticContent("<p>i</p>", "<p>d</p>", null), content);
	}

	@Test
	public void staticContentRejectsAReplyWithoutAnImprint() {
		assertThrows(JsonDataException.class, () -> moshi.adapter(StaticContent.class)
				.fromJson("{\"dataPrivacyStatement\":\"d\",\"serviceAgreement\":\"s\"}"));
		// An explicit null imprint is rejected just like an absent one.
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
