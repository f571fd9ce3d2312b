package ch.local.crm.shared.company.codetype;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The customer category of a company (column X_CUSTOMER_CATEGORY_UID); the external key is the
 * category's name in the Samba interface.
 */
public class CustomerCategoryCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 143811L;

  public static class KeyAccountCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995201L;
    public static final Uid UID = Uid.create(ID, CustomerCategoryCodeType.class);

    @Override
    protected String getConfiguredExtKey() {
      // Must equal the key-account category's name in the Samba interface, since that name is the
      // external key of this code.
      return "KEY";
    }
  }
}
