/*
 * Variant of the shared create-case operation for faxes that arrive as email. Communications get
 * the fax channel and carry the email's attachments rather than the raw .eml. Their subject names
 * the sender's fax number when one is available.
 */
package ch.local.crm.server.core.emailimport.operation;

import ch.local.crm.shared.core.emailimport.operation.LcmEmailRuleOperationConfigBean;

import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;

public class LcmCreateCaseFromFaxRuleOperation extends AbstractLcmCreateCaseEmailRuleOperation {

  public LcmCreateCaseFromFaxRuleOperation(LcmEmailRuleOperationConfigBean configBean) {
    super(configBean);
  }

  /**
   * gets the communications's messageChannelCodeTypeCode Uid of the created communications.
   * 
   * @return the Messagechannel Uid
   */
  @Override
  protected Uid getConfiguredInputMessageChannelUid() {
    // Because this is not the email channel, the base class sets no PIM item for the
    // communication.
    return MessageChannelCodeType.FaxCode.UID;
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
    // With a number, the location and the "Fax From <number>" subject are both set. Without one,
    // only the plain localized "Fax" subject is set.
    String faxNumber = getFaxNumberFromEmail();
    if (StringUtility.hasText(faxNumber)) {
      communicationBean.setLocation(faxNumber);
      communicationBean.setSubject(TEXTS.get("Fax") + " " + TEXTS.get("From") + " " + faxNumber);
    }
    else {
      communicationBean.setSubject(TEXTS.get("Fax"));
    }
  }

  /**
   * Hook that supplies the sender's fax number. Returning null here leads to the plain subject.
   */
  protected String getFaxNumberFromEmail() {
    return null;
  }

}
