// Stand-in for the platform's category attribute part: the categories (code uids) assigned to an item, matched against the chosen codes.
package com.drasavo.crm.server.core.common.qb.impl;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;

/**
 * The item categories are not kept in this server's schema, so the column is empty (NULL) and a
 * condition on it matches only the "empty" operators.
 */
public abstract class AbstractCategoryAttributePart<PARENT extends IEntityPart, ATTRIBUTE> extends AbstractColumnPartByAttribute<PARENT, ATTRIBUTE> {

  protected AbstractCategoryAttributePart(PARENT parent, ATTRIBUTE attribute, ComposerAttributeNodeData data) {
    super(parent, attribute, data);
  }

  @Override
  protected CharSequence columnClause() {
    return QL.NULL_LONG;
  }
}
