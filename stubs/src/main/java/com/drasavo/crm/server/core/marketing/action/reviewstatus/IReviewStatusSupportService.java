// Stand-in for the host platform's IReviewStatusSupportService: support of the review status of marketing action recipients.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IReviewStatusSupportService extends IService {

  /**
   * Removes the review status entries of the item (the recipients of executed actions); force also
   * removes entries of actions still running.
   */
  void removeExecuted(boolean force, IDomainKey itemKey) throws ProcessingException;

  /**
   * The settings that decide which address each recipient of the action gets.
   */
  ActionAddressingConfiguration getActionAddressingConfiguration(BsiAction action) throws ProcessingException;

  /**
   * Gives each recipient of the action not yet executed the address its configuration chooses (none if it has no fitting
   * address).
   */
  void recomputeAddressesOfAction(BsiAction action) throws ProcessingException;
}
