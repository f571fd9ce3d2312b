/*
 * Builds qualified query names for the CSV import log entity, optionally under a table alias. Each
 * name is computed once in the constructor from the constants in BsiXCaseFrameImportLog_ and kept
 * in a public final field, so an instance can be shared within one query.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCaseFrameImportLog_aliased {

  public final java.lang.String ALIAS;
  public final java.lang.String TABLE;
  public final java.lang.String communicationKey;
  public final java.lang.String entryNo;
  public final java.lang.String evtCreate;
  public final java.lang.String key;
  public final java.lang.String messageLob;
  public final java.lang.String name;

  public BsiXCaseFrameImportLog_aliased() {
    this(null);
  }

  /**
   * With alias "log", TABLE becomes "BsiXCaseFrameImportLog AS log" and key becomes "log.key";
   * with null, every field holds the bare name.
   */
  public BsiXCaseFrameImportLog_aliased(java.lang.String alias) {
    java.lang.String table_dot = "";
    java.lang.String table_as = "";
    // The " AS " suffix goes only on TABLE and the dotted prefix only on property names, so TABLE
    // fits a FROM clause and the other fields fit select or where parts.
    if (alias != null) {
      table_as = " AS " + alias;
      table_dot = alias + ".";
    }

    ALIAS = alias;
    TABLE = new StringBuilder().append(ch.local.crm.server.persistence.orm.BsiXCaseFrameImportLog_.TABLE).append(table_as).toString();
    communicationKey = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseFrameImportLog_.communicationKey).toString();
    entryNo = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseFrameImportLog_.entryNo).toString();
    evtCreate = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseFrameImportLog_.evtCreate).toString();
    key = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseFrameImportLog_.key).toString();
    messageLob = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseFrameImportLog_.messageLob).toString();
    name = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseFrameImportLog_.name).toString();
  }

  /**
   * Returning TABLE lets the object stand in a FROM clause when concatenated.
   */
  @Override
  public java.lang.String toString() {
    return TABLE;
  }

}
