// Stand-in for the host platform's ITemplateSelectionTemplateItemFacade: one template offered by a template selection.
package com.drasavo.crm.shared.core.report;

import java.util.Set;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface ITemplateSelectionTemplateItemFacade {

  void setTemplateUid(Uid templateUid);

  void setAvailableLanguageUids(Set<Uid> languageUids);

  void setName(String name);

  void setDescription(String description);

  void setTemplateTypeUid(Uid templateTypeUid);

  void setSortCode(Integer sortCode);

  void setSenderAndRecipientRequired(Boolean required);

  void setPreferredAddressUsageUid(Uid preferredAddressUsageUid);
}
