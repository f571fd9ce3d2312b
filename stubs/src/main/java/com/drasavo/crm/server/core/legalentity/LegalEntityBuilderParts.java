// Stand-in for the host platform's LegalEntityBuilderParts: the query builder parts of the legal entity domain: the legal entity (customer) entity part others join to, and the keywords field of the customer search.
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.shared.core.legalentity.LegalEntitySearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public final class LegalEntityBuilderParts {

  private LegalEntityBuilderParts() {
  }

  /**
   * An entity part over the legal entity view (BsiLegalEntityView).
   */
  public interface ILegalEntityEntityPart extends IEntityPart {

    BsiLegalEntityView_aliased getLegalEntity();
  }

  /**
   * Base of the legal entity parts: the view under a new alias of the builder.
   */
  public abstract static class AbstractLegalEntityEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILegalEntityEntityPart {
    private final BsiLegalEntityView_aliased m_legalEntity;

    protected AbstractLegalEntityEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_legalEntity = new BsiLegalEntityView_aliased(getBuilder().newAlias("le"));
    }

    @Override
    public BsiLegalEntityView_aliased getLegalEntity() {
      return m_legalEntity;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_legalEntity.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_legalEntity.TABLE;
    }
  }

  /**
   * Keywords of the customer search: the display name or the customer number contains the text.
   */
  public static class LegalEntityKeywordsFieldPart extends AbstractColumnPartByField<ILegalEntityEntityPart, LegalEntitySearchFormData.Keywords> {

    public LegalEntityKeywordsFieldPart(ILegalEntityEntityPart parent, LegalEntitySearchFormData.Keywords field) {
      super(parent, field, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      String pattern = getBuilder().getBinds().setString("%" + QueryBuilderUtility.toLikePattern(getData().getValue()) + "%");
      return QL.contribution().where(QL.or(
          QL.like(QL.upper(getParent().getLegalEntity().displayName), QL.upper(pattern)),
          QL.like(QL.upper(getParent().getLegalEntity().legalEntityNo), QL.upper(pattern))));
    }
  }
}
