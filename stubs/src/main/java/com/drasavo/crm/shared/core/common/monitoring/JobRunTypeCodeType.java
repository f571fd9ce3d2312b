// Stand-in for the host platform's JobRunTypeCodeType: why a job runs (its series pattern came due, or someone started it).
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class JobRunTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 300410L;

  public static class ScheduledCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300411L;
    public static final Uid UID = Uid.create(ID, JobRunTypeCodeType.class);
  }

  public static class ManualCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300412L;
    public static final Uid UID = Uid.create(ID, JobRunTypeCodeType.class);
  }
}
