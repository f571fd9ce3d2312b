// Stand-in for the host platform's ActionReactionPortalVariableExtension: the placeholder of a web page template replaced by the link to the recipient's reaction page.
package com.drasavo.crm.server.core.marketing.portal;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.server.core.marketing.portal.internal.IActionReactionServerUtilityService;
import com.drasavo.crm.server.core.report.extension.AbstractVariableExtension;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;

/**
 * Placeholder "ActionReactionPage"; the page exists once a communication is made (preview: none).
 */
public class ActionReactionPortalVariableExtension extends AbstractVariableExtension {
  protected static final String PLACEHOLDER = "ActionReactionPage";

  @Override
  public boolean accept(BindData bindData) {
    return bindData.getActionKey() != null && bindData.isWebPage() && acceptDomainKeyDescriptor(bindData.getDomainKeyDescriptor());
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootVariableNode, BindData bindData) throws ProcessingException {
    rootVariableNode.getChildNodes().add(new VariableDescriptorNode(PLACEHOLDER, PLACEHOLDER));
  }

  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    if (bindData.getCommunicationKey() == null) {
      return;
    }
    String url = SERVICES.getService(IActionReactionServerUtilityService.class).getActionRecipientEncryptCacheUrl(bindData.getCommunicationKey(), null, null);
    placeholderValues.put(PLACEHOLDER, new PlaceholderValue("<a href=\"" + url + "\">" + url + "</a>", true));
  }
}
