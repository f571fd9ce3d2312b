/*
 * Adds further columns to the document entity inherited from IBsiDocument. Having no @Table of its
 * own, it maps onto the parent's table, and discriminator value 2000 selects its rows among those
 * of the parent mapping. Every added column name starts with X_, and each property is a plain
 * getter and setter pair. Coded values are Uid objects, each converted by its own custom Hibernate
 * type, while the join and modifier numbers are primitive longs.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.document.IBsiDocument;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

@DiscriminatorValue("2000")
@MetaEntity(
    superClass = IBsiDocument.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiXDocument extends IBsiDocument {

  /**
   * The location text is a LOB of up to 2000000000 characters, marked for lazy fetching so it need
   * not load with the rest of the document, and tagged as plain-text content.
   */
  @Column(
      name = "X_LOCATION_LOB",
      length = 2000000000)
  @Lob
  @Basic(
      fetch = FetchType.LAZY)
  @ColumnContent(
      contentType = ColumnContentType.PLAIN_TEXT)
  String getLocationLob();

  void setLocationLob(String locationLob);

  /**
   * A primitive long matches nullable=false because it cannot hold null, and precision 19 fits all
   * 19 digits of the long range, up to 9223372036854775807.
   */
  @Column(
      name = "X_EXT_JOIN_NR",
      nullable = false,
      precision = 19)
  long getExtJoinNr();

  void setExtJoinNr(long extJoinNr);

  /**
   * Each Uid column names its own custom type, here Uid_109423, which converts the stored number
   * to a Uid and back.
   */
  @Type(type = "Uid_109423")
  @Column(
      name = "X_EXTERNAL_TYPE_UID",
      nullable = false,
      precision = 19)
  Uid getExternalTypeUid();

  void setExternalTypeUid(Uid xExternalTypeUid);

  @Type(type = "Uid_108408")
  @Column(
      name = "X_INTERFACE_UID",
      nullable = false,
      precision = 19)
  Uid getInterfaceUid();

  void setInterfaceUid(Uid xInterfaceUid);

  /**
   * The scan date is optional and, being a DATE column, keeps no time of day.
   */
  @Temporal(TemporalType.DATE)
  @Column(
      name = "X_EVT_SCANNED")
  Date getEvtScanned();

  void setEvtScanned(Date xEvtScanned);

  @Column(
      name = "X_BARCODE",
      length = 60)
  String getBarcode();

  void setBarcode(String xBarcode);

  /**
   * The last-modifier number is required, while the last-modified date below may be null.
   */
  @Column(
      name = "X_LAST_MOD_BY_NR",
      nullable = false,
      precision = 19)
  long getLastModByNr();

  void setLastModByNr(long xLastModByNr);

  @Temporal(TemporalType.DATE)
  @Column(
      name = "X_EVT_LAST_MOD")
  Date getEvtLastMod();

  void setEvtLastMod(Date xEvtLastMod);

  @Type(type = "Uid_109424")
  @Column(
      name = "X_DIRECTION_UID",
      nullable = false,
      precision = 19)
  Uid getDirectionUid();

  void setDirectionUid(Uid xDirectionUid);

  @Column(
      name = "X_PHONE_NUMBER",
      length = 60)
  String getPhoneNumber();

  void setPhoneNumber(String xPhoneNumber);

  @Type(type = "Uid_109433")
  @Column(
      name = "X_CREATION_MODE_UID",
      nullable = false,
      precision = 19)
  Uid getCreationModeUid();

  void setCreationModeUid(Uid xCreationModeUid);

  @Type(type = "Uid_71099")
  @Column(
      name = "X_LANGUAGE_UID",
      nullable = false,
      precision = 19)
  Uid getLanguageUid();

  void setLanguageUid(Uid xLanguageUid);

  @Type(type = "Uid_109428")
  @Column(
      name = "X_SHIPMENT_TYPE_UID",
      nullable = false,
      precision = 19)
  Uid getShipmentTypeUid();

  void setShipmentTypeUid(Uid xShipmentTypeUid);

  @Type(type = "Uid_109429")
  @Column(
      name = "X_PRINT_TYPE_UID",
      nullable = false,
      precision = 19)
  Uid getPrintTypeUid();

  void setPrintTypeUid(Uid xPrintTypeUid);

  @Type(type = "Uid_109430")
  @Column(
      name = "X_DELIVERY_STATUS_UID",
      nullable = false,
      precision = 19)
  Uid getDeliveryStatusUid();

  void setDeliveryStatusUid(Uid xDeliveryStatusUid);

  /**
   * Mail address and receiver allow up to 250 characters, while the other short text columns allow
   * 60.
   */
  @Column(
      name = "X_MAIL_ADDRESS",
      length = 250)
  String getMailAddress();

  void setMailAddress(String xMailAddress);

  @Column(
      name = "X_RECEIVER",
      length = 250)
  String getReceiver();

  void setReceiver(String xReceiver);

  @Type(type = "Uid_109431")
  @Column(
      name = "X_DIVISION_UID",
      nullable = false,
      precision = 19)
  Uid getDivisionUid();

  void setDivisionUid(Uid xDivisionUid);

  @Type(type = "Uid_109432")
  @Column(
      name = "X_UNIT_UID",
      nullable = false,
      precision = 19)
  Uid getUnitUid();

  void setUnitUid(Uid xUnitUid);

  @Column(
      name = "X_GEOSTATUS",
      length = 60)
  String getGeostatus();

  void setGeostatus(String xGeostatus);

  /**
   * The subject code is the only Uid column here without nullable=false, so it may be left empty.
   */
  @Type(type = "Uid_128107")
  @Column(
      name = "X_SUBJECT_UID",
      precision = 19)
  Uid getSubjectUid();

  void setSubjectUid(Uid xSubjectUid);

  @Column(
      name = "X_WINDREAM_DOC_NO",
      length = 60)
  String getWindreamDocNo();

  void setWindreamDocNo(String xWindreamDocNo);

}
