/*
 * Alias-qualified names for BsiXCityModifyResponsibleTask queries, all fixed in the constructor
 * from the BsiXCityModifyResponsibleTask_ constants. toString yields the table part for a FROM
 * clause.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCityModifyResponsibleTask_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String key;

  public final String cityKey;

  public final String evtTask;

  public final String formdataSer;

  public final String structureSalesUid;

  public final String userKey;

  public BsiXCityModifyResponsibleTask_aliased() {
    this(null);
  }

  public BsiXCityModifyResponsibleTask_aliased(String alias) {
    // With alias "t", TABLE is "BsiXCityModifyResponsibleTask AS t" and cityKey is "t.cityKey".
    // With a null alias, both stay unqualified.
    String _alias = (alias == null ? "" : " AS " + alias);
    String _alias_dot = (alias == null ? "" : alias + ".");
    ALIAS = alias;
    TABLE = BsiXCityModifyResponsibleTask_.TABLE + _alias;
    key = _alias_dot + BsiXCityModifyResponsibleTask_.key;
    cityKey = _alias_dot + BsiXCityModifyResponsibleTask_.cityKey;
    evtTask = _alias_dot + BsiXCityModifyResponsibleTask_.evtTask;
    formdataSer = _alias_dot + BsiXCityModifyResponsibleTask_.formdataSer;
    structureSalesUid = _alias_dot + BsiXCityModifyResponsibleTask_.structureSalesUid;
    userKey = _alias_dot + BsiXCityModifyResponsibleTask_.userKey;
  }

  @SuppressWarnings("javadoc")
  @Override
  public String toString() {
    return TABLE;
  }
}
