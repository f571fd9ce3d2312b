// Stand-in for the host platform's IReviewStatusSupportService: support of the review status of marketing action recipients.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import org.eclipse.scout.service.IService;

public interface IReviewStatusSupportService extends IService {
}
