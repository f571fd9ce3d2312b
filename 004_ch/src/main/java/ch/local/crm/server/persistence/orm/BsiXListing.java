/*
 * Maps a read-only Hibernate entity onto a database view that pairs each external listing row with
 * its join row, so a listing carries the number and type of the person or company it belongs to.
 * Every getter and setter keeps its value in the Scout base class's property map under a string
 * name. The mapping annotations sit on the getters, so the name passed to getPropertyImpl and
 * setPropertyImpl must stay the same within each pair. Rows are told apart by the integer DTYPE
 * column, and the private association accessors hold no data.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.listing.LcmListingKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_X_LISTING")
@Immutable
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@DatabaseView(
    columns = {"LISTING_NR", "JOIN_NR", "JOIN_TYPE_UID", "TYPE_UID", "CONNECTION_ADDRESS", "CONNECTION_TYPE_UID", "LANGUAGE_UID", "ACTIVE",
        "EVT_ACTIVE_CHANGED", "EVT_EXPECTED_ACTIVATION", "ABO_CATEGORY_NO", "CONNECTION_ACTIVE", "EVT_CONNECTION_CHANGED", "TELCO_UID",
        "SERVICETYPE_UID", "LISTTYPE_UID", "AD_BAN_TYPE_UID", "ADDRESS_PCA_SCA_ID", "ORIGINAL_ADDRESS_PCA_SCA_ID", "ALIAS_FIRSTNAME",
        "ALIAS_LASTNAME", "ALIAS_MIDDLENAME", "ALIAS_BUSINESSAREA_PROFESSION", "TITLE_UID", "TEXT_AFTER_PROFESSION", "TEXT_AFTER_MAIDENNAME",
        "TEXT_AFTER_LASTNAME", "TEXT_AFTER_FIRSTNAME", "TEXT_BEFORE_CONNECTION", "TARIF", "CHANGED_BY_NR", "EVT_CHANGED", "DTYPE"},
    sqlSelect = "SELECT el.listing_nr,           jj.join_nr,           DECODE (jj.ext_join_type_uid, 108236 /* external person */, 318596 /* person */                                       , 318594   /* company */ ) join_type_uid,           el.type_uid,           el.connection_address,           el.connection_type_uid,           el.language_uid,           el.active,           el.evt_active_changed,           el.evt_expected_activation,           el.abo_category_no,           el.connection_active,           el.evt_connection_changed,           el.telco_uid,           el.servicetype_uid,           el.listtype_uid,           el.ad_ban_type_uid,           el.address_pca_sca_id,           el.original_address_pca_sca_id,           el.alias_firstname,           el.alias_lastname,           el.alias_middlename,           el.alias_businessarea_profession,           el.title_uid,           el.text_after_profession,           el.text_after_maidenname,           el.text_after_lastname,           el.text_after_firstname,           el.text_before_connection,           el.tarif,           el.changed_by_nr,           el.evt_changed,           el.dtype     FROM  bsi_x_ext_listing el, bsi_x_ext_join_join jj     WHERE el.join_nr = jj.ext_join_nr ")
public class BsiXListing extends AbstractPersistenceEntityWithSingleKey<LcmListingKey> implements IBsiXListing {

  private static final long serialVersionUID = 1L;

  // New keys come from sequence BSI_SEQ through the named DomainKeySequenceGenerator, whose
  // parameters give an initial value of 1000000000 and a step of 1 per key.
  @Id
  @Column(name = "LISTING_NR", nullable = false)
  @Override
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(
              name = "sequence_name",
              value = "BSI_SEQ"),
          @Parameter(
              name = "initial_value",
              value = "1000000000"),
          @Parameter(
              name = "increment_size",
              value = "1")})
  @GeneratedValue(
      strategy = GenerationType.SEQUENCE,
      generator = "DomainKeySequence")
  public LcmListingKey getKey() {
    // The cast assumes only an LcmListingKey is ever stored under "key", and the string must match
    // the one used in setKey.
    return (LcmListingKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmListingKey key) {
    setPropertyImpl("key", key);
  }

  // Declared as a one-digit numeric column with no decimals, which Hibernate converts to and from
  // the Java boolean.
  @Column(name = "ACTIVE", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isActive() {
    // The stored value is a boxed Boolean and may be null, for example on a new instance before
    // setActive runs, so it is not unboxed directly.
    Boolean value = (Boolean) getPropertyImpl("active");
    // Null reads as false: a new instance reports isActive() == false until setActive(true) is
    // called.
    return value != null ? value : false;
  }

  @Override
  public void setActive(boolean active) {
    // The primitive argument is boxed, so after any setActive call the stored value is never null.
    setPropertyImpl("active", active);
  }

  // Each Uid column names its own Hibernate type through @Type; the string must match a registered
  // type name exactly and differs from column to column, so it cannot be copied blindly to a new
  // Uid property.
  @Type(type = "Uid_109360")
  @Column(name = "AD_BAN_TYPE_UID", nullable = false)
  @Override
  public Uid getAdBanTypeUid() {
    return (Uid) getPropertyImpl("adBanTypeUid");
  }

  @Override
  public void setAdBanTypeUid(Uid adBanTypeUid) {
    setPropertyImpl("adBanTypeUid", adBanTypeUid);
  }

  // Lengths on the string columns (250 here, 60 for the first and middle alias names) only
  // describe the column size; the setters store whatever string they are given.
  @Column(name = "ALIAS_BUSINESSAREA_PROFESSION", length = 250)
  @Override
  public String getAliasBusinessareaProfession() {
    return (String) getPropertyImpl("aliasBusinessareaProfession");
  }

  @Override
  public void setAliasBusinessareaProfession(String aliasBusinessareaProfession) {
    setPropertyImpl("aliasBusinessareaProfession", aliasBusinessareaProfession);
  }

  @Column(name = "ALIAS_FIRSTNAME", length = 60)
  @Override
  public String getAliasFirstname() {
    return (String) getPropertyImpl("aliasFirstname");
  }

  @Override
  public void setAliasFirstname(String aliasFirstname) {
    setPropertyImpl("aliasFirstname", aliasFirstname);
  }

  @Column(name = "ALIAS_LASTNAME", length = 250)
  @Override
  public String getAliasLastname() {
    return (String) getPropertyImpl("aliasLastname");
  }

  @Override
  public void setAliasLastname(String aliasLastname) {
    setPropertyImpl("aliasLastname", aliasLastname);
  }

  @Column(name = "ALIAS_MIDDLENAME", length = 60)
  @Override
  public String getAliasMiddlename() {
    return (String) getPropertyImpl("aliasMiddlename");
  }

  @Override
  public void setAliasMiddlename(String aliasMiddlename) {
    setPropertyImpl("aliasMiddlename", aliasMiddlename);
  }

  // The column is declared non-null, but the setter stores a null PersonKey without checking.
  @Column(name = "CHANGED_BY_NR", nullable = false)
  @Override
  public PersonKey getChangedByNr() {
    return (PersonKey) getPropertyImpl("changedByNr");
  }

  @Override
  public void setChangedByNr(PersonKey changedByNr) {
    setPropertyImpl("changedByNr", changedByNr);
  }

  // Unlike ACTIVE, this flag is a nullable Boolean with no fallback, so callers must handle true,
  // false and null.
  @Column(name = "CONNECTION_ACTIVE", nullable = true, precision = 1, scale = 0)
  @Override
  public Boolean getConnectionActive() {
    return (Boolean) getPropertyImpl("connectionActive");
  }

  @Override
  public void setConnectionActive(Boolean connectionActive) {
    setPropertyImpl("connectionActive", connectionActive);
  }

  @Type(type = "Uid_108755")
  @Column(name = "CONNECTION_TYPE_UID", nullable = false)
  @Override
  public Uid getConnectionTypeUid() {
    return (Uid) getPropertyImpl("connectionTypeUid");
  }

  @Override
  public void setConnectionTypeUid(Uid connectionTypeUid) {
    setPropertyImpl("connectionTypeUid", connectionTypeUid);
  }

  // TemporalType.DATE maps to an SQL DATE, so only the calendar day is kept and values read back
  // carry no time of day; the same holds for the other EVT_ columns.
  @Column(name = "EVT_ACTIVE_CHANGED")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtActiveChanged() {
    return (Date) getPropertyImpl("evtActiveChanged");
  }

  @Override
  public void setEvtActiveChanged(Date evtActiveChanged) {
    setPropertyImpl("evtActiveChanged", evtActiveChanged);
  }

  @Column(name = "EVT_CHANGED")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtChanged() {
    return (Date) getPropertyImpl("evtChanged");
  }

  @Override
  public void setEvtChanged(Date evtChanged) {
    setPropertyImpl("evtChanged", evtChanged);
  }

  @Column(name = "EVT_CONNECTION_CHANGED")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtConnectionChanged() {
    return (Date) getPropertyImpl("evtConnectionChanged");
  }

  @Override
  public void setEvtConnectionChanged(Date evtConnectionChanged) {
    setPropertyImpl("evtConnectionChanged", evtConnectionChanged);
  }

  @Column(name = "EVT_EXPECTED_ACTIVATION")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtExpectedActivation() {
    return (Date) getPropertyImpl("evtExpectedActivation");
  }

  @Override
  public void setEvtExpectedActivation(Date evtExpectedActivation) {
    setPropertyImpl("evtExpectedActivation", evtExpectedActivation);
  }

  // The DynamicDomainRootKey type reads JOIN_TYPE_UID and JOIN_NR together into one
  // IDomainRootKey. @ColumnPropertyNames pairs them by position, typeId with JOIN_TYPE_UID and
  // key0 with JOIN_NR, so reordering either list swaps type and number. The type part is the value
  // computed by DECODE in the view, not the raw external join type.
  @Columns(
      columns = {
          @Column(name = "JOIN_TYPE_UID", nullable = false),
          @Column(name = "JOIN_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  @Override
  public IDomainRootKey getJoinKey() {
    return (IDomainRootKey) getPropertyImpl("joinKey");
  }

  @Override
  public void setJoinKey(IDomainRootKey joinKey) {
    setPropertyImpl("joinKey", joinKey);
  }

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  @Override
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  @Type(type = "Uid_109347")
  @Column(name = "LISTTYPE_UID", nullable = false)
  @Override
  public Uid getListTypeUid() {
    return (Uid) getPropertyImpl("listTypeUid");
  }

  @Override
  public void setListTypeUid(Uid listTypeUid) {
    setPropertyImpl("listTypeUid", listTypeUid);
  }

  // The property is named listingAddress but maps the view's CONNECTION_ADDRESS column, and
  // queries must use the property name.
  @Column(name = "CONNECTION_ADDRESS", length = 250)
  @Override
  public String getListingAddress() {
    return (String) getPropertyImpl("listingAddress");
  }

  @Override
  public void setListingAddress(String listingAddress) {
    setPropertyImpl("listingAddress", listingAddress);
  }

  // listingTypeUid maps the view's TYPE_UID column.
  @Type(type = "Uid_108345")
  @Column(name = "TYPE_UID", nullable = false)
  @Override
  public Uid getListingTypeUid() {
    return (Uid) getPropertyImpl("listingTypeUid");
  }

  @Override
  public void setListingTypeUid(Uid listingTypeUid) {
    setPropertyImpl("listingTypeUid", listingTypeUid);
  }

  @Type(type = "Uid_109366")
  @Column(name = "SERVICETYPE_UID", nullable = false)
  @Override
  public Uid getServiceTypeUid() {
    return (Uid) getPropertyImpl("serviceTypeUid");
  }

  @Override
  public void setServiceTypeUid(Uid serviceTypeUid) {
    setPropertyImpl("serviceTypeUid", serviceTypeUid);
  }

  @Column(name = "TARIF", length = 250)
  @Override
  public String getTarif() {
    return (String) getPropertyImpl("tarif");
  }

  @Override
  public void setTarif(String tarif) {
    setPropertyImpl("tarif", tarif);
  }

  @Type(type = "Uid_109365")
  @Column(name = "TELCO_UID", nullable = false)
  @Override
  public Uid getTelcoUid() {
    return (Uid) getPropertyImpl("telcoUid");
  }

  @Override
  public void setTelcoUid(Uid telcoUid) {
    setPropertyImpl("telcoUid", telcoUid);
  }

  @Column(name = "TEXT_AFTER_FIRSTNAME", length = 250)
  @Override
  public String getTextAfterFirstname() {
    return (String) getPropertyImpl("textAfterFirstname");
  }

  @Override
  public void setTextAfterFirstname(String textAfterFirstname) {
    setPropertyImpl("textAfterFirstname", textAfterFirstname);
  }

  @Column(name = "TEXT_AFTER_LASTNAME", length = 250)
  @Override
  public String getTextAfterLastname() {
    return (String) getPropertyImpl("textAfterLastname");
  }

  @Override
  public void setTextAfterLastname(String textAfterLastname) {
    setPropertyImpl("textAfterLastname", textAfterLastname);
  }

  @Column(name = "TEXT_AFTER_MAIDENNAME", length = 250)
  @Override
  public String getTextAfterMaidenname() {
    return (String) getPropertyImpl("textAfterMaidenname");
  }

  @Override
  public void setTextAfterMaidenname(String textAfterMaidenname) {
    setPropertyImpl("textAfterMaidenname", textAfterMaidenname);
  }

  @Column(name = "TEXT_AFTER_PROFESSION", length = 250)
  @Override
  public String getTextAfterProfession() {
    return (String) getPropertyImpl("textAfterProfession");
  }

  @Override
  public void setTextAfterProfession(String textAfterProfession) {
    setPropertyImpl("textAfterProfession", textAfterProfession);
  }

  @Column(name = "TEXT_BEFORE_CONNECTION", length = 250)
  @Override
  public String getTextBeforeConnection() {
    return (String) getPropertyImpl("textBeforeConnection");
  }

  @Override
  public void setTextBeforeConnection(String textBeforeConnection) {
    setPropertyImpl("textBeforeConnection", textBeforeConnection);
  }

  @Type(type = "Uid_108337")
  @Column(name = "TITLE_UID", nullable = false)
  @Override
  public Uid getTitleUid() {
    return (Uid) getPropertyImpl("titleUid");
  }

  @Override
  public void setTitleUid(Uid titleUid) {
    setPropertyImpl("titleUid", titleUid);
  }

  // Declares a lazy one-to-many association from this listing's LISTING_NR to BsiXExtProduct rows.
  // LISTING_NR is already mapped by the id, so the join column is marked insertable=false and
  // updatable=false to keep it written once. The name "none" tells Hibernate schema generation not
  // to create a foreign-key constraint.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "LISTING_NR", referencedColumnName = "LISTING_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private List<BsiXExtProduct> getJoinProducts() {
    // Always null, so the association can only be traversed in queries, never on an instance.
    return null;
  }

  // Discards whatever it is given, keeping the association without Java-side state.
  @SuppressWarnings("unused")
  private void setJoinProducts(List<BsiXExtProduct> joinProducts) {
  }

  // Many-to-one join to the BsiXExtListing row with the same LISTING_NR, using the same read-only
  // join column and no foreign-key constraint as the product association.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "LISTING_NR", referencedColumnName = "LISTING_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiXExtListing getJoinExtListing() {
    // Returns null for the same reason as getJoinProducts.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinExtListing(BsiXExtListing joinExtListing) {
  }

}
