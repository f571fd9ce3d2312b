/*
 * Builds query strings for the municipality entity and its attributes, optionally prefixed with an
 * alias.
 */
package ch.local.crm.server.address;

public class BsiXMunicipality_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String bfsMunicipalityNo;

  public final String key;

  public final String name;

  public final String versionId;

  public BsiXMunicipality_aliased() {
    this(null);
  }

  public BsiXMunicipality_aliased(String alias) {
    // With alias "m", TABLE becomes "BsiXMunicipality AS m" and name becomes "m.name". With a null
    // alias, both stay bare.
    String aliasForTable = alias != null ? " AS " + alias : "";
    String aliasForAttribute = alias != null ? alias + "." : "";

    ALIAS = alias;

    TABLE = "BsiXMunicipality" + aliasForTable;

    bfsMunicipalityNo = aliasForAttribute + "bfsMunicipalityNo";
    key = aliasForAttribute + "key";
    name = aliasForAttribute + "name";
    versionId = aliasForAttribute + "versionId";
  }

  @Override
  public String toString() {
    // Returns TABLE, so an instance can be concatenated straight into a query.
    return TABLE;
  }

}
