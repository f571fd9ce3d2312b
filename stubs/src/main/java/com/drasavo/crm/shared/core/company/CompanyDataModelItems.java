// Stand-in for the host platform's CompanyDataModelItems: the entities and attributes of the company search data model; the query builder maps each to a builder part.
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

public final class CompanyDataModelItems {

  private CompanyDataModelItems() {
  }

  public static class CompanyEntity extends AbstractCoreDataModelEntity {
  }

  public static class CompanySegmentationAttribute extends AbstractCoreDataModelAttribute {
  }
}
