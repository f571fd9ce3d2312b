/*
 * Declares a code type whose codes are nested static classes. Each code carries its own numeric ID
 * and a Uid built from that ID together with this code type's class, so a Uid names a code within
 * this type.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The states of a lead, from unqualified to contract or lost (lost has child codes for the reasons).
 */
public class LcmLeadStatusCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * ID of the code type itself, separate from the IDs of the codes nested in it.
   */
  public static final Long ID = 128549L;

  public static class UnqualifiedLeadCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128560L;
    /**
     * Uid.create is given the enclosing code type class, not the nested code class; every code
     * below repeats this pattern.
     */
    public static final Uid UID = Uid.create(ID, LcmLeadStatusCodeType.class);
  }

  public static class QualifiedLeadCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128561L;
    public static final Uid UID = Uid.create(ID, LcmLeadStatusCodeType.class);
  }

  public static class ContractCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128563L;
    public static final Uid UID = Uid.create(ID, LcmLeadStatusCodeType.class);
  }

  public static class LostCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128564L;
    public static final Uid UID = Uid.create(ID, LcmLeadStatusCodeType.class);
  }
}
