/*
 * Builds the same entity and property names as BsiXUcNogaCode_, but qualified with an optional
 * query alias so that several uses of the entity can be told apart in one query. All fields are
 * fixed at construction, and toString yields the table part.
 */
package ch.local.crm.server.configuration.code;

public class BsiXUcNogaCode_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String evtLastModified;
  public final String evtValidFrom;
  public final String evtValidTo;
  public final String key;
  public final String lastModifiedByUserNr;
  public final String nogaCode;
  public final String superSectorUid;
  public final String versionId;
  public final String joinUc;

  public BsiXUcNogaCode_aliased() {
    // With no alias the fields equal the bare constants.
    this(null);
  }

  public BsiXUcNogaCode_aliased(String alias) {
    // For example, alias "n" gives TABLE "BsiXUcNogaCode AS n" and nogaCode "n.nogaCode", while
    // null leaves both unprefixed.
    String tableAlias = (alias == null ? "" : " AS " + alias);
    String prefix = (alias == null ? "" : alias + ".");
    ALIAS = alias;
    TABLE = BsiXUcNogaCode_.TABLE + tableAlias;
    evtLastModified = prefix + BsiXUcNogaCode_.evtLastModified;
    evtValidFrom = prefix + BsiXUcNogaCode_.evtValidFrom;
    evtValidTo = prefix + BsiXUcNogaCode_.evtValidTo;
    key = prefix + BsiXUcNogaCode_.key;
    lastModifiedByUserNr = prefix + BsiXUcNogaCode_.lastModifiedByUserNr;
    nogaCode = prefix + BsiXUcNogaCode_.nogaCode;
    superSectorUid = prefix + BsiXUcNogaCode_.superSectorUid;
    versionId = prefix + BsiXUcNogaCode_.versionId;
    joinUc = prefix + BsiXUcNogaCode_.joinUc;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
