// Stand-in for the host platform's IDocumentBarObjectFacade: typed access to a DocumentBarFormData (made by DomainRegistry.newObjectFacade).
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IDocumentBarObjectFacade {

  Object getFormData();

  void setBindData(BindData bindData);

  void setTemplateTypeUid(Uid templateTypeUid);

  void setEntityName(String entityName);

  void setRecipientPersonName(String name);

  void setSenderPersonName(String name);

  void setRecipientCompanyName(String name);

  void setSenderCompanyName(String name);
}
