/*
 * Keeps one lead-settings record per action, keyed by the action key. getActionLead looks the
 * record up, loadActionLead copies its responsibility type, responsible user, status and target
 * date into the form, and storeActionLead updates the existing record or creates one, then
 * persists it.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.marketing.action.LcmActionFormData;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;


import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class LcmActionLeadBaseService extends AbstractService implements ILcmActionLeadBaseService {

  @Override
  public void loadActionLead(LcmActionFormData formData) {
    // When no lead record exists, the form's lead fields keep the values they already had.
    BsiXActionLead actionLead = getActionLead(formData.getActionKey());
    if (actionLead == null) {
      return;
    }

    formData.getLeadResponsibilityType().setValue(actionLead.getResponsibilityTypeUid());
    formData.getLeadResponsible().setValue(actionLead.getResponsibleUserKey());
    formData.getLeadStatus().setValue(actionLead.getStatusUid());
    formData.getLeadTargetDate().setValue(actionLead.getEvtTarget());
  }

  @Override
  public void storeActionLead(LcmActionFormData formData) {
    BsiXActionLead actionLead = getActionLead(formData.getActionKey());
    if (actionLead == null) {
      // A missing record is created here, so storing updates an existing record or inserts a new
      // one.
      actionLead = ServerDomainRegistry.newJPAEntity(BsiXActionLead.class);
    }

    actionLead.setActionKey(formData.getActionKey());
    actionLead.setResponsibilityTypeUid(formData.getLeadResponsibilityType().getValue());
    actionLead.setResponsibleUserKey(formData.getLeadResponsible().getValue());
    actionLead.setStatusUid(formData.getLeadStatus().getValue());
    actionLead.setEvtTarget(formData.getLeadTargetDate().getValue());
    JPA.persist(actionLead);
  }

  @Override
  public BsiXActionLead getActionLead(ActionKey actionKey) {
    LcmBinds binds = new LcmBinds();
    // Relies on there being at most one record per action key: uniqueResult returns null when
    // there is none and rejects more than one.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXActionLead.class, QL.select("*")
        .from("BsiXActionLead")
        .where(QL.eq("actionKey", binds.setActionKey(actionKey))))).uniqueResult();
  }
}
