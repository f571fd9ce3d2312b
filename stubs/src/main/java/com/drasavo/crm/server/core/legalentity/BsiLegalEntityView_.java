// Stand-in for the host platform's BsiLegalEntityView_: property-name constants of the legal entity view (persons and companies in one).
package com.drasavo.crm.server.core.legalentity;

public interface BsiLegalEntityView_ {
  String TABLE = "BsiLegalEntityView";
  String key = "key";
  String personKey = "personKey";
  String companyKey = "companyKey";
  String legalEntityNo = "legalEntityNo";
  String displayName = "displayName";
  String intern = "intern";
  String active = "active";
}
