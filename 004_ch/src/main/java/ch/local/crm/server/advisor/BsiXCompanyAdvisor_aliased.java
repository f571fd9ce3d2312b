/*
 * Builds query-ready names for the SPOC advisor entity under an optional SQL alias. For example,
 * with alias "ca", TABLE becomes "BsiXCompanyAdvisor AS ca" and spoc becomes "ca.spoc". With a
 * null alias, both stay bare.
 */
package ch.local.crm.server.advisor;

import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;

public class BsiXCompanyAdvisor_aliased extends BsiCompanyAdvisor_aliased {

  public final String TABLE;
  public final String spoc;
  public final String ALIAS;

  public BsiXCompanyAdvisor_aliased() {
    this(null);
  }

  public BsiXCompanyAdvisor_aliased(String alias) {
    super(alias);

    String aliasedTable = (alias != null ? " AS " + alias : "");
    String preAlias = (alias != null ? alias + "." : "");

    ALIAS = alias;
    TABLE = BsiXCompanyAdvisor_.TABLE + aliasedTable;
    spoc = preAlias + BsiXCompanyAdvisor_.spoc;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
