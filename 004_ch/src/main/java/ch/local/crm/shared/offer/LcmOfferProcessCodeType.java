/*
 * Defines the offer process code type with two codes, each a nested class carrying its own ID and
 * a Uid built from that ID and the enclosing type class.
 */
package ch.local.crm.shared.offer;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The process an offer comes from (column type Uid_155564): the ordering system (155604) or SiloSub2 (155605).
 */
public class LcmOfferProcessCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 155564L;

  public static class LbcCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 155604L;
    /**
     * Both Uids name LcmOfferProcessCodeType.class, so the ID alone tells LbcCode from SlCode.
     */
    public static final Uid UID = Uid.create(ID, LcmOfferProcessCodeType.class);
  }

  public static class SlCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 155605L;
    public static final Uid UID = Uid.create(ID, LcmOfferProcessCodeType.class);
  }
}
