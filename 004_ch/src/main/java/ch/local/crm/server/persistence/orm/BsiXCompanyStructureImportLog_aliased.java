/*
 * Builds alias-qualified query fragments for the import log entity. Unlike the other aliased
 * helpers it has no superclass, so all six attribute paths plus ALIAS and TABLE are set in this
 * class.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Bean java class for virtual alias entity.
 */
public class BsiXCompanyStructureImportLog_aliased  {
  public final String ALIAS;
  public final String TABLE;
  public final String companyNo;
  public final String evtCreate;
  public final String groupNo;
  public final String key;
  public final String messageLob;
  public final String name;

  public BsiXCompanyStructureImportLog_aliased() {
    this(null);
  }

  public BsiXCompanyStructureImportLog_aliased(String alias) {

    String aliasSuffix = (alias != null ? " AS " + alias : "");
    // Alias "l" yields "l.companyNo", "l.key" and so on; null yields the bare attribute names.
    String attributeAliasPrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE       = "BsiXCompanyStructureImportLog" + aliasSuffix;
    companyNo = attributeAliasPrefix + "companyNo";
    evtCreate = attributeAliasPrefix + "evtCreate";
    groupNo = attributeAliasPrefix + "groupNo";
    key = attributeAliasPrefix + "key";
    messageLob = attributeAliasPrefix + "messageLob";
    name = attributeAliasPrefix + "name";
  }
  @Override
  public String toString() {
    return TABLE;
  }
}
