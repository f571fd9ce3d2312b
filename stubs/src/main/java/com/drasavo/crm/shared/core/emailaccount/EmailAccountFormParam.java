// Stand-in for the host platform's EmailAccountFormParam: which mail account an account form loads, in which partition.
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import java.io.Serializable;

public class EmailAccountFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;
  private EmailAccountKey m_emailAccountKey;

  public EmailAccountFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public EmailAccountKey getEmailAccountKey() {
    return m_emailAccountKey;
  }

  public void setEmailAccountKey(EmailAccountKey emailAccountKey) {
    m_emailAccountKey = emailAccountKey;
  }
}
