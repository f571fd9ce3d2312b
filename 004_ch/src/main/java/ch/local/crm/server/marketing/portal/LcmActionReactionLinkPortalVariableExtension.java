/*
 * Restricts the reaction link portal variable to bind data that has an action key and is sent by
 * email or letter, on top of the recipient, sender and domain key checks.
 */
package ch.local.crm.server.marketing.portal;

import com.drasavo.crm.server.core.marketing.portal.ActionReactionLinkPortalVariableExtension;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.report.BindData;

public class LcmActionReactionLinkPortalVariableExtension extends ActionReactionLinkPortalVariableExtension {

	public boolean accept(BindData bindData) {
		if (baseAccept(bindData)) {
			if (bindData.getActionKey() != null && (bindData.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID || bindData
					.getMessageChannelUid() == MessageChannelCodeType.LetterCode.UID)) { return true; }
		}
		return false;
	}

	/**
	 * Rejects the bind data when its domain key descriptor requires a recipient or sender that is
	 * missing, or when the descriptor itself is not accepted.
	 */
	private boolean baseAccept(BindData bindData) {
		if (isRecipientRequired(bindData.getDomainKeyDescriptor())) {
			if (bindData.getRecipient() == null) { return false; }
		}
		if (isRecipientRequired(bindData.getDomainKeyDescriptor())) {
			if (bindData.getRecipient() == null) { return false; }
		}
		if (isSenderRequired(bindData.getDomainKeyDescriptor())) {
			if (bindData.getSender() == null) { return false; }
		}
		if (!acceptDomainKeyDescriptor(bindData.getDomainKeyDescriptor())) { return false; }
		return true;

	}

}
