package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The complaint categories; the codes of complaints that came in through the DSMP and Samba interfaces are fixed, the others are kept in the code table.
 */
public class LcmComplaintCategoryCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 118955L;

  public static class FromDsmpCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 118956L;
    public static final Uid UID = Uid.create(ID, LcmComplaintCategoryCodeType.class);
  }

  public static class FromSambaCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 118958L;
    public static final Uid UID = Uid.create(ID, LcmComplaintCategoryCodeType.class);
  }
}
