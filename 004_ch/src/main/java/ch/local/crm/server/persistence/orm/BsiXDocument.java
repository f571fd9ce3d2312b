/*
 * Maps an extra document type onto the persistence layer as a JPA entity that extends BsiDocument,
 * adding the columns whose names start with X_. Every getter and setter reads or writes a value in
 * the base class's property store under a string key that matches the property name. The mapping
 * annotations decide the column name, the size, whether the column may be null and how the value
 * is converted. Uid values go through named Hibernate types, and the dates keep only the day.
 * Primitive getters turn a null stored value into 0, so callers always get a number back.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.document.BsiDocument;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Rows of this subclass are marked with discriminator value "2000". A query for this entity
 * returns only rows with that value, so a second subclass must not use the same value.
 */
@DiscriminatorValue("2000")
@Entity
public class BsiXDocument extends BsiDocument implements IBsiXDocument
{
  private static final long serialVersionUID = 1L;

  @Override
  @Column(name = "X_BARCODE", length = 60)
  public String getBarcode()
  {
    // The key "barcode" must be the same string in the getter and the setter. If the two differ, a
    // value that is set is never read back.
    return (String) getPropertyImpl("barcode");
  }

  @Override
  public void setBarcode(String barcode)
  {
    setPropertyImpl("barcode", barcode);
  }

  /**
   * Each Uid column names its own Hibernate type to convert the Uid to and from the column.
   * Precision 19 fits any long, because the largest long, 9223372036854775807, has 19 digits. The
   * column is declared NOT NULL, so a saved document needs a value here.
   */
  @Type(type = "Uid_109433")
  @Column(name = "X_CREATION_MODE_UID", precision = 19, nullable = false)
  @Override
  public Uid getCreationModeUid()
  {
    return (Uid) getPropertyImpl("creationModeUid");
  }

  @Override
  public void setCreationModeUid(Uid creationModeUid)
  {
    setPropertyImpl("creationModeUid", creationModeUid);
  }

  @Type(type = "Uid_109430")
  @Column(name = "X_DELIVERY_STATUS_UID", precision = 19, nullable = false)
  @Override
  public Uid getDeliveryStatusUid()
  {
    return (Uid) getPropertyImpl("deliveryStatusUid");
  }

  @Override
  public void setDeliveryStatusUid(Uid deliveryStatusUid)
  {
    setPropertyImpl("deliveryStatusUid", deliveryStatusUid);
  }

  @Type(type = "Uid_109424")
  @Column(name = "X_DIRECTION_UID", precision = 19, nullable = false)
  @Override
  public Uid getDirectionUid()
  {
    return (Uid) getPropertyImpl("directionUid");
  }

  @Override
  public void setDirectionUid(Uid directionUid)
  {
    setPropertyImpl("directionUid", directionUid);
  }

  @Type(type = "Uid_109431")
  @Column(name = "X_DIVISION_UID", precision = 19, nullable = false)
  @Override
  public Uid getDivisionUid()
  {
    return (Uid) getPropertyImpl("divisionUid");
  }

  @Override
  public void setDivisionUid(Uid divisionUid)
  {
    setPropertyImpl("divisionUid", divisionUid);
  }

  /**
   * Mapped as a SQL DATE, so only the calendar day is kept. A time of 14:30 set here is gone after
   * the entity is reloaded.
   */
  @Temporal(TemporalType.DATE)
  @Column(name = "X_EVT_LAST_MOD")
  @Override
  public Date getEvtLastMod()
  {
    return (Date) getPropertyImpl("evtLastMod");
  }

  @Override
  public void setEvtLastMod(Date evtLastMod)
  {
    setPropertyImpl("evtLastMod", evtLastMod);
  }

  @Temporal(TemporalType.DATE)
  @Column(name = "X_EVT_SCANNED")
  @Override
  public Date getEvtScanned()
  {
    return (Date) getPropertyImpl("evtScanned");
  }

  @Override
  public void setEvtScanned(Date evtScanned)
  {
    setPropertyImpl("evtScanned", evtScanned);
  }

  @Column(name = "X_EXT_JOIN_NR", precision = 19, nullable = false)
  @Override
  public long getExtJoinNr()
  {
    // A null stored value reads as 0, so an unset number and a real 0 look the same to callers.
    // The setter boxes the long into a Long, which is the type this cast expects.
    Long longValue = (Long) getPropertyImpl("extJoinNr");
    return longValue != null ? longValue : 0;
  }

  @Override
  public void setExtJoinNr(long extJoinNr)
  {
    setPropertyImpl("extJoinNr", extJoinNr);
  }

  @Type(type = "Uid_109423")
  @Column(name = "X_EXTERNAL_TYPE_UID", precision = 19, nullable = false)
  @Override
  public Uid getExternalTypeUid()
  {
    return (Uid) getPropertyImpl("externalTypeUid");
  }

  @Override
  public void setExternalTypeUid(Uid externalTypeUid)
  {
    setPropertyImpl("externalTypeUid", externalTypeUid);
  }

  @Column(name = "X_GEOSTATUS", length = 60)
  @Override
  public String getGeostatus()
  {
    return (String) getPropertyImpl("geostatus");
  }

  @Override
  public void setGeostatus(String geostatus)
  {
    setPropertyImpl("geostatus", geostatus);
  }

  @Type(type = "Uid_108408")
  @Column(name = "X_INTERFACE_UID", precision = 19, nullable = false)
  @Override
  public Uid getInterfaceUid()
  {
    return (Uid) getPropertyImpl("interfaceUid");
  }

  @Override
  public void setInterfaceUid(Uid interfaceUid)
  {
    setPropertyImpl("interfaceUid", interfaceUid);
  }

  @Type(type = "Uid_71099")
  @Column(name = "X_LANGUAGE_UID", precision = 19, nullable = false)
  @Override
  public Uid getLanguageUid()
  {
    return (Uid) getPropertyImpl("languageUid");
  }

  @Override
  public void setLanguageUid(Uid languageUid)
  {
    setPropertyImpl("languageUid", languageUid);
  }

  @Column(name = "X_LAST_MOD_BY_NR", precision = 19, nullable = false)
  @Override
  public long getLastModByNr()
  {
    // This getter follows the same rule: a null stored value reads as 0.
    Long longValue = (Long) getPropertyImpl("lastModByNr");
    return longValue != null ? longValue : 0;
  }

  @Override
  public void setLastModByNr(long lastModByNr)
  {
    setPropertyImpl("lastModByNr", lastModByNr);
  }

  /**
   * Large text is stored as a LOB with lazy fetching requested. Under JPA this is only a hint,
   * meant to keep the text from being read with the rest of the row. ColumnContent tags the
   * content as plain text.
   */
  @Column(name = "X_LOCATION_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  @Override
  public String getLocationLob()
  {
    return (String) getPropertyImpl("locationLob");
  }

  @Override
  public void setLocationLob(String locationLob)
  {
    setPropertyImpl("locationLob", locationLob);
  }

  /**
   * Strings longer than the 250-character column limit cannot be stored in this column.
   */
  @Column(name = "X_MAIL_ADDRESS", length = 250)
  @Override
  public String getMailAddress()
  {
    return (String) getPropertyImpl("mailAddress");
  }

  @Override
  public void setMailAddress(String mailAddress)
  {
    setPropertyImpl("mailAddress", mailAddress);
  }

  @Column(name = "X_PHONE_NUMBER", length = 60)
  @Override
  public String getPhoneNumber()
  {
    return (String) getPropertyImpl("phoneNumber");
  }

  @Override
  public void setPhoneNumber(String phoneNumber)
  {
    setPropertyImpl("phoneNumber", phoneNumber);
  }

  @Type(type = "Uid_109429")
  @Column(name = "X_PRINT_TYPE_UID", precision = 19, nullable = false)
  @Override
  public Uid getPrintTypeUid()
  {
    return (Uid) getPropertyImpl("printTypeUid");
  }

  @Override
  public void setPrintTypeUid(Uid printTypeUid)
  {
    setPropertyImpl("printTypeUid", printTypeUid);
  }

  @Column(name = "X_RECEIVER", length = 250)
  @Override
  public String getReceiver()
  {
    return (String) getPropertyImpl("receiver");
  }

  @Override
  public void setReceiver(String receiver)
  {
    setPropertyImpl("receiver", receiver);
  }

  @Type(type = "Uid_109428")
  @Column(name = "X_SHIPMENT_TYPE_UID", precision = 19, nullable = false)
  @Override
  public Uid getShipmentTypeUid()
  {
    return (Uid) getPropertyImpl("shipmentTypeUid");
  }

  @Override
  public void setShipmentTypeUid(Uid shipmentTypeUid)
  {
    setPropertyImpl("shipmentTypeUid", shipmentTypeUid);
  }

  /**
   * Unlike the other Uid columns, this one lacks nullable=false, so a document may be saved
   * without a value.
   */
  @Type(type = "Uid_128107")
  @Column(name = "X_SUBJECT_UID", precision = 19)
  @Override
  public Uid getSubjectUid()
  {
    return (Uid) getPropertyImpl("subjectUid");
  }

  @Override
  public void setSubjectUid(Uid subjectUid)
  {
    setPropertyImpl("subjectUid", subjectUid);
  }

  @Type(type = "Uid_109432")
  @Column(name = "X_UNIT_UID", precision = 19, nullable = false)
  @Override
  public Uid getUnitUid()
  {
    return (Uid) getPropertyImpl("unitUid");
  }

  @Override
  public void setUnitUid(Uid unitUid)
  {
    setPropertyImpl("unitUid", unitUid);
  }

  /**
   * Like the other short string columns, this one is capped at 60 characters by its length
   * setting.
   */
  @Column(name = "X_WINDREAM_DOC_NO", length = 60)
  @Override
  public String getWindreamDocNo()
  {
    return (String) getPropertyImpl("windreamDocNo");
  }

  @Override
  public void setWindreamDocNo(String windreamDocNo)
  {
    setPropertyImpl("windreamDocNo", windreamDocNo);
  }

}
