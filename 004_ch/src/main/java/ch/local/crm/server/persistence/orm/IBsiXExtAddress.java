/*
 * Maps one row of the BSI_X_EXT_ADDRESS table as a JPA entity, with the column mappings placed on
 * the property getters. Each row is identified by a three-column composite key, written only
 * through getKey and setKey. getLcmExtJoinKey and getTypeUid read parts of that same key back as
 * separately typed values, and the finder declared on the type queries by those two parts. Every
 * other getter and setter pair maps one column, and getStreetClean can only be read.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.LcmExtAddressKey;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorType;
import javax.persistence.Id;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE discriminator, so rows of this entity carry 2000
 * in DTYPE. MetaEntity names the composite-key base class, the JPA wrapper and the binds class
 * used with this interface.
 */
@Table(name = "BSI_X_EXT_ADDRESS")
@MetaFinders({
// The finder named find takes lcmExtJoinKey and typeUid, which are the read-only key-part getters
// declared below, so one lookup can combine the join key and the type UID.
@MetaFinder(name="find", propertyNames = {

"lcmExtJoinKey","typeUid"}) }

)

@javax.persistence.Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXExtAddress extends IPersistenceEntity<LcmExtAddressKey> {


	/**
	 * Key
	 */
	@Id
    @Columns(columns={
		    @Column(name="JOIN_NR", nullable=false),
		    @Column(name="JOIN_TYPE_UID", nullable=false),
		    @Column(name="TYPE_UID", nullable=false)
	})
	public LcmExtAddressKey getKey();
	// The key writes JOIN_NR, JOIN_TYPE_UID and TYPE_UID, and none of them may be null. The part
	// getters below map the same columns with insertable=false and updatable=false, so any change
	// to a key part has to go through setKey.
	public void setKey(LcmExtAddressKey key);

	/**
	 * Composite key part
	 */
	@Columns(columns={
		@javax.persistence.Column(name="JOIN_TYPE_UID", nullable=false, insertable=false, updatable=false),
		@javax.persistence.Column(name="JOIN_NR", nullable=false, insertable=false, updatable=false)
	})
	@org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames({"typeId","key0"})
	@Type(type = "DynamicDomainRootKey")
    ILcmExtJoinKey getLcmExtJoinKey();
	
	/**
	 * Composite key part, typed
	 */
	@Type(type = "Uid_71068")
	@javax.persistence.Column(name="TYPE_UID", nullable=false, insertable=false, updatable=false)
	Uid getTypeUid();

	// PCA_ID has a declared length of 6, far shorter than the 60 or 250 used by the other text
	// columns.
	@javax.persistence.Column(name="PCA_ID", length=6)
	public String getPcaId();
	public void setPcaId(String pcaId);

	// COMPANY_NR is required and is typed as a company key rather than a plain number.
	@javax.persistence.Column(name="COMPANY_NR", nullable=false)
	public LcmExtCompanyKey getCompanyNr();
	public void setCompanyNr(LcmExtCompanyKey companyNr);

	@javax.persistence.Column(name="ADD_NAME", length=250)
	public String getAddName();
	public void setAddName(String addName);

	@javax.persistence.Column(name="ADD_NAME_2", length=250)
	public String getAddName2();
	public void setAddName2(String addName2);

	@javax.persistence.Column(name="STREET", length=60)
	public String getStreet();
	public void setStreet(String street);

	@javax.persistence.Column(name="PO_BOX", length=60)
	public String getPoBox();
	public void setPoBox(String poBox);

	@javax.persistence.Column(name="PHONE", length=60)
	public String getPhone();
	public void setPhone(String phone);

	@javax.persistence.Column(name="FAX", length=60)
	public String getFax();
	public void setFax(String fax);

	@javax.persistence.Column(name="MOBILE", length=250)
	public String getMobile();
	public void setMobile(String mobile);

	@javax.persistence.Column(name="VOIP", length=250)
	public String getVoip();
	public void setVoip(String voip);

	@javax.persistence.Column(name="EMAIL", length=250)
	public String getEmail();
	public void setEmail(String email);

	@javax.persistence.Column(name="WWW", length=250)
	public String getWww();
	public void setWww(String www);

	// ADDRESS_NR is required and uses primitive long, which cannot hold null, so an entity that
	// was never set holds 0.
	@javax.persistence.Column(name="ADDRESS_NR", nullable=false)
	public long getAddressNr();
	public void setAddressNr(long addressNr);

	@javax.persistence.Column(name="ZIP_CODE", length=60)
	public String getZipCode();
	public void setZipCode(String zipCode);

	@javax.persistence.Column(name="CITY", length=60)
	public String getCity();
	public void setCity(String city);

	@javax.persistence.Column(name="STATE", length=60)
	public String getState();
	public void setState(String state);

	@javax.persistence.Column(name="COUNTRY", length=250)
	public String getCountry();
	public void setCountry(String country);

	@javax.persistence.Column(name="FLOOR", length=60)
	public String getFloor();
	public void setFloor(String floor);

	@javax.persistence.Column(name="DOOR", length=60)
	public String getDoor();
	public void setDoor(String door);

	@javax.persistence.Column(name="ADD_CITY", length=60)
	public String getAddCity();
	public void setAddCity(String addCity);

	// STREET_CLEAN is left out of insert statements and has no setter, so a new row gets whatever
	// the database supplies for it. Its declared length of 4000 exceeds that of STREET.
	@Column(name="STREET_CLEAN", length=4000, insertable=false)
	public String getStreetClean();

}
