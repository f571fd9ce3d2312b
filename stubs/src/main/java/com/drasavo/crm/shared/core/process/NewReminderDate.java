// Stand-in for the host platform's NewReminderDate: a reminder date entered for a case with its current step (taken over when the step is completed).
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import java.util.Date;

public class NewReminderDate implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Date m_date;

  public NewReminderDate(Date date) {
    m_date = date;
  }

  public Date getDate() {
    return m_date;
  }
}
