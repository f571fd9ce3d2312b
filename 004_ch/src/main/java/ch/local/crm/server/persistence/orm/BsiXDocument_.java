/*
 * Holds string constants for building query text against the document entity: its entity name and
 * each of its property names. Because it extends BsiDocument_, the base document's constants can
 * be reached through this interface too. BsiXDocument_aliased combines these constants with an
 * optional alias.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.document.BsiDocument_;

public abstract interface BsiXDocument_ extends BsiDocument_
{
  /**
   * This is the entity name used in query text. It equals the class's simple name, not the
   * database table name.
   */
  public static final String TABLE            = "BsiXDocument";
  public static final String barcode          = "barcode";
  public static final String creationModeUid  = "creationModeUid";
  public static final String deliveryStatusUid = "deliveryStatusUid";
  public static final String directionUid     = "directionUid";
  public static final String divisionUid      = "divisionUid";
  public static final String evtLastMod       = "evtLastMod";
  public static final String evtScanned       = "evtScanned";
  public static final String extJoinNr        = "extJoinNr";
  public static final String externalTypeUid  = "externalTypeUid";
  public static final String geostatus        = "geostatus";
  public static final String interfaceUid     = "interfaceUid";
  public static final String languageUid      = "languageUid";
  public static final String lastModByNr      = "lastModByNr";
  public static final String locationLob      = "locationLob";
  public static final String mailAddress      = "mailAddress";
  public static final String phoneNumber      = "phoneNumber";
  public static final String printTypeUid     = "printTypeUid";
  public static final String receiver         = "receiver";
  public static final String shipmentTypeUid  = "shipmentTypeUid";
  public static final String subjectUid       = "subjectUid";
  public static final String unitUid          = "unitUid";
  public static final String windreamDocNo    = "windreamDocNo";
}
