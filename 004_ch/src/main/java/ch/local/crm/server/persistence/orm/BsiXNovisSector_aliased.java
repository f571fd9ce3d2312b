/*
 * Builds alias-qualified table and property names for queries on the sector entity, including
 * paths into both parts of its composite item key. toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisSector_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String itemKey;
  public final String itemKey_key0;
  public final String itemKey_typeId;
  public final String key;
  public final String mainSector;
  public final String sectorNo;

  public BsiXNovisSector_aliased() {
    this(null);
  }

  public BsiXNovisSector_aliased(String alias) {
    // With a null alias, TABLE stays "BsiXNovisSector" and every property stays bare.
    String _tableSuffix = alias != null ? " AS " + alias : "";
    String _propertySuffix = alias != null ? alias + "." : "";

    ALIAS = alias;

    TABLE = BsiXNovisSector_.TABLE + _tableSuffix;

    itemKey = _propertySuffix + BsiXNovisSector_.itemKey;
    // The alias goes only in front, so alias s gives "s.itemKey.key0", a path into the composite
    // item key.
    itemKey_key0 = _propertySuffix + BsiXNovisSector_.itemKey_key0;
    itemKey_typeId = _propertySuffix + BsiXNovisSector_.itemKey_typeId;
    key = _propertySuffix + BsiXNovisSector_.key;
    mainSector = _propertySuffix + BsiXNovisSector_.mainSector;
    sectorNo = _propertySuffix + BsiXNovisSector_.sectorNo;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
