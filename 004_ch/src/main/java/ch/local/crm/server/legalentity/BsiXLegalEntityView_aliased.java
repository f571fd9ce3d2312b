/*
 * Builds alias-qualified names for the view and its complexNo column, so queries can refer to a
 * table instance by alias.
 */
package ch.local.crm.server.legalentity;

import com.drasavo.crm.server.core.legalentity.BsiLegalEntityView_aliased;

@SuppressWarnings("unused")
public class BsiXLegalEntityView_aliased extends BsiLegalEntityView_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String complexNo;

  public BsiXLegalEntityView_aliased() {
    // With no alias, the table and column names stay unqualified.
    this(null);
  }

  public BsiXLegalEntityView_aliased(String alias) {
    super(alias);
    // For alias "v", TABLE becomes "BsiXLegalEntityView AS v" and complexNo becomes "v.complexNo".
    String ALIAS_WITH_AS = alias != null ? (" AS " + alias) : ("");
    String ALIAS_WITH_DOT = alias != null ? (alias + ".") : ("");
    this.ALIAS = alias;
    this.TABLE = BsiXLegalEntityView_.TABLE + ALIAS_WITH_AS;
    this.complexNo = ALIAS_WITH_DOT + BsiXLegalEntityView_.complexNo;
  }

  @Override
  public String toString() {
    // Returning TABLE lets string concatenation produce the table clause together with its alias.
    return TABLE;
  }
}
