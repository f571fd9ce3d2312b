/*
 * Declares the scheduled-job type code type with id 990201 and its single code,
 * RefreshMaterializedViewsCode, with id 990202.
 */
package ch.local.crm.shared.common.monitoring;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The job types of this CRM's scheduled jobs.
 */
public class LcmJobTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 990201L;

  public static class RefreshMaterializedViewsCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990202L;
    /**
     * The Uid pairs the id 990202 with the enclosing LcmJobTypeCodeType class rather than with the
     * code class itself.
     */
    public static final Uid UID = Uid.create(ID, LcmJobTypeCodeType.class);
  }
}
