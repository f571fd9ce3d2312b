// Stand-in for the host platform's JPAOutline: the query of an outline (table page) from its root part, base contribution, search form and custom columns.
package com.drasavo.crm.server.core.common;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

import com.drasavo.crm.server.core.common.qb.BuilderPartRegistry;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

public final class JPAOutline {

  private JPAOutline() {
  }

  /**
   * The query of the contribution with the constraints of the registered field parts set in the
   * search form (may be null) and the custom columns (after the contribution's columns). The binds
   * are the root part's builder's.
   */
  public static HQuery<Object[]> createQuery(IEntityPart root, IContribution contribution, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    if (formData != null) {
      contribution.addContribution(BuilderPartRegistry.createFormConstraints(root, formData));
    }
    contribution.addContribution(BuilderPartRegistry.createCustomColumns(root, customColumns));
    return JPA.createSQL92Query(Object[].class, contribution.toString());
  }
}
