// Stand-in for the host platform's BsiCompanyPerson_: property-name constants of a person of a company (in a role).
package com.drasavo.crm.server.core.company.person;

public interface BsiCompanyPerson_ {
  String TABLE = "BsiCompanyPerson";
  String compositeKey = "compositeKey";
  String companyKey = "companyKey";
  String personKey = "personKey";
  String roleUid = "roleUid";
  String company = "company";
  String ucRole = "ucRole";
}
