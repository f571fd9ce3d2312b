/*
 * String constants for the municipality entity's property names, matching the keys the entity uses
 * internally. TABLE holds the entity name, not the SQL table.
 */
package ch.local.crm.server.address;

public interface BsiXMunicipality_ {

  public static final String TABLE = "BsiXMunicipality";

  public static final String bfsMunicipalityNo = "bfsMunicipalityNo";

  public static final String key = "key";

  public static final String name = "name";

  public static final String versionId = "versionId";

}
