/*
 * Extends the core communication reaction attribute code type with two codes: the recipient opened
 * the e-mail, or gave no feedback on a participation.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;

/**
 * The communication reactions of the project: the recipient opened the e-mail, or gave no feedback on a participation.
 */
public class LcmCommunicationReactionAttributeCodeType extends CommunicationReactionAttributeCodeType {
  private static final long serialVersionUID = 1L;

  public static class LcmEmailOpenedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 996001L;
    /**
     * The UID is built with the core CommunicationReactionAttributeCodeType class rather than this
     * subclass, and NoFeedbackParticipationCode does the same.
     */
    public static final Uid UID = Uid.create(ID, CommunicationReactionAttributeCodeType.class);
  }

  public static class NoFeedbackParticipationCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 996002L;
    public static final Uid UID = Uid.create(ID, CommunicationReactionAttributeCodeType.class);
  }
}
