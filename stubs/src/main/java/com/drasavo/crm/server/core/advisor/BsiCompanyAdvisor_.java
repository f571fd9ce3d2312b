// Stand-in for the host platform's BsiCompanyAdvisor_: property-name constants of an advisor of a company.
package com.drasavo.crm.server.core.advisor;

public interface BsiCompanyAdvisor_ {
  String TABLE = "BsiCompanyAdvisor";
  String compositeKey = "compositeKey";
  String companyKey = "companyKey";
  String advisorUserKey = "advisorUserKey";
  String advisorUid = "advisorUid";
}
