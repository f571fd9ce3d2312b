// Stand-in for the host platform's ChangeCodeType: kinds of change history entries.
package com.drasavo.crm.shared.core.configuration.code;

public class ChangeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 75965L;

  public static class RegisteredCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995801L;
    public static final Uid UID = Uid.create(ID, ChangeCodeType.class);
  }

  public static class ChangedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995802L;
    public static final Uid UID = Uid.create(ID, ChangeCodeType.class);
  }

  public static class LockedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995803L;
    public static final Uid UID = Uid.create(ID, ChangeCodeType.class);
  }

  public static class UnlockedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995804L;
    public static final Uid UID = Uid.create(ID, ChangeCodeType.class);
  }
}
