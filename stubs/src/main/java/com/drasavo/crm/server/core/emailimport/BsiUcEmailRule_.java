// Stand-in for the host platform's BsiUcEmailRule_: property-name constants of the settings of an e-mail rule code.
package com.drasavo.crm.server.core.emailimport;

public interface BsiUcEmailRule_ {
  String TABLE = "BsiUcEmailRule";
  String key = "key";
  String stopRunning = "stopRunning";
  String conditionFormData = "conditionFormData";
  String joinUc = "joinUc";
}
