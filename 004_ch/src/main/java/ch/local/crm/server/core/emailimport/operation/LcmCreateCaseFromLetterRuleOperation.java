/*
 * Variant of the shared create-case operation for letters delivered as email. Communications use
 * the letter channel, include the email's attachments but not the .eml itself, and always get the
 * localized "Letter" subject.
 */
package ch.local.crm.server.core.emailimport.operation;

import ch.local.crm.shared.core.emailimport.operation.LcmEmailRuleOperationConfigBean;

import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;

public class LcmCreateCaseFromLetterRuleOperation extends AbstractLcmCreateCaseEmailRuleOperation {

  public LcmCreateCaseFromLetterRuleOperation(LcmEmailRuleOperationConfigBean configBean) {
    super(configBean);
  }

  /**
   * gets the communications's messageChannelCodeTypeCode Uid of the created communications.
   * 
   * @return the Messagechannel Uid
   */
  @Override
  protected Uid getConfiguredInputMessageChannelUid() {
    return MessageChannelCodeType.LetterCode.UID;
  }

  @Override
  protected boolean addEmailToCommunication() {
    return false;
  }

  @Override
  protected boolean addEmailAttachmentsToCommunication() {
    return true;
  }

  @Override
  protected void updateCommunicationDataBeforeStore(ICommunicationObjectFacade communicationBean) throws ProcessingException {

    // Replaces any subject that prepareCreate filled in. No location is set, unlike in the fax
    // variant.
    communicationBean.setSubject(TEXTS.get("Letter"));

  }
}
