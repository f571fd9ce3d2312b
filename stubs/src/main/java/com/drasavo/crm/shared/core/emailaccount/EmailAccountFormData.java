// Stand-in for the host platform's EmailAccountFormData: the settings of a mail account the server fetches e-mails from.
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmailAccountFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private EmailAccountKey m_emailAccountKey;

  public EmailAccountKey getEmailAccountKey() {
    return m_emailAccountKey;
  }

  public void setEmailAccountKey(EmailAccountKey emailAccountKey) {
    m_emailAccountKey = emailAccountKey;
  }

  public User getUser() {
    return getFieldByClass(User.class);
  }

  public Password getPassword() {
    return getFieldByClass(Password.class);
  }

  public Host getHost() {
    return getFieldByClass(Host.class);
  }

  public Port getPort() {
    return getFieldByClass(Port.class);
  }

  public Imaps getImaps() {
    return getFieldByClass(Imaps.class);
  }

  public SslProtocols getSslProtocols() {
    return getFieldByClass(SslProtocols.class);
  }

  public Inbox getInbox() {
    return getFieldByClass(Inbox.class);
  }

  public Error getError() {
    return getFieldByClass(Error.class);
  }

  public Processed getProcessed() {
    return getFieldByClass(Processed.class);
  }

  public Partition getPartition() {
    return getFieldByClass(Partition.class);
  }

  public static class User extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Password extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Host extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Port extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class Imaps extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The SSL/TLS protocols to allow, separated by spaces (e.g. "TLSv1.2 TLSv1.3").
   */
  public static class SslProtocols extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The folder new e-mails are fetched from.
   */
  public static class Inbox extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The folder e-mails go to that could not be stored.
   */
  public static class Error extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The folder stored e-mails go to.
   */
  public static class Processed extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Partition extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
