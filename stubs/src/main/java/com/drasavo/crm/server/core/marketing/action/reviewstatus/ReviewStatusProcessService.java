// Stand-in for the host platform's ReviewStatusProcessService: the client's entry to the review status of marketing action recipients.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import org.eclipse.scout.service.AbstractService;

public class ReviewStatusProcessService extends AbstractService {
}
