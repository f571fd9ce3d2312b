/*
 * Offers an email-template placeholder that expands to a 1x1 image whose source is the
 * email-opened URL for the current communication. The extension applies only when the binding's
 * action has the email-opened reaction configured, checked by counting matching BsiActionReaction
 * rows; contributeDescriptors lists the placeholder for template editing and contributeValues
 * fills in the image markup.
 */
package ch.local.crm.server.marketing.portal;

import ch.local.crm.server.marketing.portal.internal.ILcmActionReactionServerUtilityService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.marketing.action.LcmCommunicationReactionAttributeCodeType;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.report.extension.AbstractVariableExtension;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class LcmEmailOpenedVariableExtension extends AbstractVariableExtension {
  private static String EMAIL_OPENED_PLACEHOLDER = "EmailOpenedConfirmation";

//  Accept every kind of template type.
  @Override
  public boolean accept(BindData bindData) {
    // A binding without an action cannot have action reactions, so it is rejected before any query
    // runs.
    if (bindData.getActionKey() == null) {
      return false;
    }
    return isReactionDefined(bindData);
  }

//  check if the Reaction is defined for the action
  private boolean isReactionDefined(BindData bindData) {
    LcmBinds binds = new LcmBinds();

    // Counts rows whose actionKey and reactionAttributeUid match values bound through LcmBinds;
    // any count above zero means the reaction is defined.
    Long count = binds.applyQueryParameters(
        JPA.createSQL92Query(Long.class,
            QL.select(
                QL.count("*"))
                .from("BsiActionReaction")
                .where(
                    QL.eq(
                        "actionKey",
                        binds.setActionKey(bindData.getActionKey())),
                    QL.eq(
                        "reactionAttributeUid",
                        binds.setUid(LcmCommunicationReactionAttributeCodeType.LcmEmailOpenedCode.UID))))
        ).uniqueResult();

    if (count > 0) {
      return true;
    }
    return false;
  }

  @Override
  public boolean isAdminExtension() {
    return false;
  }

//  Adds the EMAIL_OPENED_PLACEHOLDER as an entry to the Placeholders in the emailtemplate
  public void contributeDescriptors(IVariableDescriptorNode rootVariableNode, BindData bindData)
      throws ProcessingException {

    rootVariableNode.getChildNodes().add(new VariableDescriptorNode(EMAIL_OPENED_PLACEHOLDER, TEXTS.get("EmailOpenedConfirmation")));
  }

//  Calculates and adds the Value of an Placeholder
//  In this case a 1x1 pixel img witch links to a portal Servlet to register the email opened reaction
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    ILcmActionReactionServerUtilityService actionReactionService = SERVICES.getService(ILcmActionReactionServerUtilityService.class);

    // The unwrapped communication key is turned into text for the URL service, e.g. 42 becomes
    // "42".
    String url = actionReactionService.getServerUrlEmailOpened(bindData.getCommunicationKey().unwrap() + "");

    url = url.replaceAll("localhost", "127.0.0.1");
    // The mail client fetching this image when the message is displayed is what sends the request
    // to the URL.
    PlaceholderValue value = new PlaceholderValue("<img src=\"" + url + "\" width=\"1\" height=\"1\" />", true);
    placeholderValues.put(EMAIL_OPENED_PLACEHOLDER, value);
  }

}
