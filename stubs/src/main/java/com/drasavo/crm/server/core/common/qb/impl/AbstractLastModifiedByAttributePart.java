// Stand-in for the platform's "last modified by" attribute part: the user of an item's latest change, read from its change table.
package com.drasavo.crm.server.core.common.qb.impl;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;

/**
 * The change table (entity name) has the properties itemKey, evtChange and changeUserKey.
 */
public abstract class AbstractLastModifiedByAttributePart<PARENT extends IEntityPart, ATTRIBUTE> extends AbstractColumnPartByAttribute<PARENT, ATTRIBUTE> {
  private final String m_changeTable;

  protected AbstractLastModifiedByAttributePart(PARENT parent, ATTRIBUTE attribute, ComposerAttributeNodeData data, String changeTable) {
    super(parent, attribute, data);
    m_changeTable = changeTable;
  }

  public String getChangeTable() {
    return m_changeTable;
  }

  @Override
  protected CharSequence columnClause() {
    String ch = getBuilder().newAlias("ch");
    String last = getBuilder().newAlias("ch");
    return QL.select(QL.max(ch + ".changeUserKey")).from(m_changeTable + " AS " + ch).where(
        QL.eq(ch + ".itemKey", getParent().getPrimaryAttribute()),
        QL.eq(ch + ".evtChange", QL.select(QL.max(last + ".evtChange")).from(m_changeTable + " AS " + last).where(QL.eq(last + ".itemKey", getParent().getPrimaryAttribute()))));
  }
}
