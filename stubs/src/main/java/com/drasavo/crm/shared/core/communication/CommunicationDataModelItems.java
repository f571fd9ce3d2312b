// Stand-in for the host platform's CommunicationDataModelItems: the communication entity of the search data model.
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

public final class CommunicationDataModelItems {

  private CommunicationDataModelItems() {
  }

  public static class CommunicationEntity extends AbstractCoreDataModelEntity {
  }
}
