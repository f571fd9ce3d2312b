/*
 * Overrides the email-account connection test to use the local IMAP adapter, including extra IMAP
 * properties and SSL protocol settings. It connects with the form's credentials and server
 * settings, turns any connection failure into a user-facing veto, and closes the connection on
 * success.
 */
package ch.local.crm.server.email;

import com.drasavo.crm.server.core.emailaccount.EmailAccountProcessService;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormData;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Priority(2000f)
public class LcmEmailAccountProcessService extends EmailAccountProcessService {

  @Override
  public boolean testEmailAccount(AbstractFormData data) throws ProcessingException {
    final EmailAccountFormData formData = (EmailAccountFormData) data;
    LcmImapAdapter imapAdapter = new LcmImapAdapter();
    final String additionalImapProperties = LcmEmailSupportService.getAdditionalImapProperties();
    imapAdapter.setAdditionalProperties(additionalImapProperties);
    imapAdapter.setUsername(formData.getUser().getValue());
    imapAdapter.setPassword(formData.getPassword().getValue());
    imapAdapter.setHost(formData.getHost().getValue());
    imapAdapter.setPort(formData.getPort().getValue());
    imapAdapter.setUseSSL(formData.getImaps().getValue());
    // The protocol field is split on single spaces, so "TLSv1.1 TLSv1.2" gives two entries.
    imapAdapter.setSSLProtocols(StringUtility.split(formData.getSslProtocols().getValue(), " "));
    try {
      imapAdapter.connect();
    }
    catch (final Exception e) {
      // Every exception, including runtime ones, is reported as a VetoException carrying only the
      // localized message text.
      throw new VetoException(e.getLocalizedMessage());
    }
    // Reached only after a successful connect, so it is the sole cleanup path.
    imapAdapter.closeConnection();
    return true;
  }

}
