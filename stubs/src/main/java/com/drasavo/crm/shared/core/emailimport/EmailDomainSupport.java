// Stand-in for the host platform's EmailDomainSupport: the default support of the e-mail domain.
package com.drasavo.crm.shared.core.emailimport;

import java.util.Properties;

public class EmailDomainSupport implements IEmailDomain {

  /**
   * Long header lines and non-ASCII file names are read as mail clients write them.
   */
  @Override
  public Properties getInitMailProperties() {
    Properties props = new Properties();
    props.setProperty("mail.mime.decodefilename", "true");
    props.setProperty("mail.mime.decodetext.strict", "false");
    props.setProperty("mail.mime.address.strict", "false");
    return props;
  }
}
