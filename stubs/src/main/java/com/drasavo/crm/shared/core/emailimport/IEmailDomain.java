// Stand-in for the host platform's IEmailDomain: the e-mail domain's shared support (mail session settings).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.IDomain;

import java.util.Properties;

public interface IEmailDomain extends IDomain {

  /**
   * The properties a mail session for parsing and sending e-mails is created with.
   */
  Properties getInitMailProperties();
}
