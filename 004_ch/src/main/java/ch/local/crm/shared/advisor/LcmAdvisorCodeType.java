package ch.local.crm.shared.advisor;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The advisor types of companies and persons (an advisor is a user advising a customer).
 */
public class LcmAdvisorCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 116100L;

  /**
   * The field sales advisor of a company.
   */
  public static class FieldsalesCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * Code IDs extend the type ID 116100 by one each. The UID is built from ID and class, so both
     * must stay fixed.
     */
    public static final Long ID = 116101L;
    public static final Uid UID = Uid.create(ID, LcmAdvisorCodeType.class);
  }

  /**
   * The field sales advisor of a person.
   */
  public static class PersonFieldsalesCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * Uses a separate ID from FieldsalesCode, so company and person field sales advisors are
     * distinct codes.
     */
    public static final Long ID = 116102L;
    public static final Uid UID = Uid.create(ID, LcmAdvisorCodeType.class);
  }
}
