/*
 * Declares a code type with two fixed codes as nested classes, each holding a numeric ID constant
 * and a UID constant. Each UID is built from the code's own ID together with the enclosing code
 * type class, so the pair names the code.
 */
package ch.local.crm.shared.company.codetype;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Kind of customer of an external customer: business (a company) or residential (a person).
 */
public class LcmCustomerTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 108340L;

  public static class BusinessCustomerCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 108341L;
    /**
     * Built once, when the nested class is initialised; the residential code below repeats the
     * same pattern with its own ID.
     */
    public static final Uid UID = Uid.create(ID, LcmCustomerTypeCodeType.class);
  }

  public static class ResidentialCustomerCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 108342L;
    public static final Uid UID = Uid.create(ID, LcmCustomerTypeCodeType.class);
  }
}
