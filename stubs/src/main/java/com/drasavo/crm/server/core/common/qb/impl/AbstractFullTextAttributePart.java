// Stand-in for the platform's full text attribute part: matches the search words anywhere in a text column.
package com.drasavo.crm.server.core.common.qb.impl;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;

public abstract class AbstractFullTextAttributePart<PARENT extends IEntityPart, ATTRIBUTE> extends AbstractColumnPartByAttribute<PARENT, ATTRIBUTE> {

  protected AbstractFullTextAttributePart(PARENT parent, ATTRIBUTE attribute, ComposerAttributeNodeData data) {
    super(parent, attribute, data);
  }

  @Override
  public IContribution createConstraints() {
    Object[] values = getData() != null ? getData().getValues() : null;
    CharSequence col = columnClause();
    if (col == null || values == null || values.length == 0 || values[0] == null) {
      return QL.contribution();
    }
    return QL.contribution().where(QL.gt(QL.contains(col, bind(String.valueOf(values[0]))), "0"));
  }
}
