/*
 * Adds two origin codes, with ids 991041 and 991042, to the communication origins inherited from
 * CommunicationOriginCodeType.
 */
package ch.local.crm.shared.communication;

import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The origins of communications with the local ones: field sales and the national report.
 */
public class LcmCommunicationOriginCodeType extends CommunicationOriginCodeType {
  private static final long serialVersionUID = 1L;

  public static class FieldsalesCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991041L;
    /**
     * Both codes build their Uid with the core CommunicationOriginCodeType class, not this
     * subclass, so their Uids name the same code type as the inherited origins.
     */
    public static final Uid UID = Uid.create(ID, CommunicationOriginCodeType.class);
  }

  public static class NationalReportCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991042L;
    public static final Uid UID = Uid.create(ID, CommunicationOriginCodeType.class);
  }
}
