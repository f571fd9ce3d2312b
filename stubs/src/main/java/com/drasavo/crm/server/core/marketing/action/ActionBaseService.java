// Stand-in for the host platform's ActionBaseService: loads and creates marketing actions (BsiAction) and hands their contents out as remote files.
package com.drasavo.crm.server.core.marketing.action;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.common.monitoring.BsiJob_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.task.BsiTask;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;

public class ActionBaseService extends AbstractService implements IActionBaseService {

  @Override
  public void loadFlat(ActionFormParam param, AbstractFormData formData) throws ProcessingException {
    BsiAction action = param.getActionKey() == null ? null : JPA.get(BsiAction.class, param.getActionKey());
    if (action == null) {
      throw new VetoException("action " + param.getActionKey() + " not found");
    }
    fromEntityBeanToFormData(action, (ActionFormData) formData);
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    ActionFormData fd = (ActionFormData) formData;
    BsiAction action = ServerDomainRegistry.newJPAEntity(BsiAction.class);
    fromFormDataToEntityBean(fd, action);
    JPA.persist(action);
    fd.setActionKey(action.getKey());
  }

  protected void fromEntityBeanToFormData(BsiAction bsiAction, ActionFormData formData) throws ProcessingException {
    formData.setActionKey(bsiAction.getKey());
    formData.getCampaign().setValue(bsiAction.getCampaignKey());
    formData.getName().setValue(bsiAction.getDisplayName());
    formData.getStartDate().setValue(bsiAction.getEvtStart());
    formData.getClosingDate().setValue(bsiAction.getEvtEnd());
  }

  protected void fromFormDataToEntityBean(ActionFormData formData, BsiAction bsiAction) throws ProcessingException {
    bsiAction.setCampaignKey(formData.getCampaign().getValue());
    bsiAction.setDisplayName(formData.getName().getValue());
    bsiAction.setEvtStart(formData.getStartDate().getValue());
    bsiAction.setEvtEnd(formData.getClosingDate().getValue());
  }

  @Override
  public RemoteFile getActionLanguageOrReactionRemoteFile(byte[] content, boolean compressed) throws ProcessingException {
    RemoteFile file = new RemoteFile(compressed ? "archive.zip" : "document.html", System.currentTimeMillis());
    if (content == null) {
      return file;
    }
    try {
      file.readData(new ByteArrayInputStream(content));
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read the action content", e);
    }
    file.setContentType(compressed ? "application/zip" : "text/html");
    return file;
  }

  /**
   * The form data after a change of the field; no field of the action form depends on another here.
   */
  @Override
  public AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    return formData;
  }

  /**
   * The action form of this stand-in carries no address usages (BsiActionAddressing rows keep theirs), so nothing is
   * stored.
   */
  protected void storeAddressSelectionSegments(ActionFormData formData) throws ProcessingException {
  }

  /**
   * An action that is no longer executed by its job gets its job unscheduled (the job keeps no series pattern).
   */
  protected void deactivatePossibleJob(ActionFormData formData) throws ProcessingException {
    BsiAction action = JPA.get(BsiAction.class, formData.getActionKey());
    if (action == null || action.isAutoExecute()) {
      return;
    }
    BsiJob_aliased j = new BsiJob_aliased("j");
    CoreBinds binds = new CoreBinds();
    for (BsiJob job : binds.applyQueryParameters(JPA.createSQL92Query(BsiJob.class, QL.select(j.ALIAS).from(j.TABLE).where(
        QL.eq(j.itemKey_key0, binds.setLong(action.getKey().unwrap())), QL.eq(j.itemKey_typeId, binds.setLong(action.getKey().getDescriptor().getKeyId()))))).list()) {
      job.setSeriesPatternKey(null);
    }
  }

  protected void removeExecutedCases(ActionKey actionKey) throws ProcessingException {
    removeExecutedItems(actionKey, CaseKeyDescriptor.INSTANCE, BsiCase.class);
  }

  protected void removeExecutedBusinesses(ActionKey actionKey) throws ProcessingException {
    removeExecutedItems(actionKey, BusinessKeyDescriptor.INSTANCE, BsiBusiness.class);
  }

  protected void removeExecutedTasks(ActionKey actionKey) throws ProcessingException {
    removeExecutedItems(actionKey, TaskKeyDescriptor.INSTANCE, BsiTask.class);
  }

  protected void removeExecutedCommunications(ActionKey actionKey) throws ProcessingException {
    removeExecutedItems(actionKey, CommunicationKeyDescriptor.INSTANCE, BsiCommunication.class);
  }

  /**
   * Deletes the items of that type the execution made for the recipients of the action.
   */
  private void removeExecutedItems(ActionKey actionKey, IDomainKeyDescriptor descriptor, Class<?> entityClass) throws ProcessingException {
    for (BsiActionRecipient r : BsiActionRecipient.find(actionKey, null)) {
      IDomainRootKey item = r.getItemKey();
      if (item != null && item.getDescriptor() == descriptor && JPA.exists(entityClass, item)) {
        JPA.delete(entityClass, item);
      }
    }
    JPA.flush();
  }
}
