// Stand-in for the host platform's EmailAccountProcessService: reads the settings of the mail accounts (BsiEmailAccount) and tests them.
package com.drasavo.crm.server.core.emailaccount;

import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.emailimport.CoreImapAdapter;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormData;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormParam;
import com.drasavo.crm.shared.core.emailaccount.IEmailAccountProcessService;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class EmailAccountProcessService extends AbstractService implements IEmailAccountProcessService {

  @Override
  public EmailAccountFormData load(EmailAccountFormParam param) throws ProcessingException {
    BsiEmailAccount account = param.getEmailAccountKey() != null ? JPA.get(BsiEmailAccount.class, param.getEmailAccountKey()) : null;
    if (account == null) {
      throw new ProcessingException("No mail account " + param.getEmailAccountKey());
    }
    EmailAccountFormData formData = new EmailAccountFormData();
    formData.setEmailAccountKey(account.getKey());
    formData.getUser().setValue(account.getUsername());
    formData.getPassword().setValue(account.getPassword());
    formData.getHost().setValue(account.getHost());
    formData.getPort().setValue(account.getPort());
    formData.getImaps().setValue(account.isImaps());
    formData.getSslProtocols().setValue(account.getSslProtocols());
    formData.getInbox().setValue(account.getInboxFolder());
    formData.getError().setValue(account.getErrorFolder());
    formData.getProcessed().setValue(account.getProcessedFolder());
    formData.getPartition().setValue(account.getPartitionUid());
    return formData;
  }

  @Override
  public boolean testEmailAccount(AbstractFormData data) throws ProcessingException {
    EmailAccountFormData formData = (EmailAccountFormData) data;
    CoreImapAdapter adapter = new CoreImapAdapter();
    adapter.setUsername(formData.getUser().getValue());
    adapter.setPassword(formData.getPassword().getValue());
    adapter.setHost(formData.getHost().getValue());
    adapter.setPort(formData.getPort().getValue());
    adapter.setUseSSL(formData.getImaps().getValue());
    adapter.setSSLProtocols(StringUtility.split(formData.getSslProtocols().getValue(), " "));
    try {
      adapter.connect();
    }
    catch (ProcessingException e) {
      throw new VetoException(e.getMessage());
    }
    adapter.closeConnection();
    return true;
  }
}
