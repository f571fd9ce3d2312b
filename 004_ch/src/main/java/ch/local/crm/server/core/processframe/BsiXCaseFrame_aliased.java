/*
 * Builds alias-qualified names for query text. With alias f, the table becomes "BsiXCaseFrame AS
 * f" and the attribute becomes "f.identifiedCompanyNr"; with a null alias, both stay bare.
 */
package ch.local.crm.server.core.processframe;

import com.drasavo.crm.server.core.processframe.BsiCaseFrame_aliased;

public class BsiXCaseFrame_aliased extends BsiCaseFrame_aliased {

  final public String ALIAS;

  final public String TABLE;

  final public String identifiedCompanyNr;

  public BsiXCaseFrame_aliased() {
    this(null);
  }

  public BsiXCaseFrame_aliased(String alias) {
    super(alias);

    String tableAlias = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";

    ALIAS = alias;

    TABLE = BsiXCaseFrame_.TABLE + tableAlias;

    identifiedCompanyNr = attributePrefix + BsiXCaseFrame_.identifiedCompanyNr;
  }

  @Override
  public String toString() {
    // Returns the table clause, so the object can be concatenated straight into query strings.
    return TABLE;
  }
}
