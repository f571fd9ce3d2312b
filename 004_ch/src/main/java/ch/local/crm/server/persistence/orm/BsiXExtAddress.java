/*
 * Maps rows of BSI_X_EXT_ADDRESS whose integer DTYPE discriminator is 2000 to an entity with a
 * three-column composite key and a set of address and contact columns. Each property is kept in
 * the base class's property store under a name string that matches a constant in BsiXExtAddress_,
 * read with getPropertyImpl and written with setPropertyImpl. The join key and the type UID are
 * not stored on their own: they are read from the composite key and mapped read-only onto the same
 * key columns. The static find method builds a query filtered by those two derived properties.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.LcmExtAddressKey;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Entity class for BSI_X_EXT_ADDRESS
 */
@Table(name = "BSI_X_EXT_ADDRESS")
@MetaFinders(value = {
		@MetaFinder(name = "find", propertyNames = { BsiXExtAddress_.lcmExtJoinKey, BsiXExtAddress_.typeUid }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXExtAddress extends AbstractPersistenceEntityWithCompositeKey<LcmExtAddressKey> implements IBsiXExtAddress {
	private static final long serialVersionUID = 1L;

	// JPA requires a no-argument constructor so the persistence provider can create instances when
	// it loads rows.
	public BsiXExtAddress() {
		super();
	}

	/**
	 * @return all columns from the complex primary key
	 */
	@Id
	@Columns(columns = {
			@Column(name = "JOIN_NR", nullable = false),
			@Column(name = "JOIN_TYPE_UID", nullable = false),
			@Column(name = "TYPE_UID", nullable = false) })
	@Override
	public LcmExtAddressKey getKey() {
		// The whole composite key is one property named "key"; it is null until setKey is called,
		// and the two derived getters below depend on that.
		return (LcmExtAddressKey) getPropertyImpl("key");
	}

	@Override
	public void setKey(LcmExtAddressKey key) {
		setPropertyImpl("key", key);
	}

	// Maps the join part of the key a second time, onto JOIN_TYPE_UID and JOIN_NR, with inserts
	// and updates turned off so only the key mapping writes those columns; the property names
	// typeId and key0 are listed in the same order as the columns and match the lcmExtJoinKey
	// sub-names in BsiXExtAddress_.
	@Override
	@Columns(columns = {
			@Column(name = "JOIN_TYPE_UID", nullable = false, insertable = false, updatable = false),
			@Column(name = "JOIN_NR", nullable = false, insertable = false, updatable = false) })
	@ColumnPropertyNames(value = { "typeId", "key0" })
	@Type(type = "DynamicDomainRootKey")
	public ILcmExtJoinKey getLcmExtJoinKey() {
		// Derived from the key on every call, so it reflects the latest setKey; with no key it
		// returns null instead of throwing.
		return getKey() != null ? getKey().getLcmExtJoinKey() : null;
	}

	// Private setter that drops its value, so the property mapping has a setter while the real
	// value still comes only from getKey().
	private void setLcmExtJoinKey(ILcmExtJoinKey lcmExtJoinKey) {
		//no ops
	}

	@Override
	@Type(type = "Uid_71068")
	@Column(name = "TYPE_UID", nullable = false, insertable = false, updatable = false)
	public Uid getTypeUid() {
		// Same pattern as the join key: read from the key on each call, and null when no key has
		// been set.
		return getKey() != null ? getKey().getTypeUid() : null;
	}

	// Writes are ignored; change the type UID by setting a new key.
	private void setTypeUid(Uid typeUid) {
		//no ops
	}

	@Override
	@Column(name = "ADD_CITY", length = 60)
	public String getAddCity() {
		return (String) getPropertyImpl("addCity");
	}

	@Override
	public void setAddCity(String addCity) {
		setPropertyImpl("addCity", addCity);
	}

	@Override
	@Column(name = "ADD_NAME_2", length = 250)
	public String getAddName2() {
		return (String) getPropertyImpl("addName2");
	}

	@Override
	public void setAddName2(String addName2) {
		setPropertyImpl("addName2", addName2);
	}

	@Override
	@Column(name = "ADD_NAME", length = 250)
	public String getAddName() {
		return (String) getPropertyImpl("addName");
	}

	@Override
	public void setAddName(String addName) {
		setPropertyImpl("addName", addName);
	}

	@Override
	@Column(name = "ADDRESS_NR", nullable = false)
	public long getAddressNr() {
		// A missing value is reported as 0, so an unset address number and an explicit 0 read the
		// same.
		Long value = (Long) getPropertyImpl("addressNr");
		return value != null ? value.longValue() : 0L;
	}

	@Override
	public void setAddressNr(long addressNr) {
		// Boxed before storing because the property store holds objects.
		setPropertyImpl("addressNr", Long.valueOf(addressNr));
	}

	@Override
	@Column(name = "CITY", length = 60)
	public String getCity() {
		return (String) getPropertyImpl("city");
	}

	@Override
	public void setCity(String city) {
		setPropertyImpl("city", city);
	}

	@Override
	@Column(name = "COMPANY_NR", nullable = false)
	public LcmExtCompanyKey getCompanyNr() {
		return (LcmExtCompanyKey) getPropertyImpl("companyNr");
	}

	@Override
	public void setCompanyNr(LcmExtCompanyKey companyNr) {
		setPropertyImpl("companyNr", companyNr);
	}

	@Override
	@Column(name = "COUNTRY", length = 250)
	public String getCountry() {
		return (String) getPropertyImpl("country");
	}

	@Override
	public void setCountry(String country) {
		setPropertyImpl("country", country);
	}

	@Override
	@Column(name = "DOOR", length = 60)
	public String getDoor() {
		return (String) getPropertyImpl("door");
	}

	@Override
	public void setDoor(String door) {
		setPropertyImpl("door", door);
	}

	@Override
	@Column(name = "EMAIL", length = 250)
	public String getEmail() {
		return (String) getPropertyImpl("email");
	}

	@Override
	public void setEmail(String email) {
		setPropertyImpl("email", email);
	}

	@Override
	@Column(name = "FAX", length = 60)
	public String getFax() {
		return (String) getPropertyImpl("fax");
	}

	@Override
	public void setFax(String fax) {
		setPropertyImpl("fax", fax);
	}

	@Override
	@Column(name = "FLOOR", length = 60)
	public String getFloor() {
		return (String) getPropertyImpl("floor");
	}

	@Override
	public void setFloor(String floor) {
		setPropertyImpl("floor", floor);
	}

	@Override
	@Column(name = "MOBILE", length = 250)
	public String getMobile() {
		return (String) getPropertyImpl("mobile");
	}

	@Override
	public void setMobile(String mobile) {
		setPropertyImpl("mobile", mobile);
	}

	@Override
	@Column(name = "PCA_ID", length = 6)
	public String getPcaId() {
		return (String) getPropertyImpl("pcaId");
	}

	@Override
	public void setPcaId(String pcaId) {
		setPropertyImpl("pcaId", pcaId);
	}

	@Override
	@Column(name = "PHONE", length = 60)
	public String getPhone() {
		return (String) getPropertyImpl("phone");
	}

	@Override
	public void setPhone(String phone) {
		setPropertyImpl("phone", phone);
	}

	@Override
	@Column(name = "PO_BOX", length = 60)
	public String getPoBox() {
		return (String) getPropertyImpl("poBox");
	}

	@Override
	public void setPoBox(String poBox) {
		setPropertyImpl("poBox", poBox);
	}

	@Override
	@Column(name = "STATE", length = 60)
	public String getState() {
		return (String) getPropertyImpl("state");
	}

	@Override
	public void setState(String state) {
		setPropertyImpl("state", state);
	}

	// Left out of inserts, and its setter is private, so application code cannot set it; a value
	// appears only when the persistence layer fills it from a loaded row.
	@Override
	@Column(name = "STREET_CLEAN", length = 4000, insertable = false)
	public String getStreetClean() {
		return (String) getPropertyImpl("streetClean");
	}

	private void setStreetClean(String streetClean) {
		setPropertyImpl("streetClean", streetClean);
	}

	@Override
	@Column(name = "STREET", length = 60)
	public String getStreet() {
		return (String) getPropertyImpl("street");
	}

	@Override
	public void setStreet(String street) {
		setPropertyImpl("street", street);
	}

	@Override
	@Column(name = "VOIP", length = 250)
	public String getVoip() {
		return (String) getPropertyImpl("voip");
	}

	@Override
	public void setVoip(String voip) {
		setPropertyImpl("voip", voip);
	}

	@Override
	@Column(name = "WWW", length = 250)
	public String getWww() {
		return (String) getPropertyImpl("www");
	}

	@Override
	public void setWww(String www) {
		setPropertyImpl("www", www);
	}

	@Override
	@Column(name = "ZIP_CODE", length = 60)
	public String getZipCode() {
		return (String) getPropertyImpl("zipCode");
	}

	@Override
	public void setZipCode(String zipCode) {
		setPropertyImpl("zipCode", zipCode);
	}

	// Matches the "find" MetaFinder declared on the class: each non-null filter adds one equality
	// condition on its derived property. For example, find(joinKey, null) returns the addresses of
	// every type under that join key.
	public static List<BsiXExtAddress> find(final ILcmExtJoinKey lcmExtJoinKeyFilter, final Uid typeUidFilter) {
		// The same binds object must carry every bound value into the query built below, or the
		// placeholders added to the conditions would have no values.
		CoreBinds binds = new CoreBinds();
		final IContribution contrib = QL.select(QL.col("*")).from("BsiXExtAddress").toContribution();
		if (lcmExtJoinKeyFilter != null) {
			contrib.where(QL.eq("lcmExtJoinKey", binds.setDomainKey(lcmExtJoinKeyFilter)));
		}
		if (typeUidFilter != null) {
			contrib.where(QL.eq("typeUid", binds.setUid(typeUidFilter)));
		}
		// With both filters null there is no condition, and an empty list is returned instead of
		// every row in the table.
		if (contrib.getWhereParts().isEmpty()) {
			return Collections.emptyList();
		}
		else {
			// The query text comes from the contribution's toString, the bound values are applied
			// to the SQL92 query created for this entity class, and list() runs the query.
			return binds.applyQueryParameters(JPA.createSQL92Query(BsiXExtAddress.class, contrib.toString())).list();
		}
	}
}
