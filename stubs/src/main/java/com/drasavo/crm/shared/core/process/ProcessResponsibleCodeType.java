// Stand-in for the host platform's ProcessResponsibleCodeType: who a case step (or complaint) is forwarded to: a user, a team, the editor or the creator of the case.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessResponsibleCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 71401L;

  public static class User extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 71402L;
    public static final Uid UID = Uid.create(ID, ProcessResponsibleCodeType.class);
  }

  public static class Team extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 71403L;
    public static final Uid UID = Uid.create(ID, ProcessResponsibleCodeType.class);
  }

  public static class Editor extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 71404L;
    public static final Uid UID = Uid.create(ID, ProcessResponsibleCodeType.class);
  }

  public static class CreatorOfTheCase extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 71405L;
    public static final Uid UID = Uid.create(ID, ProcessResponsibleCodeType.class);
  }
}
