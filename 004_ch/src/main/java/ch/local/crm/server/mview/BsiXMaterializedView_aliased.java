/*
 * Builds table and column references for the materialized view entity, optionally qualified by an
 * SQL alias, to be used in query text.
 */
package ch.local.crm.server.mview;

public class BsiXMaterializedView_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String active;
  public final String atomic;
  public final String builtIn;
  public final String evtRun;
  public final String key;
  public final String materializedViewName;
  public final String seriesPatternKey;

  public BsiXMaterializedView_aliased() {
    this(null);
  }

  public BsiXMaterializedView_aliased(String alias) {
    // With alias "m", TABLE becomes "BsiXMaterializedView AS m" and active becomes "m.active".
    // With a null alias, every name stays unqualified and ALIAS is null.
    String f_alias = (alias != null ? " AS " + alias : "");
    String aliasPrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiXMaterializedView_.TABLE + f_alias;
    active = aliasPrefix + BsiXMaterializedView_.active;
    atomic = aliasPrefix + BsiXMaterializedView_.atomic;
    builtIn = aliasPrefix + BsiXMaterializedView_.builtIn;
    evtRun = aliasPrefix + BsiXMaterializedView_.evtRun;
    key = aliasPrefix + BsiXMaterializedView_.key;
    materializedViewName = aliasPrefix + BsiXMaterializedView_.materializedViewName;
    seriesPatternKey = aliasPrefix + BsiXMaterializedView_.seriesPatternKey;
  }

  @Override
  public String toString() {
    // Returns the table reference, including the alias clause, so the object can be concatenated
    // directly into a FROM clause.
    return this.TABLE;
  }
}
