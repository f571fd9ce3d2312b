/*
 * Turns an existence-style composer attribute into an aggregated boolean select column; the
 * attribute's isPositive flag picks both the aggregation type stored on the node data and the
 * select expression.
 */
package ch.local.crm.server.common;

import ch.local.crm.shared.common.AbstractLcmExistsDataModelAttribute;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public abstract class AbstractLcmExistsAttributePart<PARENT extends IEntityPart, A extends AbstractLcmExistsDataModelAttribute> extends AbstractColumnPartByAttribute<PARENT, A> {

  public AbstractLcmExistsAttributePart(PARENT parent, A a, ComposerAttributeNodeData data) {
    super(parent, a, data);
    data.setAggregationType(getAttribute().isPositive() ? 4 : 3);
  }

  @Override
  protected CharSequence columnClause() {
    return null;
  }

  @Override
  public IContribution createColumns() {
    // With no grouped rows max and min give null, so coalesce supplies the default: positive
    // yields true if any row exists, else false; negative yields false if any row exists, else
    // true.
    return QL.contribution()
        .select(getAttribute().isPositive() ? QL.coalesce(QL.max(QL.TRUE), QL.FALSE) : QL.coalesce(QL.min(QL.FALSE), QL.TRUE), getAlias(), AggregationType.AGGREGATED);
  }
}
