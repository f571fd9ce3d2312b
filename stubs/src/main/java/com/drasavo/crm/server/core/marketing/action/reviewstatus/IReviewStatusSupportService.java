// Stand-in for the host platform's IReviewStatusSupportService: support of the review status of marketing action recipients.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import org.eclipse.scout.service.IService;

public interface IReviewStatusSupportService extends IService {

  /**
   * Removes the review status entries of the item (the recipients of executed actions); force also
   * removes entries of actions still running.
   */
  void removeExecuted(boolean force, com.drasavo.crm.shared.core.domain.IDomainKey itemKey) throws org.eclipse.scout.commons.exception.ProcessingException;

}
