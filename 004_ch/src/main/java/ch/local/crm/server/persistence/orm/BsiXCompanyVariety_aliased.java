/*
 * Builds alias-qualified query fragments for the company variety view entity, including the
 * joinCompany path that queries use to reach the classified company.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Bean java class for virtual alias entity.
 */
public class BsiXCompanyVariety_aliased  {
  public final String ALIAS;
  public final String TABLE;
  public final String companyKey;
  public final String companyVarietyKey;
  public final String varietyUid;
  public final String joinCompany;

  public BsiXCompanyVariety_aliased() {
    this(null);
  }

  public BsiXCompanyVariety_aliased(String alias) {

    String aliasSuffix = (alias != null ? " AS " + alias : "");
    // Alias "v" gives "BsiXCompanyVariety AS v" and "v.joinCompany"; a null alias leaves every
    // name bare.
    String attributeAliasPrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE       = "BsiXCompanyVariety" + aliasSuffix;
    companyKey = attributeAliasPrefix + "companyKey";
    companyVarietyKey = attributeAliasPrefix + "companyVarietyKey";
    varietyUid = attributeAliasPrefix + "varietyUid";
    joinCompany = attributeAliasPrefix + "joinCompany";
  }
  @Override
  public String toString() {
    return TABLE;
  }
}
