// Stand-in for the host platform's business builder parts: the business table as query entity and its keywords search field.
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData;

public final class BusinessBuilderParts {

  private BusinessBuilderParts() {
  }

  public static interface IBusinessEntityPart extends IEntityPart {
    BsiBusiness_aliased getBusiness();
  }

  public static class BusinessEntityPart extends AbstractEntityPart<IEntityPart> implements IBusinessEntityPart {
    private final BsiBusiness_aliased m_business;

    public BusinessEntityPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, parent);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("bu"));
    }

    @Override
    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    @Override
    protected CharSequence tableClause() {
      return m_business.TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_business.key;
    }
  }

  /**
   * Businesses whose text contains the keywords (case-insensitive).
   */
  public static class BusinessKeywordsFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, BusinessSearchFormData.Keywords> {

    public BusinessKeywordsFieldPart(IBusinessEntityPart parent, BusinessSearchFormData.Keywords data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBusiness().textLob;
    }
  }
}
