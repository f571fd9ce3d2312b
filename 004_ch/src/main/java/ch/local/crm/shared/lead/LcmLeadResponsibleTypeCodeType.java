/*
 * Code type with three codes: AdmUserCode, VklUserCode and FixedResponsibilityCode. Each code's
 * Uid is built once, in a static field, from that code's own ID and this code type's class. The
 * code IDs are not derived from the code type's ID, so a new code needs its own ID and its own Uid
 * line.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Who becomes responsible for a new lead: the administration user, the sales user of the region, or a fixed user.
 */
public class LcmLeadResponsibleTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 129048L;

  public static class AdmUserCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128553L;
    public static final Uid UID = Uid.create(ID, LcmLeadResponsibleTypeCodeType.class);
  }

  public static class VklUserCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128554L;
    public static final Uid UID = Uid.create(ID, LcmLeadResponsibleTypeCodeType.class);
  }

  public static class FixedResponsibilityCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128555L;
    public static final Uid UID = Uid.create(ID, LcmLeadResponsibleTypeCodeType.class);
  }
}
