// Stand-in for the host platform's CommunicationRoleCodeType: the roles of the participants of a communication.
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CommunicationRoleCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 991020L;

  public static class ResponsibleCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991021L;
    public static final Uid UID = Uid.create(ID, CommunicationRoleCodeType.class);
  }

  public static class ContactPersonCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991022L;
    public static final Uid UID = Uid.create(ID, CommunicationRoleCodeType.class);
  }

  public static class ParticipantCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991023L;
    public static final Uid UID = Uid.create(ID, CommunicationRoleCodeType.class);
  }
}
