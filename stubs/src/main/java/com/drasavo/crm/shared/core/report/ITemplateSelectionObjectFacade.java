// Stand-in for the host platform's ITemplateSelectionObjectFacade: typed access to a TemplateSelectionFormData (made by DomainRegistry.newObjectFacade).
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

public interface ITemplateSelectionObjectFacade {

  Object getFormData();

  default ITemplateSelectionTemplateItemsFacade getTemplateItems() {
    return DomainRegistry.newObjectFacade(ITemplateSelectionTemplateItemsFacade.class, ((TemplateSelectionFormData) getFormData()).getTemplateItems());
  }

  Uid getDefaultRecipientLanguageUid();

  void setDefaultRecipientLanguageUid(Uid languageUid);

  Uid getEntityLanguageUid();

  void setEntityLanguageUid(Uid languageUid);

  void setDefaultSenderUserKey(UserKey userKey);

  void setDefaultRecipientKey(ILegalEntityKey recipientKey);
}
