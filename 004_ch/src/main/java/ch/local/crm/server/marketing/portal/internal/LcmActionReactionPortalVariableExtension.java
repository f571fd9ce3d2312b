/*
 * Narrows the inherited action-reaction portal extension to web-page bindings that have an action
 * and use the email or letter channel, once baseAccept has checked the binding's required
 * recipient, sender and domain key descriptor.
 */
package ch.local.crm.server.marketing.portal.internal;

import com.drasavo.crm.server.core.marketing.portal.ActionReactionPortalVariableExtension;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.report.BindData;

public class LcmActionReactionPortalVariableExtension extends ActionReactionPortalVariableExtension {

//  Accepts web page templates of email and letter channels only.
  @Override
  public boolean accept(BindData bindData) {

    if (!baseAccept(bindData)) {
      return false;
    }

    if (bindData.getActionKey() != null &&
        bindData.isWebPage()) {

      if (bindData.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID ||
          bindData.getMessageChannelUid() == MessageChannelCodeType.LetterCode.UID) {

        return true;
      }
    }
    return false;
  }

  /**
   * Rejects a binding whose domain key descriptor requires a recipient or sender that is absent,
   * or whose descriptor the inherited acceptDomainKeyDescriptor refuses; it returns true only when
   * every check passes.
   */
  private boolean baseAccept(BindData bindData) {
    if (isRecipientRequired(bindData.getDomainKeyDescriptor()) && bindData.getRecipient() == null) {
      return false;
    }
    if (isRecipientRequired(bindData.getDomainKeyDescriptor()) && bindData.getRecipient() == null) {
      return false;
    }
    if (isSenderRequired(bindData.getDomainKeyDescriptor()) && bindData.getSender() == null) {
      return false;
    }
    if (!acceptDomainKeyDescriptor(bindData.getDomainKeyDescriptor())) {
      return false;
    }
    return true;
  }

}
