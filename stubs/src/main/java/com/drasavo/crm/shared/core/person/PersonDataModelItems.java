// Stand-in for the host platform's PersonDataModelItems: the entities and attributes of the person search data model; the query builder maps each to a builder part.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

public final class PersonDataModelItems {

  private PersonDataModelItems() {
  }

  public static class PersonEntity extends AbstractCoreDataModelEntity {
  }
}
