/*
 * Provides BsiXPerson's own property names for query text, prefixed with an optional alias, and
 * passes the same alias to BsiPerson_aliased. toString returns the entity name with its AS clause,
 * ready for a FROM clause.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.person.BsiPerson_aliased;

public class BsiXPerson_aliased extends BsiPerson_aliased {
  final public String
    ALIAS,
    TABLE,
    advisoryStatusUid, /* aliased: advisoryStatusUid */
    areaUid, /* aliased: areaUid */
    complexNo, /* aliased: complexNo */
    evtInactive, /* aliased: evtInactive */
    hidden, /* aliased: hidden */
    motherTongueUid, /* aliased: motherTongueUid */
    partnername, /* aliased: partnername */
    regionUid, /* aliased: regionUid */
    subRegionUid, /* aliased: subRegionUid */
    joinPersonTypesOfPerson /* aliased: personTypesOfPerson */
    ;
  
  public BsiXPerson_aliased() { this(null); }
  
  public BsiXPerson_aliased(String alias) {
    // Hands the alias to the parent first, so the parent's names and this class's names are built
    // from the same alias.
    super(alias);
    String as = (alias != null ? " AS " + alias : "");
    String dot = alias != null ? alias + "." : "";
    
    ALIAS = alias;
    // For alias "p", this gives "BsiXPerson AS p" and regionUid becomes "p.regionUid".
    TABLE = "BsiXPerson" + as;
    advisoryStatusUid = dot + "advisoryStatusUid";
    areaUid = dot + "areaUid";
    complexNo = dot + "complexNo";
    evtInactive = dot + "evtInactive";
    hidden = dot + "hidden";
    motherTongueUid = dot + "motherTongueUid";
    partnername = dot + "partnername";
    regionUid = dot + "regionUid";
    subRegionUid = dot + "subRegionUid";
    // Built from "personTypesOfPerson", not from the field's own name, matching BsiXPerson_.
    joinPersonTypesOfPerson = dot + "personTypesOfPerson";
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
