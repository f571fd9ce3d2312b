// Stand-in for the host platform's ActionReactionBaseService: prepares reactions of marketing actions and copies them between entities and form data.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionLanguageKey;

public class ActionReactionBaseService extends AbstractService implements IActionReactionBaseService {

  @Override
  public void prepareCreate(ActionReactionFormParam formParam, AbstractFormData formData) throws ProcessingException {
    ActionReactionFormData fd = (ActionReactionFormData) formData;
    fd.setActionKey(formParam.getActionKey());
    fd.getPredefinedReaction().setValue(formParam.getReactionUid());
    fd.getUsePredefinedReaction().setValue(formParam.getLinkTypeUid() == null);
  }

  protected void fromEntityBeanToFormData(BsiActionReaction bsiReaction, ActionReactionFormData formData) {
    formData.setActionKey(bsiReaction.getActionKey());
    formData.setCustomReactionUid(bsiReaction.getReactionAttributeUid());
    formData.getPredefinedReaction().setValue(bsiReaction.getReactionAttributeUid());
  }

  /**
   * The reaction code is the predefined reaction if one is used, else the own reaction's code.
   */
  protected void fromFormDataToEntityBean(ActionReactionFormData formData, BsiActionReaction bsiReaction) {
    bsiReaction.setActionKey(formData.getActionKey());
    bsiReaction.setReactionAttributeUid(BooleanUtility.nvl(formData.getUsePredefinedReaction().getValue()) ? formData.getPredefinedReaction().getValue() : formData.getCustomReactionUid());
  }

  /**
   * Stores the web element rows by their state (1 inserted, 2 updated, 3 deleted).
   */
  protected void storeWebElementsTable(ActionReactionFormData formData) throws ProcessingException {
    for (ActionReactionFormData.WebElementsTable.WebElementsTableRowData row : formData.getWebElementsTable().getRows()) {
      ActionReactionLanguageKey key = ActionReactionLanguageKey.createEx(formData.getActionKey(), formData.getCustomReactionUid(), row.getLanguage());
      if (row.getRowState() == 3) {
        JPA.delete(BsiActionReactionLanguage.class, key);
      }
      else if (row.getRowState() == 1 || row.getRowState() == 2) {
        BsiActionReactionLanguage entity = JPA.get(BsiActionReactionLanguage.class, key);
        if (entity == null) {
          entity = new BsiActionReactionLanguage();
          entity.setCompositeKey(key);
        }
        fromTableRowToEntityBean(row, entity);
        JPA.persist(entity);
      }
    }
  }

  protected void fromTableRowToEntityBean(ActionReactionFormData.WebElementsTable.WebElementsTableRowData row, BsiActionReactionLanguage entity) throws ProcessingException {
    entity.setUrl(row.getUrl());
    entity.setDefault(row.isDefault());
  }
}
