// Stand-in for the host platform's CompanyBuilderParts: the query builder parts of the company domain; here the company entity part others join to.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

public final class CompanyBuilderParts {

  private CompanyBuilderParts() {
  }

  /**
   * An entity part over the company table (BsiCompany).
   */
  public interface ICompanyEntityPart extends IEntityPart {

    BsiCompany_aliased getCompany();
  }

  /**
   * Base of the company entity parts: the company table under a new alias of the builder; subclasses join it
   * to their parent part.
   */
  public abstract static class AbstractCompanyEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICompanyEntityPart {
    private final BsiCompany_aliased m_company;

    protected AbstractCompanyEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_company.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_company.TABLE;
    }
  }
}
