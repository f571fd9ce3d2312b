// Stand-in for the host platform's InterfacesProcessorStepCodeType: the steps of an interface load, as written to its log.
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class InterfacesProcessorStepCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 990220L;

  public static class Stage1PreprocessingCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990221L;
    public static final Uid UID = Uid.create(ID, InterfacesProcessorStepCodeType.class);
  }

  public static class Stage2Code extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990222L;
    public static final Uid UID = Uid.create(ID, InterfacesProcessorStepCodeType.class);
  }

  public static class Stage3Code extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990223L;
    public static final Uid UID = Uid.create(ID, InterfacesProcessorStepCodeType.class);
  }
}
