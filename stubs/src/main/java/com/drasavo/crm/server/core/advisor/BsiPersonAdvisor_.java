// Stand-in for the host platform's BsiPersonAdvisor_: property-name constants of an advisor of a person.
package com.drasavo.crm.server.core.advisor;

public interface BsiPersonAdvisor_ {
  String TABLE = "BsiPersonAdvisor";
  String compositeKey = "compositeKey";
  String personKey = "personKey";
  String advisorUserKey = "advisorUserKey";
  String advisorUid = "advisorUid";
}
