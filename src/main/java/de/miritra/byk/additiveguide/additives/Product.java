/*
 * Immutable product record with an id, texts, a product group, a shelf life, a "new" flag and an
 * optional family id. ProductJsonAdapter reads and writes it. Products sort by name in natural
 * order, so a number inside a name compares by its value. compareTo looks only at the name, but
 * equals and hashCode cover all nine fields. Two products with the same name therefore compare as
 * 0 even when they are not equal.
 */
package de.miritra.byk.additiveguide.additives;

import a5.y_2;

import f8.j_2;

import java.util.UUID;

import java.util.List;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import app.sync3.UuidSynchronizedEntity;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Product implements UuidSynchronizedEntity, Comparable<Product> {
    /** Splits a name into a non-digit prefix, a number and the rest. */
    public static final Regex namePattern = new Regex("(\\D*)(\\d*)(.*)");
    public final UUID id;
    public final String name;
    /**
     * availability, shortDescription and familyId may be null. The constructor checks only id,
     * name, description and productGroup.
     */
    public final String availability;
    public final String description;
    public final String shortDescription;
    public final String productGroup;
    public final int shelfLife;
    public final boolean isNew;
    public final UUID familyId;

    public Product(UUID id, String name, String availability, String description, String shortDescription, String productGroup, int shelfLife, @com.squareup.moshi.Json(name = "new") boolean isNew, UUID familyId) {
        j_2.f(id, "id");
        j_2.f(name, "name");
        j_2.f(description, "description");
        j_2.f(productGroup, "productGroup");
        this.id = id;
        this.name = name;
        this.availability = availability;
        this.description = description;
        this.shortDescription = shortDescription;
        this.productGroup = productGroup;
        this.shelfLife = shelfLife;
        this.isNew = isNew;
        this.familyId = familyId;
    }

    /** Orders by name prefix, then numerically by the embedded number, then by the rest of the name. */
    @Override // java.lang.Comparable
    public final int compareTo(Product other) {
        j_2.f(other, "other");
        String str = this.name;
        String str2 = other.name;
        // If either name fails to match the pattern in full, the whole names are compared as plain
        // strings.
        MatchResult match = namePattern.matchEntire(str);
        if (match == null) {
            return str.compareTo(str2);
        }
        List<String> groups = match.getGroupValues();
        MatchResult otherMatch = namePattern.matchEntire(str2);
        if (otherMatch == null) {
            return str.compareTo(str2);
        }
        List<String> otherGroups = otherMatch.getGroupValues();
        // Prefixes compare lexicographically and case-sensitively. For example, "B 1" sorts after
        // "A 99".
        int prefixComparison = ((String) groups.get(1)).compareTo((String) otherGroups.get(1));
        if (prefixComparison != 0) {
            return prefixComparison;
        }
        // A name without a number comes first; numbers compare by value, whatever their length.
        String number = (String) groups.get(2);
        String otherNumber = (String) otherGroups.get(2);
        // Example: for "A 9" and "A 10" the prefixes "A " are equal and 9 is less than 10, so the
        // result is negative, while a plain string comparison would put "A 10" first. BigInteger
        // accepts digit runs of any length without overflow. "A 007" and "A 7" tie here and fall
        // through to the rest of the name.
        int numberComparison = number.isEmpty() || otherNumber.isEmpty() ? number.compareTo(otherNumber) : new java.math.BigInteger(number).compareTo(new java.math.BigInteger(otherNumber));
        // When the numbers tie, the rest of each name decides, compared lexicographically.
        return numberComparison != 0 ? numberComparison : ((String) groups.get(3)).compareTo((String) otherGroups.get(3));
    }

    /**
     * Builds a new instance from all nine arguments and applies the same null checks as the
     * constructor.
     */
    public final Product copy(UUID id, String name, String availability, String description, String shortDescription, String productGroup, int shelfLife, @com.squareup.moshi.Json(name = "new") boolean isNew, UUID familyId) {
        j_2.f(id, "id");
        j_2.f(name, "name");
        j_2.f(description, "description");
        j_2.f(productGroup, "productGroup");
        return new Product(id, name, availability, description, shortDescription, productGroup, shelfLife, isNew, familyId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(89);
        sb.append("Product(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", availability=");
        sb.append(this.availability);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", shortDescription=");
        sb.append(this.shortDescription);
        sb.append(", productGroup=");
        sb.append(this.productGroup);
        sb.append(", shelfLife=");
        sb.append(this.shelfLife);
        // isNew is printed under the label "mnew".
        sb.append(", mnew=");
        sb.append(this.isNew);
        sb.append(", familyId=");
        sb.append(this.familyId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a factor of 31. A null availability,
        // shortDescription or familyId adds 0.
        int partialHash = y_2.c(this.description, (y_2.c(this.name, this.id.hashCode() * 31, 31) + (this.availability == null ? 0 : this.availability.hashCode())) * 31, 31);
        String str = this.shortDescription;
        int hash = (((y_2.c(this.productGroup, (partialHash + (str == null ? 0 : str.hashCode())) * 31, 31) + this.shelfLife) * 31) + (this.isNew ? 1 : 0)) * 31;
        UUID uuid = this.familyId;
        return hash + (uuid != null ? uuid.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Product)) {
            return false;
        }
        Product product = (Product) obj;
        // Compares all nine fields, the same set that hashCode uses.
        return j_2.a(this.id, product.id) && j_2.a(this.name, product.name) && j_2.a(this.availability, product.availability) && j_2.a(this.description, product.description) && j_2.a(this.shortDescription, product.shortDescription) && j_2.a(this.productGroup, product.productGroup) && this.shelfLife == product.shelfLife && this.isNew == product.isNew && j_2.a(this.familyId, product.familyId);
    }
}
