/*
 * Maps BSI_X_NOVIS_CONTACT_ACTION, one row per contact action. Each row holds a join number,
 * action and contact type keys, the person's name parts, language and salutation keys, a street
 * address and a post-office-box address, the acting user and a creation timestamp. The getter
 * annotations define each column, and the MetaEntity annotation has the persistence framework
 * build the concrete entity class with LcmBinds. Only JOIN_NO, the two type keys, LAST_NAME,
 * USERNAME, DISPLAY_NAME, EVT_CREATE and the key are required; every other column may be null.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisContactActionKey;

import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Every row written through this interface carries DTYPE 2000 in the single shared table, and a
 * subtype with its own discriminator value would share these same columns.
 */
@Table(name = "BSI_X_NOVIS_CONTACT_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
public interface IBsiXNovisContactAction extends IPersistenceEntity <LcmNovisContactActionKey> {

  /**
   * The key comes from BSI_X_NOVIS_SEQ with a step of 1, the same sequence named by the other
   * Novis tables here, so CONTACT_ACTION_NR values are handed out from one series shared with
   * those tables.
   */
  @Id
  @Column(name = "CONTACT_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmNovisContactActionKey getKey();

  void setKey(LcmNovisContactActionKey key);

  /**
   * Both type keys are required text of up to 60 characters, and a null in either breaks the
   * column's NOT NULL rule.
   */
  @Column(name = "ACTION_TYPE_KEY", length = 60, nullable = false)
  String getActionTypeKey();

  void setActionTypeKey(String actionTypeKey);

  @Column(name = "JOIN_NO", length = 60, nullable = false)
  String getJoinNo();

  void setJoinNo(String joinNo);

  @Column(name = "CONTACT_TYPE_KEY", length = 60, nullable = false)
  String getContactTypeKey();

  void setContactTypeKey(String contactTypeKey);

  @Column(name = "LANGUAGE_KEY", length = 60, nullable = true)
  String getLanguageKey();

  void setLanguageKey(String languageKey);

  @Column(name = "SALUTATION_KEY", length = 60, nullable = true)
  String getSalutationKey();

  void setSalutationKey(String salutationKey);

  @Column(name = "NAME_PREFIX", length = 60, nullable = true)
  String getNamePrefix();

  void setNamePrefix(String namePrefix);

  @Column(name = "FIRST_NAME", length = 60, nullable = true)
  String getFirstName();

  void setFirstName(String firstName);

  /**
   * LAST_NAME is the only required name part and allows 250 characters, against 60 for the
   * optional first name, prefix, additional name and title.
   */
  @Column(name = "LAST_NAME", length = 250, nullable = false)
  String getLastName();

  void setLastName(String lastName);

  @Column(name = "ADD_NAME", length = 60, nullable = true)
  String getAddName();

  void setAddName(String addName);

  @Column(name = "TITLE", length = 60, nullable = true)
  String getTitle();

  void setTitle(String title);

  /**
   * Every address field is optional and capped at 60 characters, so a longer street or city will
   * not fit its column.
   */
  @Column(name = "ADDRESS_LANG_KEY", length = 60, nullable = true)
  String getAddressLanguageKey();

  void setAddressLanguageKey(String addressLanguageKey);

  @Column(name = "ZIP_CODE", length = 60, nullable = true)
  String getZipCode();

  void setZipCode(String zipCode);

  @Column(name = "CITY", length = 60, nullable = true)
  String getCity();

  void setCity(String city);

  @Column(name = "STREET", length = 60, nullable = true)
  String getStreet();

  void setStreet(String street);

  @Column(name = "HOUSE_NO", length = 60, nullable = true)
  String getHouseNo();

  void setHouseNo(String houseNo);

  @Column(name = "HOUSE_NO_ADDITIONAL", length = 60, nullable = true)
  String getHouseNoAdditional();

  void setHouseNoAdditional(String houseNoAdditional);

  @Column(name = "BUILDING", length = 60, nullable = true)
  String getBuilding();

  void setBuilding(String building);

  /**
   * The PO box fields form a second address beside the street address, and each may be filled or
   * null on its own.
   */
  @Column(name = "PO_BOX_ZIP_CODE", length = 60, nullable = true)
  String getPoBoxZipCode();

  void setPoBoxZipCode(String poBoxZipCode);

  @Column(name = "PO_BOX_CITY", length = 60, nullable = true)
  String getPoBoxCity();

  void setPoBoxCity(String poBoxCity);

  @Column(name = "PO_BOX_TEXT", length = 60, nullable = true)
  String getPoBoxText();

  void setPoBoxText(String poBoxText);

  @Column(name = "USERNAME", length = 60, nullable = false)
  String getUsername();

  void setUsername(String username);

  @Column(name = "DISPLAY_NAME", length = 250, nullable = false)
  String getDisplayName();

  void setDisplayName(String displayName);

  /**
   * When left unset, the creation time defaults to sysdate in SQL or a new Date in Java, stored
   * with the time of day.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);
}
