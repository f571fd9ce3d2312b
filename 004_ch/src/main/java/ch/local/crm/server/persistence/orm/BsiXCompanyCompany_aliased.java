/*
 * Builds the aliased table fragment for BsiXCompanyCompany. It declares no attributes of its own,
 * so only ALIAS and TABLE are set here, and the alias is also passed to the superclass
 * constructor.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;

/**
 * Bean java class for virtual alias entity.
 */
@SuppressWarnings("hiding")
public class BsiXCompanyCompany_aliased extends BsiCompanyCompany_aliased  {
  public final String ALIAS;
  public final String TABLE;


  public BsiXCompanyCompany_aliased() {
    this(null);
  }

  public BsiXCompanyCompany_aliased(String alias) {
    super(alias);

    String aliasSuffix = (alias != null ? " AS " + alias : "");
    @SuppressWarnings("unused")
    String attributeAliasPrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    // Alias "r" gives "BsiXCompanyCompany AS r"; a null alias gives the bare entity name.
    TABLE       = "BsiXCompanyCompany" + aliasSuffix;

  }
  @Override
  public String toString() {
    return TABLE;
  }
}
