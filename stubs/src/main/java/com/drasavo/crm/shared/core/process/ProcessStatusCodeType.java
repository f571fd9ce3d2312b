// Stand-in for the host platform's ProcessStatusCodeType: the states of a case or case frame (new entry, in progress, done).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 991050L;

  public static class NewEntryCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991051L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);
  }

  public static class InProgressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991052L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);
  }

  public static class DoneCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991053L;
    public static final Uid UID = Uid.create(ID, ProcessStatusCodeType.class);
  }
}
