// Stand-in for the host platform's ReviewStatusBaseService: loads a recipient of a marketing action; preselection is left to the strategies of the subclass.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public abstract class ReviewStatusBaseService extends AbstractService implements IReviewStatusBaseService {

  /**
   * Person, address and state of the recipient; the company only for a recipient without person.
   */
  @Override
  public void load(ReviewStatusFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BsiActionRecipient recipient = param.getActionRecipientKey() == null ? null : JPA.get(BsiActionRecipient.class, param.getActionRecipientKey());
    if (recipient == null) {
      throw new VetoException("recipient " + param.getActionRecipientKey() + " not found");
    }
    ReviewStatusFormData formData = (ReviewStatusFormData) abstractFormData;
    formData.getPerson().setValue(recipient.getPersonKey());
    if (recipient.getPersonKey() == null) {
      formData.getCompany().setValue(recipient.getCompanyKey());
    }
    formData.getAddress().setValue(recipient.getAddressKey());
    formData.getStatus().setValue(recipient.getStatusUid());
  }
}
