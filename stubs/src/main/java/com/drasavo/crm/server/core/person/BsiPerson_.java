// Stand-in for the host platform's BsiPerson_: property-name constants of a person.
package com.drasavo.crm.server.core.person;

public interface BsiPerson_ {
  String TABLE = "BsiPerson";
  String key = "key";
  String lastName = "lastName";
  String firstName = "firstName";
  String languageUid = "languageUid";
}
