// Stand-in for the host platform's BooleanCodeType: the codes yes and no, to show a Boolean as text.
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.TEXTS;

public class BooleanCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 991110L;

  /**
   * The code of the value (yes for true, no for false), null for null.
   */
  public ICoreCode getCode(Boolean value) {
    return value == null ? null : getCode(value ? TrueCode.UID : FalseCode.UID);
  }

  public static class TrueCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991111L;
    public static final Uid UID = Uid.create(ID, BooleanCodeType.class);

    @Override
    protected String getConfiguredText() {
      return TEXTS.get("Yes");
    }
  }

  public static class FalseCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991112L;
    public static final Uid UID = Uid.create(ID, BooleanCodeType.class);

    @Override
    protected String getConfiguredText() {
      return TEXTS.get("No");
    }
  }
}
