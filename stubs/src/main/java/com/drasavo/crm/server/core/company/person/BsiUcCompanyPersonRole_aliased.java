// Stand-in for the host platform's BsiUcCompanyPersonRole_aliased: property names of a company person role code's settings, qualified with an optional alias.
package com.drasavo.crm.server.core.company.person;

public class BsiUcCompanyPersonRole_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String useForDisplayName;

  public BsiUcCompanyPersonRole_aliased() {
    this(null);
  }

  public BsiUcCompanyPersonRole_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiUcCompanyPersonRole_.TABLE + tableSuffix;
    key = attributePrefix + BsiUcCompanyPersonRole_.key;
    useForDisplayName = attributePrefix + BsiUcCompanyPersonRole_.useForDisplayName;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
