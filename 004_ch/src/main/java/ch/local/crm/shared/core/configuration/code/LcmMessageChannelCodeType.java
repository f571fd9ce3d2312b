package ch.local.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;

/**
 * The message channels of this server: those of the platform; the recommendation code is named here
 * with the same uid.
 */
public class LcmMessageChannelCodeType extends MessageChannelCodeType {
  private static final long serialVersionUID = 1L;

  /**
   * Subclass only so the code can be named under this type; it keeps the parent's uid.
   */
  public static class RecommendationCode extends MessageChannelCodeType.RecommendationCode {
    private static final long serialVersionUID = 1L;
  }
}
