// Stand-in for the host platform's BsiPerson_: property-name constants of a person.
package com.drasavo.crm.server.core.person;

public interface BsiPerson_ {
  String TABLE = "BsiPerson";
  String key = "key";
  String lastName = "lastName";
  String firstName = "firstName";
  String languageUid = "languageUid";
  String personNo = "personNo";
  String displayName = "displayName";
  String globalKey = "globalKey";
  String active = "active";
  String intern = "intern";
  String title = "title";
  String evtBirth = "evtBirth";
  String position = "position";
  String textLob = "textLob";
  String salutationUid = "salutationUid";
  String functionTypeUid = "functionTypeUid";
  String functionLevelUid = "functionLevelUid";
  String organisation = "organisation";
}
