// Stand-in for the host platform's BsiPersonInterest_: property-name constants of an interest of a person.
package com.drasavo.crm.server.core.person.interest;

public interface BsiPersonInterest_ {
  String TABLE = "BsiPersonInterest";
  String compositeKey = "compositeKey";
  String personKey = "personKey";
  String interestUid = "interestUid";
}
