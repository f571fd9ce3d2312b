// Stand-in for the host platform's BsiUcTemplate_: property-name constants of a document template (a code of the template code type) with its settings.
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcTemplate_ {
  String TABLE = "BsiUcTemplate";
  String key = "key";
}
