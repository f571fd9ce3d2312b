// Stand-in for the host platform's BsiUcCompanyPersonRole_: property-name constants of a company person role code's settings.
package com.drasavo.crm.server.core.company.person;

public interface BsiUcCompanyPersonRole_ {
  String TABLE = "BsiUcCompanyPersonRole";
  String key = "key";
  String useForDisplayName = "useForDisplayName";
}
