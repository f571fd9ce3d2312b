/*
 * Maps one row of BSI_X_NOVIS_CONTACT_ACTION to a JPA entity that holds contact and postal-address
 * fields along with action, contact-type and user information. Each value sits in the base class's
 * property store under its property name, and every accessor reads or writes only that entry. The
 * key comes from the shared BSI_X_NOVIS_SEQ sequence, and the constructor stamps the creation
 * time. Only seven columns are NOT NULL; every other address and name field may be left empty.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisContactActionKey;

import java.util.Date;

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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Same single-table DTYPE scheme and discriminator 2000 as the other entities here, applied to its
 * own table.
 */
@Table(name = "BSI_X_NOVIS_CONTACT_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXNovisContactAction extends AbstractPersistenceEntityWithSingleKey<LcmNovisContactActionKey> implements IBsiXNovisContactAction {

  private static final long serialVersionUID = 1L;

  /**
   * Sets the NOT NULL EVT_CREATE to the current time, so an insert never lacks it.
   */
  public BsiXNovisContactAction() {
    setEvtCreate(new Date());
  }

  /**
   * Drawn from the same sequence as the action-status and ad-star entities, so a number is used by
   * only one of them.
   */
  @Override
  @Id
  @Column(name = "CONTACT_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisContactActionKey getKey() {
    return getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmNovisContactActionKey value) {
    setPropertyImpl("key", value);
  }

  /**
   * Required and stored as a plain string of up to 60 characters, not as a typed key.
   */
  @Override
  @Column(name = "ACTION_TYPE_KEY", nullable = false, length = 60)
  public String getActionTypeKey() {
    return getPropertyImpl("actionTypeKey");
  }

  @Override
  public void setActionTypeKey(String value) {
    setPropertyImpl("actionTypeKey", value);
  }

  @Override
  @Column(name = "ADD_NAME", length = 60)
  public String getAddName() {
    return getPropertyImpl("addName");
  }

  @Override
  public void setAddName(String value) {
    setPropertyImpl("addName", value);
  }

  /**
   * The property name addressLanguageKey differs from the column ADDRESS_LANG_KEY. Queries use the
   * property name, as the matching name classes do.
   */
  @Override
  @Column(name = "ADDRESS_LANG_KEY", length = 60)
  public String getAddressLanguageKey() {
    return getPropertyImpl("addressLanguageKey");
  }

  @Override
  public void setAddressLanguageKey(String value) {
    setPropertyImpl("addressLanguageKey", value);
  }

  @Override
  @Column(name = "BUILDING", length = 60)
  public String getBuilding() {
    return getPropertyImpl("building");
  }

  @Override
  public void setBuilding(String value) {
    setPropertyImpl("building", value);
  }

  @Override
  @Column(name = "CITY", length = 60)
  public String getCity() {
    return getPropertyImpl("city");
  }

  @Override
  public void setCity(String value) {
    setPropertyImpl("city", value);
  }

  /**
   * Required, like ACTION_TYPE_KEY, and also a free string of up to 60 characters.
   */
  @Override
  @Column(name = "CONTACT_TYPE_KEY", nullable = false, length = 60)
  public String getContactTypeKey() {
    return getPropertyImpl("contactTypeKey");
  }

  @Override
  public void setContactTypeKey(String value) {
    setPropertyImpl("contactTypeKey", value);
  }

  /**
   * Required and allows up to 250 characters, wider than most columns here.
   */
  @Override
  @Column(name = "DISPLAY_NAME", nullable = false, length = 250)
  public String getDisplayName() {
    return getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String value) {
    setPropertyImpl("displayName", value);
  }

  /**
   * Filled by the constructor, so it is non-null unless a caller sets null.
   */
  @Override
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  public Date getEvtCreate() {
    return getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date value) {
    setPropertyImpl("evtCreate", value);
  }

  @Override
  @Column(name = "FIRST_NAME", length = 60)
  public String getFirstName() {
    return getPropertyImpl("firstName");
  }

  @Override
  public void setFirstName(String value) {
    setPropertyImpl("firstName", value);
  }

  /**
   * Optional suffix to HOUSE_NO, kept in its own 60-character column.
   */
  @Override
  @Column(name = "HOUSE_NO_ADDITIONAL", length = 60)
  public String getHouseNoAdditional() {
    return getPropertyImpl("houseNoAdditional");
  }

  @Override
  public void setHouseNoAdditional(String value) {
    setPropertyImpl("houseNoAdditional", value);
  }

  @Override
  @Column(name = "HOUSE_NO", length = 60)
  public String getHouseNo() {
    return getPropertyImpl("houseNo");
  }

  @Override
  public void setHouseNo(String value) {
    setPropertyImpl("houseNo", value);
  }

  /**
   * Required, 60 characters, the same column name and width as in the ad-star entity.
   */
  @Override
  @Column(name = "JOIN_NO", nullable = false, length = 60)
  public String getJoinNo() {
    return getPropertyImpl("joinNo");
  }

  @Override
  public void setJoinNo(String value) {
    setPropertyImpl("joinNo", value);
  }

  /**
   * Separate from addressLanguageKey. Both are optional strings.
   */
  @Override
  @Column(name = "LANGUAGE_KEY", length = 60)
  public String getLanguageKey() {
    return getPropertyImpl("languageKey");
  }

  @Override
  public void setLanguageKey(String value) {
    setPropertyImpl("languageKey", value);
  }

  /**
   * The only required name part, at up to 250 characters. FIRST_NAME, NAME_PREFIX and TITLE are
   * optional and limited to 60.
   */
  @Override
  @Column(name = "LAST_NAME", nullable = false, length = 250)
  public String getLastName() {
    return getPropertyImpl("lastName");
  }

  @Override
  public void setLastName(String value) {
    setPropertyImpl("lastName", value);
  }

  @Override
  @Column(name = "NAME_PREFIX", length = 60)
  public String getNamePrefix() {
    return getPropertyImpl("namePrefix");
  }
  
  @Override
  public void setNamePrefix(String value) {
    setPropertyImpl("namePrefix", value);
  }

  /**
   * The three PO_BOX columns form an optional postal-box address next to STREET, HOUSE_NO,
   * ZIP_CODE and CITY. Nothing here requires either set to be filled.
   */
  @Override
  @Column(name = "PO_BOX_CITY", length = 60)
  public String getPoBoxCity() {
    return getPropertyImpl("poBoxCity");
  }

  @Override
  public void setPoBoxCity(String value) {
    setPropertyImpl("poBoxCity", value);
  }

  @Override
  @Column(name = "PO_BOX_TEXT", length = 60)
  public String getPoBoxText() {
    return getPropertyImpl("poBoxText");
  }

  @Override
  public void setPoBoxText(String value) {
    setPropertyImpl("poBoxText", value);
  }

  @Override
  @Column(name = "PO_BOX_ZIP_CODE", length = 60)
  public String getPoBoxZipCode() {
    return getPropertyImpl("poBoxZipCode");
  }

  @Override
  public void setPoBoxZipCode(String value) {
    setPropertyImpl("poBoxZipCode", value);
  }

  @Override
  @Column(name = "SALUTATION_KEY", length = 60)
  public String getSalutationKey() {
    return getPropertyImpl("salutationKey");
  }

  @Override
  public void setSalutationKey(String value) {
    setPropertyImpl("salutationKey", value);
  }

  @Override
  @Column(name = "STREET", length = 60)
  public String getStreet() {
    return getPropertyImpl("street");
  }

  @Override
  public void setStreet(String value) {
    setPropertyImpl("street", value);
  }

  @Override
  @Column(name = "TITLE", length = 60)
  public String getTitle() {
    return getPropertyImpl("title");
  }

  @Override
  public void setTitle(String value) {
    setPropertyImpl("title", value);
  }

  /**
   * Required, up to 60 characters, as in the ad-star entity.
   */
  @Override
  @Column(name = "USERNAME", nullable = false, length = 60)
  public String getUsername() {
    return getPropertyImpl("username");
  }

  @Override
  public void setUsername(String value) {
    setPropertyImpl("username", value);
  }

  /**
   * Kept as a string, so leading zeros and letters are preserved. Limited to 60 characters and
   * optional.
   */
  @Override
  @Column(name = "ZIP_CODE", length = 60)
  public String getZipCode() {
    return getPropertyImpl("zipCode");
  }

  @Override
  public void setZipCode(String value) {
    setPropertyImpl("zipCode", value);
  }
}
