// Stand-in for the host platform's ActionBaseService: loads and creates marketing actions (BsiAction) and hands their contents out as remote files.
package com.drasavo.crm.server.core.marketing.action;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;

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
}
