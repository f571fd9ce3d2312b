// Stand-in for the host platform's ActionReactionLinkPortalVariableExtension: one placeholder per reaction of the marketing action, replaced by the recipient's link to give that reaction.
package com.drasavo.crm.server.core.marketing.portal;

import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.server.core.marketing.portal.internal.IActionReactionServerUtilityService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.report.extension.AbstractVariableExtension;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;

/**
 * Placeholders "ActionReactionLink<reaction code id>"; the links exist once a communication is made (preview: none).
 */
public class ActionReactionLinkPortalVariableExtension extends AbstractVariableExtension {
  protected static final String PLACEHOLDER_PREFIX = "ActionReactionLink";

  @Override
  public boolean accept(BindData bindData) {
    return bindData.getActionKey() != null && acceptDomainKeyDescriptor(bindData.getDomainKeyDescriptor());
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootVariableNode, BindData bindData) throws ProcessingException {
    for (Uid reactionUid : reactions(bindData)) {
      rootVariableNode.getChildNodes().add(new VariableDescriptorNode(PLACEHOLDER_PREFIX + reactionUid.unwrap(), String.valueOf(reactionUid.unwrap())));
    }
  }

  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    if (bindData.getCommunicationKey() == null) {
      return;
    }
    IActionReactionServerUtilityService svc = SERVICES.getService(IActionReactionServerUtilityService.class);
    for (Uid reactionUid : reactions(bindData)) {
      placeholderValues.put(PLACEHOLDER_PREFIX + reactionUid.unwrap(), new PlaceholderValue(svc.createLinkForActionReactionHtml(bindData.getCommunicationKey(), reactionUid, null), true));
    }
  }

  /**
   * The reaction codes of the action, in their order.
   */
  protected List<Uid> reactions(BindData bindData) {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("r.reactionAttributeUid").from("BsiActionReaction AS r")
        .where(QL.eq("r.actionKey", binds.setActionKey(bindData.getActionKey()))).orderBy("r.key"))).list();
  }
}
