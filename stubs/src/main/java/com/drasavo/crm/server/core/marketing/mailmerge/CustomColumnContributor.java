// Stand-in for the host platform's CustomColumnContributor: columns of attributes (by external id) added to a query, with their values per row for display.
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.common.qb.BuilderPartRegistry;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService.DataView;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.scout.ql.IContribution;

public class CustomColumnContributor {
  private final List<CustomColumnDescriptor> m_descriptors = new ArrayList<CustomColumnDescriptor>();

  /**
   * One column per attribute, named by the last segment of its external id (e.g. "CompanyStatusAttribute").
   */
  public CustomColumnContributor(String[] attributeExternalIds) {
    for (int i = 0; attributeExternalIds != null && i < attributeExternalIds.length; i++) {
      CustomColumnUnit u = new CustomColumnUnit();
      u.setAttributeExternalId(attributeExternalIds[i]);
      u.setAlias("CustomColumn" + i);
      CustomColumnDescriptor d = new CustomColumnDescriptor();
      d.setName(attributeExternalIds[i].substring(attributeExternalIds[i].lastIndexOf('/') + 1));
      d.setColumns(Collections.singletonList(u));
      m_descriptors.add(d);
    }
  }

  public List<CustomColumnDescriptor> getColumnDescriptors() {
    return m_descriptors;
  }

  public int size() {
    return m_descriptors.size();
  }

  /**
   * The select items of the columns over the root part (attributes the part has no column for are left out).
   */
  public IContribution createColumns(IEntityPart root) {
    return BuilderPartRegistry.createCustomColumns(root, m_descriptors);
  }

  /**
   * The value of the column in the current row of the view as text ("" for none).
   */
  public String getDisplayValue(DataView view, int index) {
    Object v = view.getValue(m_descriptors.get(index).getColumns().get(0).getAlias());
    return v != null ? String.valueOf(v) : "";
  }
}
