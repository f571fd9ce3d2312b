// Stand-in for the host platform's CommunicationOriginCodeType: where a communication comes from.
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CommunicationOriginCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 991010L;

  public static class SalesCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991011L;
    public static final Uid UID = Uid.create(ID, CommunicationOriginCodeType.class);
  }

  public static class ContactCenterCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991012L;
    public static final Uid UID = Uid.create(ID, CommunicationOriginCodeType.class);
  }

  public static class ServiceCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991013L;
    public static final Uid UID = Uid.create(ID, CommunicationOriginCodeType.class);
  }
}
