// Stand-in for the host platform's code builder parts: the code table as query entity and its state (active) search field.
package com.drasavo.crm.server.core.configuration.code;

import org.eclipse.scout.ql.QL;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.CodeSearchFormData;

public final class CodeBuilderParts {

  private CodeBuilderParts() {
  }

  /**
   * The sort code of the code with the uid (a sub-select).
   */
  public static CharSequence getSelectSortCode(Object uid) {
    BsiUc_aliased uc = new BsiUc_aliased("ucsort" + Math.abs(String.valueOf(uid).hashCode()));
    return QL.select(uc.sortcode).from(uc.TABLE).where(QL.eq(uc.key, uid));
  }

  /**
   * The decimal value of the code with the uid (a sub-select).
   */
  public static CharSequence getSelectValueDecimal(Object uid) {
    BsiUc_aliased uc = new BsiUc_aliased("ucdec" + Math.abs(String.valueOf(uid).hashCode()));
    return QL.select(uc.valueDecimal).from(uc.TABLE).where(QL.eq(uc.key, uid));
  }

  public static interface ICodeEntityPart extends IEntityPart {
    BsiUc_aliased getCode();
  }

  public static class CodeEntityPart extends AbstractEntityPart<IEntityPart> implements ICodeEntityPart {
    private final BsiUc_aliased m_code;

    public CodeEntityPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, parent);
      m_code = new BsiUc_aliased(getBuilder().newAlias("uc"));
    }

    @Override
    public BsiUc_aliased getCode() {
      return m_code;
    }

    @Override
    protected CharSequence tableClause() {
      return m_code.TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_code.key;
    }
  }

  /**
   * Active (true) or inactive (false) codes.
   */
  public static class CodeStateBoxFieldPart extends AbstractColumnPartByField<IEntityPart, CodeSearchFormData.StateBox> {

    public CodeStateBoxFieldPart(IEntityPart parent, CodeSearchFormData.StateBox data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return bsiutl_.ucActive(getParent().getPrimaryAttribute(), getBuilder().getBinds().setObject(PartitionUid.get(), com.drasavo.crm.shared.core.configuration.code.Uid.class));
    }
  }
}
