/*
 * Builds alias-qualified query names for the document entity, so that the same entity can appear
 * more than once in a single query. All the names are worked out once, in the constructor, from
 * the constants in BsiXDocument_ and kept in public final fields. The no-argument constructor
 * gives names with no alias.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.document.BsiDocument_aliased;

public class BsiXDocument_aliased extends BsiDocument_aliased
{
  public final String ALIAS;

  public final String TABLE;

  public final String barcode;
  public final String creationModeUid;
  public final String deliveryStatusUid;
  public final String directionUid;
  public final String divisionUid;
  public final String evtLastMod;
  public final String evtScanned;
  public final String extJoinNr;
  public final String externalTypeUid;
  public final String geostatus;
  public final String interfaceUid;
  public final String languageUid;
  public final String lastModByNr;
  public final String locationLob;
  public final String mailAddress;
  public final String phoneNumber;
  public final String printTypeUid;
  public final String receiver;
  public final String shipmentTypeUid;
  public final String subjectUid;
  public final String unitUid;
  public final String windreamDocNo;

  public BsiXDocument_aliased()
  {
    this(null);
  }

  /**
   * With alias "d", TABLE becomes "BsiXDocument AS d" and barcode becomes "d.barcode". With a null
   * alias, TABLE is just "BsiXDocument" and barcode is just "barcode". The string is built once
   * here, so later reads of a field cost nothing.
   */
  public BsiXDocument_aliased(String alias)
  {
    // The alias is handed to the base class before the fields of this class are set.
    super(alias);

    String tableAlias = alias != null ? (" AS " + alias) : "";
    String attributePrefix = alias != null ? new StringBuilder(alias).append(".").toString() : "";
    ALIAS = alias;
    TABLE = BsiXDocument_.TABLE + tableAlias;
    barcode = attributePrefix + BsiXDocument_.barcode;
    creationModeUid = attributePrefix + BsiXDocument_.creationModeUid;
    deliveryStatusUid = attributePrefix + BsiXDocument_.deliveryStatusUid;
    directionUid = attributePrefix + BsiXDocument_.directionUid;
    divisionUid = attributePrefix + BsiXDocument_.divisionUid;
    evtLastMod = attributePrefix + BsiXDocument_.evtLastMod;
    evtScanned = attributePrefix + BsiXDocument_.evtScanned;
    extJoinNr = attributePrefix + BsiXDocument_.extJoinNr;
    externalTypeUid = attributePrefix + BsiXDocument_.externalTypeUid;
    geostatus = attributePrefix + BsiXDocument_.geostatus;
    interfaceUid = attributePrefix + BsiXDocument_.interfaceUid;
    languageUid = attributePrefix + BsiXDocument_.languageUid;
    lastModByNr = attributePrefix + BsiXDocument_.lastModByNr;
    locationLob = attributePrefix + BsiXDocument_.locationLob;
    mailAddress = attributePrefix + BsiXDocument_.mailAddress;
    phoneNumber = attributePrefix + BsiXDocument_.phoneNumber;
    printTypeUid = attributePrefix + BsiXDocument_.printTypeUid;
    receiver = attributePrefix + BsiXDocument_.receiver;
    shipmentTypeUid = attributePrefix + BsiXDocument_.shipmentTypeUid;
    subjectUid = attributePrefix + BsiXDocument_.subjectUid;
    unitUid = attributePrefix + BsiXDocument_.unitUid;
    windreamDocNo = attributePrefix + BsiXDocument_.windreamDocNo;
  }

  /**
   * Returning TABLE lets an instance be joined straight into query text and produce the entity
   * name with its alias.
   */
  @Override
  public String toString()
  {
    return TABLE;
  }

}
