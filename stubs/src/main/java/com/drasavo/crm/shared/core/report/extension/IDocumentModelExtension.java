// Stand-in for the host platform's IDocumentModelExtension: a template contributed by code (not stored as a template code), offered for the items it accepts.
package com.drasavo.crm.shared.core.report.extension;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public interface IDocumentModelExtension {

  Uid getTemplateUid();

  Uid getTemplateTypeUid();

  boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor descriptor);

  /**
   * Admin extensions only serve the template administration.
   */
  boolean isAdminExtension();

  boolean isSenderAndRecipientRequired(IDomainKeyDescriptor descriptor);

  Uid getPreferredAddressUsageUid(IDomainKeyDescriptor descriptor);
}
