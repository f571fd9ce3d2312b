// Stand-in for the host platform's TemplateCodeBaseService: loads and stores the settings of a document or e-mail template code (BsiUcTemplate) for the template form.
package com.drasavo.crm.server.core.report;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.report.TemplateCodeFormData;
import com.drasavo.crm.shared.core.report.TemplateCodeFormParam;
import com.drasavo.crm.shared.core.report.TemplateLanguageFormData;

public class TemplateCodeBaseService extends AbstractService implements ITemplateCodeBaseService {

  /**
   * The form data of a new template made as a copy of param's template code: its settings without its key.
   */
  protected void prepareCreateCopy(TemplateCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    TemplateCodeFormParam loadParam = DomainRegistry.newFormParam(TemplateCodeFormParam.class, param.getPartitionUid());
    loadParam.setKey(param.getTemplateCodeUid());
    loadParam.setAcquireLock(false);
    loadInternal(loadParam, (TemplateCodeFormData) formData, true);
    ((TemplateCodeFormData) formData).setTemplateUid(null);
  }

  /**
   * Loads the template code param.getKey() into the form data (copy: for a new template made from it).
   */
  protected void loadInternal(TemplateCodeFormParam param, TemplateCodeFormData formData, boolean copy) throws ProcessingException {
    formData.setTemplateUid(param.getKey());
    loadTemplateDetails(param, formData);
  }

  protected void loadTemplateDetails(TemplateCodeFormParam param, TemplateCodeFormData formData) throws ProcessingException {
    BsiUcTemplate bean = JPA.get(BsiUcTemplate.class, param.getKey());
    if (bean == null) {
      return;
    }
    formData.setTemplateDomainKeyDescriptor(bean.getItemKeyDescriptor());
    formData.getOverviewGroupBox().getTemplateType().setValue(bean.getDocumentTypeUid());
    formData.getOverviewGroupBox().getSenderAndRecipientRequired().setValue(bean.isSenderRecipientRequired());
    formData.getOverviewGroupBox().getPreferredAddressUsageUid().setValue(bean.getPreferredAddressUsageUid());
  }

  protected TemplateCodeFormData storeTemplateDetails(TemplateCodeFormData formData) throws ProcessingException {
    BsiUcTemplate bean = JPA.get(BsiUcTemplate.class, formData.getTemplateUid());
    if (bean == null) {
      bean = ServerDomainRegistry.newJPAEntity(BsiUcTemplate.class);
      bean.setKey(formData.getTemplateUid());
      JPA.persist(bean);
    }
    TemplateCodeFormData.OverviewGroupBox box = formData.getOverviewGroupBox();
    bean.setItemKeyDescriptor(formData.getTemplateDomainKeyDescriptor());
    bean.setDocumentTypeUid(box.getTemplateType().getValue());
    bean.setSenderRecipientRequired(BooleanUtility.nvl(box.getSenderAndRecipientRequired().getValue()));
    bean.setPreferredAddressUsageUid(box.getPreferredAddressUsageUid().getValue());
    return formData;
  }

  /**
   * The template's name in each of its languages.
   */
  protected Map<Uid, String> getLanguageMapForDocumentName(TemplateCodeFormData.OverviewGroupBox box) {
    Map<Uid, String> map = new HashMap<Uid, String>();
    for (TemplateLanguageFormData language : box.getTemplateLanguages()) {
      map.put(language.getLanguage().getValue(), language.getName().getValue());
    }
    return map;
  }
}
