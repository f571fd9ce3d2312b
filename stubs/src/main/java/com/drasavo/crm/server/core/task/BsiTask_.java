// Stand-in for the host platform's BsiTask_: property-name constants of a task.
package com.drasavo.crm.server.core.task;

public interface BsiTask_ {
  String TABLE = "BsiTask";
  String key = "key";
  String companyKey = "companyKey";
  String responsibleUserKey = "responsibleUserKey";
  String textLob = "textLob";
}
