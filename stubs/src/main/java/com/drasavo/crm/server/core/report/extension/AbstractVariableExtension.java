// Stand-in for the host platform's AbstractVariableExtension: adds placeholders (descriptors and values) to the templates it accepts.
package com.drasavo.crm.server.core.report.extension;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;

/**
 * Documents of an item (a domain key descriptor is set) are addressed: they need recipient and sender.
 */
public abstract class AbstractVariableExtension {

  public abstract boolean accept(BindData bindData);

  /**
   * Admin extensions only serve the template administration.
   */
  public boolean isAdminExtension() {
    return false;
  }

  public void contributeDescriptors(IVariableDescriptorNode rootVariableNode, BindData bindData) throws ProcessingException {
  }

  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
  }

  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor descriptor) {
    return descriptor != null;
  }

  protected boolean isRecipientRequired(IDomainKeyDescriptor descriptor) {
    return descriptor != null;
  }

  protected boolean isSenderRequired(IDomainKeyDescriptor descriptor) {
    return descriptor != null;
  }
}
