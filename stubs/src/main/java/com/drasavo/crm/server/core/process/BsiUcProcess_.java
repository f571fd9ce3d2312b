// Stand-in for the host platform's BsiUcProcess_: property-name constants of a process definition code.
package com.drasavo.crm.server.core.process;

public interface BsiUcProcess_ {
  String TABLE = "BsiUcProcess";
  String key = "key";
  String primaryProcessId = "primaryProcessId";
  String active = "active";
}
