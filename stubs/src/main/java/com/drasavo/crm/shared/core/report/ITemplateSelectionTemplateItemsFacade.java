// Stand-in for the host platform's ITemplateSelectionTemplateItemsFacade: the templates offered by a template selection.
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.domain.DomainRegistry;

public interface ITemplateSelectionTemplateItemsFacade {

  Object getFormData();

  /**
   * A new item at the end.
   */
  default ITemplateSelectionTemplateItemFacade addItem() {
    return DomainRegistry.newObjectFacade(ITemplateSelectionTemplateItemFacade.class, ((TemplateSelectionFormData.TemplateItems) getFormData()).addItem());
  }
}
