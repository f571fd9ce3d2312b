/*
 * Builds alias-qualified names for the BsiXCompany table and its extra columns, so query text can
 * refer to them through a table alias. The constructor takes the alias once, passes it to the base
 * class for the inherited names, and fixes every field at construction time, so one instance
 * serves exactly one alias. With no alias the fields hold the bare names.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;

public class BsiXCompany_aliased extends BsiCompany_aliased {
  public final java.lang.String ALIAS;
  public final java.lang.String TABLE;
  public final java.lang.String advisoryStatusUid;
  public final java.lang.String areaUid;
  public final java.lang.String complexNo;
  public final java.lang.String customerCategoryUid;
  public final java.lang.String evtInactive;
  public final java.lang.String hidden;
  public final java.lang.String locked;
  public final java.lang.String nogaCodeUid;
  public final java.lang.String partnername;
  public final java.lang.String salesRegionUid;
  public final java.lang.String sector;
  public final java.lang.String structureSalesUid;
  public final java.lang.String subRegionUid;
  public final java.lang.String tentative;
  public final java.lang.String vatWaiver;
  
  /**
   * Creates an instance without an alias, so TABLE is just "BsiXCompany" and each column name is
   * unprefixed.
   */
  public BsiXCompany_aliased() {
  	this(null);
  }

  @SuppressWarnings("squid:S1192")
  public BsiXCompany_aliased(java.lang.String alias) {
    super(alias);
    
    // The alias and dot are computed once and prepended to every column: alias "c" gives
    // "c.areaUid", and null gives plain "areaUid".
    final String dottedAlias = (alias != null ? alias + "." : "");
    
    this.ALIAS = alias;
    // Alias "c" gives "BsiXCompany AS c", ready for a FROM clause; null leaves the bare table
    // name.
    this.TABLE = "BsiXCompany" + (alias != null ? " AS " + alias : "");
    this.advisoryStatusUid = dottedAlias + "advisoryStatusUid";
    this.areaUid = dottedAlias + "areaUid";
    this.complexNo = dottedAlias + "complexNo";
    this.customerCategoryUid = dottedAlias + "customerCategoryUid";
    this.evtInactive = dottedAlias + "evtInactive";
    this.hidden = dottedAlias + "hidden";
    this.locked = dottedAlias + "locked";
    this.nogaCodeUid = dottedAlias + "nogaCodeUid";
    this.partnername = dottedAlias + "partnername";
    this.salesRegionUid = dottedAlias + "salesRegionUid";
    this.sector = dottedAlias + "sector";
    this.structureSalesUid = dottedAlias + "structureSalesUid";
    this.subRegionUid = dottedAlias + "subRegionUid";
    this.tentative = dottedAlias + "tentative";
    this.vatWaiver = dottedAlias + "vatWaiver";
    
  }

  /**
   * Returns TABLE, so putting the object into query text yields the aliased table expression.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
