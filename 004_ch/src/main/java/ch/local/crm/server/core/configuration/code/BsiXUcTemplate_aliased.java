/*
 * Builds alias-qualified names for the extended template table and its three added properties. For
 * example, the alias "t" gives a TABLE of "BsiXUcTemplate AS t" and an emailAddress of
 * "t.emailAddress". A null alias gives bare names. The alias is also passed to the parent class,
 * so the inherited columns get the same prefix.
 */
package ch.local.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate_aliased;

public class BsiXUcTemplate_aliased extends BsiUcTemplate_aliased {

  public final String ALIAS;
  public final String TABLE;

  /**
   * Notification Template: to
   */
  public final String emailAddress;
  public final String serviceTemplate;
  public final String templateName;

  public BsiXUcTemplate_aliased() {
    // With no alias, every name stays unqualified, matching BsiXUcTemplate_.
    this(null);
  }

  public BsiXUcTemplate_aliased(String pathAlias) {
    super(pathAlias);
    String tableAlias = (pathAlias != null ? " AS " + pathAlias : "");
    String pathPrefix = (pathAlias != null ? pathAlias + "." : "");
    ALIAS = pathAlias;
    TABLE = "BsiXUcTemplate" + tableAlias;
    emailAddress = pathPrefix + "emailAddress";
    serviceTemplate = pathPrefix + "serviceTemplate";
    templateName = pathPrefix + "templateName";
  }

  @Override
  public String toString() {
    // Printing the instance yields the table text, including any " AS alias" part.
    return TABLE;
  }
}
