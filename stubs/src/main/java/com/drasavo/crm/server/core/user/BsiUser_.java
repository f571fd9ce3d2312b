// Stand-in for the host platform's BsiUser_: property-name constants of a user account; its key is the key of the person it belongs to.
package com.drasavo.crm.server.core.user;

public interface BsiUser_ {
  String TABLE = "BsiUser";
  String key = "key";
  String username = "username";
  String active = "active";
  String sessionLocale = "sessionLocale";
  String maxRowCount = "maxRowCount";
  String accountLocked = "accountLocked";
  String evtAccountExpiry = "evtAccountExpiry";
  String ctiServiceUid = "ctiServiceUid";
  String joinPerson = "joinPerson";
}
