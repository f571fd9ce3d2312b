// Stand-in for the host platform's ReviewStatusSupportService: maintains the recipients (review status) of marketing actions.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;

public class ReviewStatusSupportService extends AbstractService implements IReviewStatusSupportService {

  /**
   * Deletes the recipient rows of the person or company (other keys have none); without force only the executed ones.
   */
  @Override
  public void removeExecuted(boolean force, IDomainKey itemKey) throws ProcessingException {
    String column;
    if (itemKey instanceof PersonKey) {
      column = "personKey";
    }
    else if (itemKey instanceof CompanyKey) {
      column = "companyKey";
    }
    else {
      return;
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiActionRecipient").where(QL.eq(column, binds.setDomainKey(itemKey)),
        force ? null : QL.eq("statusUid", binds.setUid(ActionReviewStatusCodeType.ExecutedCode.UID))))).executeUpdate();
  }
}
