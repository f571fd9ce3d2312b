// Stand-in for the host platform's UserDataModelItems: the entities and attributes of the user search data model; the query builder maps each to a builder part.
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

public final class UserDataModelItems {

  private UserDataModelItems() {
  }

  public abstract static class AbstractUserEntity extends AbstractCoreDataModelEntity {
  }
}
