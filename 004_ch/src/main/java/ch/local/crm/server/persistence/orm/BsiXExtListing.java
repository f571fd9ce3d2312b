/*
 * Maps rows of table BSI_X_EXT_LISTING to an entity keyed by LcmExtListingKey. In a single-table
 * hierarchy it is the class with DTYPE discriminator value 2000. Each mapped property is read and
 * written through the inherited getPropertyImpl and setPropertyImpl under a string property name.
 * The annotations on each getter define its column, while the base class holds the value. The key
 * comes from a sequence generator, a read-only many-to-one join to BsiXListing reuses the key
 * column, and the static find method looks up listings by connection address.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.listing.LcmExtListingKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * JPA Entity Mapping class for table "BSI_X_EXT_LISTING"
 */
@Table(name = "BSI_X_EXT_LISTING")
@MetaFinders(@MetaFinder(name = "find", propertyNames = "connectionAddress"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXExtListing extends AbstractPersistenceEntityWithSingleKey<LcmExtListingKey> implements IBsiXExtListing {

  private static final long serialVersionUID = 1L;

  /**
   * constructor
   */
  public BsiXExtListing() {
  }

  /**
   * LISTING_NR is filled by the generator named DomainKeySequence, configured with sequence
   * BSI_SEQ, initial value 1000000000 and increment 1. BsiXExtListingRange declares the same
   * generator with the same settings for its own key.
   */
  @Override
  @Id
  @Column(name = "LISTING_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
  parameters = {
    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
    @Parameter(name = "initial_value", value = "1000000000"),
    @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmExtListingKey getKey() {
    // Getter and setter share the literal "key", as every property here uses one string literal in
    // both accessors. BsiXExtListingRange takes these names from constants in BsiXExtListingRange_
    // instead, so renaming a property here means changing both literals by hand.
    return (LcmExtListingKey) getPropertyImpl("key");
  }
  @Override
  public void setKey(LcmExtListingKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * The String columns declare length limits of 60 or 250 characters. The setters pass values
   * through unchanged, so length is not checked in this class.
   */
  @Override
  @Column(name = "ABO_CATEGORY_NO", length = 60)
  public String getAboCategoryNo() {
    return (String) getPropertyImpl("aboCategoryNo");
  }
  @Override
  public void setAboCategoryNo(String aboCategoryNo) {
    setPropertyImpl("aboCategoryNo", aboCategoryNo);
  }

  @Override
  @Column(name = "ACTIVE", nullable = false, precision = 1)
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl("active");
    // ACTIVE is declared non-nullable, but the getter still guards the unboxing. When
    // getPropertyImpl yields null, it reports false instead of throwing a NullPointerException.
    return (value != null ? value.booleanValue() : false);
  }
  @Override
  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  @Override
  @Type(type = "Uid_109360")
  @Column(name = "AD_BAN_TYPE_UID", nullable = false)
  public Uid getAdBanTypeUid() {
    return (Uid) getPropertyImpl("adBanTypeUid");
  }
  @Override
  public void setAdBanTypeUid(Uid adBanTypeUid) {
    setPropertyImpl("adBanTypeUid", adBanTypeUid);
  }

  @Override
  @Column(name = "ADDRESS_PCA_SCA_ID", precision = 15)
  public Integer getAddressPcaScaId() {
    return (Integer) getPropertyImpl("addressPcaScaId");
  }
  @Override
  public void setAddressPcaScaId(Integer addressPcaScaId) {
    setPropertyImpl("addressPcaScaId", addressPcaScaId);
  }

  @Override
  @Column(name = "ALIAS_BUSINESSAREA_PROFESSION", length = 250)
  public String getAliasBusinessareaProfession() {
    return (String) getPropertyImpl("aliasBusinessareaProfession");
  }
  @Override
  public void setAliasBusinessareaProfession(String aliasBusinessareaProfession) {
    setPropertyImpl("aliasBusinessareaProfession", aliasBusinessareaProfession);
  }

  @Override
  @Column(name = "ALIAS_FIRSTNAME", length = 60)
  public String getAliasFirstname() {
    return (String) getPropertyImpl("aliasFirstname");
  }
  @Override
  public void setAliasFirstname(String aliasFirstname) {
    setPropertyImpl("aliasFirstname", aliasFirstname);
  }

  @Override
  @Column(name = "ALIAS_LASTNAME", length = 250)
  public String getAliasLastname() {
    return (String) getPropertyImpl("aliasLastname");
  }
  @Override
  public void setAliasLastname(String aliasLastname) {
    setPropertyImpl("aliasLastname", aliasLastname);
  }

  @Override
  @Column(name = "ALIAS_MIDDLENAME", length = 60)
  public String getAliasMiddlename() {
    return (String) getPropertyImpl("aliasMiddlename");
  }
  @Override
  public void setAliasMiddlename(String aliasMiddlename) {
    setPropertyImpl("aliasMiddlename", aliasMiddlename);
  }

  /**
   * Holds a PersonKey in a non-nullable column. This class assigns it only through setChangedByNr
   * and never derives it.
   */
  @Override
  @Column(name = "CHANGED_BY_NR", nullable = false)
  public PersonKey getChangedByNr() {
    return (PersonKey) getPropertyImpl("changedByNr");
  }
  @Override
  public void setChangedByNr(PersonKey changedByNr) {
    setPropertyImpl("changedByNr", changedByNr);
  }

  /**
   * Unlike isActive, this getter returns the Boolean wrapper as stored. Callers must handle null,
   * which the nullable CONNECTION_ACTIVE column allows.
   */
  @Override
  @Column(name = "CONNECTION_ACTIVE", precision = 1)
  public Boolean isConnectionActive() {
    return (Boolean) getPropertyImpl("connectionActive");
  }
  @Override
  public void setConnectionActive(Boolean connectionActive) {
    setPropertyImpl("connectionActive", connectionActive);
  }

  /**
   * connectionAddress is the property compared by the static find method and named in the
   * class-level MetaFinder annotation. Renaming it means changing both of those string uses as
   * well.
   */
  @Override
  @Column(name = "CONNECTION_ADDRESS", length = 250)
  public String getConnectionAddress() {
    return (String) getPropertyImpl("connectionAddress");
  }
  @Override
  public void setConnectionAddress(String connectionAddress) {
    setPropertyImpl("connectionAddress", connectionAddress);
  }

  @Override
  @Type(type = "Uid_108755")
  @Column(name = "CONNECTION_TYPE_UID", nullable = false)
  public Uid getConnectionTypeUid() {
    return (Uid) getPropertyImpl("connectionTypeUid");
  }
  @Override
  public void setConnectionTypeUid(Uid connectionTypeUid) {
    setPropertyImpl("connectionTypeUid", connectionTypeUid);
  }

  /**
   * The four EVT_ dates are mapped with TemporalType.DATE, so they are bound as SQL DATE values
   * rather than timestamps. None of them declares nullable = false.
   */
  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_ACTIVE_CHANGED")
  public Date getEvtActiveChanged() {
    return (Date) getPropertyImpl("evtActiveChanged");
  }
  @Override
  public void setEvtActiveChanged(Date evtActiveChanged) {
    setPropertyImpl("evtActiveChanged", evtActiveChanged);
  }

  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CHANGED")
  public Date getEvtChanged() {
    return (Date) getPropertyImpl("evtChanged");
  }
  @Override
  public void setEvtChanged(Date evtChanged) {
    setPropertyImpl("evtChanged", evtChanged);
  }

  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CONNECTION_CHANGED")
  public Date getEvtConnectionChanged() {
    return (Date) getPropertyImpl("evtConnectionChanged");
  }
  @Override
  public void setEvtConnectionChanged(Date evtConnectionChanged) {
    setPropertyImpl("evtConnectionChanged", evtConnectionChanged);
  }

  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_EXPECTED_ACTIVATION")
  public Date getEvtExpectedActivation() {
    return (Date) getPropertyImpl("evtExpectedActivation");
  }
  @Override
  public void setEvtExpectedActivation(Date evtExpectedActivation) {
    setPropertyImpl("evtExpectedActivation", evtExpectedActivation);
  }

  @Override
  @Columns(columns = { @Column(name = "JOIN_TYPE_UID", nullable = false), @Column(name = "JOIN_NR", nullable = false) })
  @ColumnPropertyNames({ "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getJoinKey() {
    return (ILcmExtJoinKey) getPropertyImpl("joinKey");
  }
  @Override
  public void setJoinKey(ILcmExtJoinKey joinKey) {
    setPropertyImpl("joinKey", joinKey);
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }
  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  @Override
  @Type(type = "Uid_109347")
  @Column(name = "LISTTYPE_UID", nullable = false)
  public Uid getListtypeUid() {
    return (Uid) getPropertyImpl("listtypeUid");
  }
  @Override
  public void setListtypeUid(Uid listtypeUid) {
    setPropertyImpl("listtypeUid", listtypeUid);
  }

  @Override
  @Column(name = "ORIGINAL_ADDRESS_PCA_SCA_ID", precision = 15)
  public Integer getOriginalAddressPcaScaId() {
    return (Integer) getPropertyImpl("originalAddressPcaScaId");
  }
  @Override
  public void setOriginalAddressPcaScaId(Integer originalAddressPcaScaId) {
    setPropertyImpl("originalAddressPcaScaId", originalAddressPcaScaId);
  }

  @Override
  @Type(type = "Uid_109366")
  @Column(name = "SERVICETYPE_UID", nullable = false)
  public Uid getServicetypeUid() {
    return (Uid) getPropertyImpl("servicetypeUid");
  }
  @Override
  public void setServicetypeUid(Uid servicetypeUid) {
    setPropertyImpl("servicetypeUid", servicetypeUid);
  }

  @Override
  @Column(name = "TARIF", length = 250)
  public String getTarif() {
    return (String) getPropertyImpl("tarif");
  }
  @Override
  public void setTarif(String tarif) {
    setPropertyImpl("tarif", tarif);
  }

  @Override
  @Type(type = "Uid_109365")
  @Column(name = "TELCO_UID", nullable = false)
  public Uid getTelcoUid() {
    return (Uid) getPropertyImpl("telcoUid");
  }
  @Override
  public void setTelcoUid(Uid telcoUid) {
    setPropertyImpl("telcoUid", telcoUid);
  }

  @Override
  @Column(name = "TEXT_AFTER_FIRSTNAME", length = 250)
  public String getTextAfterFirstname() {
    return (String) getPropertyImpl("textAfterFirstname");
  }
  @Override
  public void setTextAfterFirstname(String textAfterFirstname) {
    setPropertyImpl("textAfterFirstname", textAfterFirstname);
  }

  @Override
  @Column(name = "TEXT_AFTER_LASTNAME", length = 250)
  public String getTextAfterLastname() {
    return (String) getPropertyImpl("textAfterLastname");
  }
  @Override
  public void setTextAfterLastname(String textAfterLastname) {
    setPropertyImpl("textAfterLastname", textAfterLastname);
  }

  @Override
  @Column(name = "TEXT_AFTER_MAIDENNAME", length = 250)
  public String getTextAfterMaidenname() {
    return (String) getPropertyImpl("textAfterMaidenname");
  }
  @Override
  public void setTextAfterMaidenname(String textAfterMaidenname) {
    setPropertyImpl("textAfterMaidenname", textAfterMaidenname);
  }

  @Override
  @Column(name = "TEXT_AFTER_PROFESSION", length = 250)
  public String getTextAfterProfession() {
    return (String) getPropertyImpl("textAfterProfession");
  }
  @Override
  public void setTextAfterProfession(String textAfterProfession) {
    setPropertyImpl("textAfterProfession", textAfterProfession);
  }

  @Override
  @Column(name = "TEXT_BEFORE_CONNECTION", length = 250)
  public String getTextBeforeConnection() {
    return (String) getPropertyImpl("textBeforeConnection");
  }
  @Override
  public void setTextBeforeConnection(String textBeforeConnection) {
    setPropertyImpl("textBeforeConnection", textBeforeConnection);
  }

  @Override
  @Type(type = "Uid_108337")
  @Column(name = "TITLE_UID", nullable = false)
  public Uid getTitleUid() {
    return (Uid) getPropertyImpl("titleUid");
  }
  @Override
  public void setTitleUid(Uid titleUid) {
    setPropertyImpl("titleUid", titleUid);
  }

  @Override
  @Type(type = "Uid_108345")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }
  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }

  // libra BEGIN MEMBERS_MANY_TO_ONE_JOINS_GENERATED id=DcrpjMCBvV2Fyy7HUYahg
  @ManyToOne
  @ForeignKey(name = "none")
  // libra BEGIN COLUMN_ANNOTATIONS id=DcrpjL9waf41Cy7HUYahg
  @JoinColumn(name = "LISTING_NR", referencedColumnName = "LISTING_NR", insertable = false, updatable = false)
  // libra END   COLUMN_ANNOTATIONS id=DcrpjL9waf41Cy7HUYahg
  private BsiXListing getJoinListing() {
    // This many-to-one join to BsiXListing maps LISTING_NR, the same column as the key, with
    // insertable and updatable set to false. As a result only the key property writes that column,
    // and these private accessors keep no value of their own.
    return null;
  }
  private void setJoinListing(BsiXListing item) {
  }
  // libra END   MEMBERS_MANY_TO_ONE_JOINS_GENERATED id=DcrpjMCBvV2Fyy7HUYahg

  /**
   * key query method for Listing
   */
  public static List<BsiXExtListing> find(String connectionAddressFilter) {
    // Collects the bind values for the query. Each filter value is registered here and applied to
    // the finished SQL by applyQueryParameters.
    CoreBinds oraBinds = new CoreBinds();
    // Starts as a select of all columns from BsiXExtListing. Conditions are added only for
    // non-null filters.
    IContribution contrib = QL.select(QL.col("*")).from("BsiXExtListing").toContribution();
    // A null filter adds no condition, which leaves the where part empty.
    if (connectionAddressFilter != null) {
      contrib.where(QL.eq("connectionAddress", oraBinds.setString(connectionAddressFilter)));
    }

    // With no condition the query would return every row, so it is not run at all. For example,
    // find(null) returns an immutable empty list, while find("x") adds one where part and
    // executes.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The SQL text built from contrib becomes a query for BsiXExtListing. The binds are applied to
    // that query, and its list() result is returned.
    return oraBinds.applyQueryParameters(JPA.createSQL92Query(BsiXExtListing.class, contrib.toString())).list();
  }
}
