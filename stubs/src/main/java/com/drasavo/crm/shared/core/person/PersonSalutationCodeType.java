// Stand-in for the host platform's PersonSalutationCodeType: how a person is addressed (Mr, Ms, or "dear sir or madam" with a second variant below it).
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PersonSalutationCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 71084L;

  public static class MrCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995101L;
    public static final Uid UID = Uid.create(ID, PersonSalutationCodeType.class);
  }

  public static class MsCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995102L;
    public static final Uid UID = Uid.create(ID, PersonSalutationCodeType.class);
  }

  public static class DearSirOrMadamCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995103L;
    public static final Uid UID = Uid.create(ID, PersonSalutationCodeType.class);

    public static class DearSirOrMadam2Code extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 995104L;
      public static final Uid UID = Uid.create(ID, PersonSalutationCodeType.class);
    }
  }
}
