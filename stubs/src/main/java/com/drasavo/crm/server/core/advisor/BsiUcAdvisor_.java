// Stand-in for the host platform's BsiUcAdvisor_: property-name constants of an advisor type code's settings.
package com.drasavo.crm.server.core.advisor;

public interface BsiUcAdvisor_ {
  String TABLE = "BsiUcAdvisor";
  String key = "key";
  String accessCheckRole = "accessCheckRole";
  String advisedTypeUid = "advisedTypeUid";
}
