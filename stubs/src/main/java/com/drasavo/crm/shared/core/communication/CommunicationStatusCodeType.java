// Stand-in for the host platform's CommunicationStatusCodeType: the states of a communication (planned, in the inbox, done).
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CommunicationStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 991000L;

  public static class PlannedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991001L;
    public static final Uid UID = Uid.create(ID, CommunicationStatusCodeType.class);
  }

  public static class InboxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991002L;
    public static final Uid UID = Uid.create(ID, CommunicationStatusCodeType.class);
  }

  public static class DoneCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991003L;
    public static final Uid UID = Uid.create(ID, CommunicationStatusCodeType.class);
  }
}
