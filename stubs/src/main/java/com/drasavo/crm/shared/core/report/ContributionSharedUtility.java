// Stand-in for the host platform's ContributionSharedUtility: finds the registered document model extension of a contributed template.
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.report.extension.IDocumentModelExtension;

public final class ContributionSharedUtility {

  private ContributionSharedUtility() {
  }

  /**
   * The extension contributing the template, null if none does.
   */
  public static IDocumentModelExtension getModelExtension(Uid templateUid) {
    for (IDocumentModelExtension e : DomainRegistry.getAllDocumentModelExtensions()) {
      if (e.getTemplateUid() != null && e.getTemplateUid().equals(templateUid)) {
        return e;
      }
    }
    return null;
  }
}
