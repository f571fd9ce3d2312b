package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Sector (branch heading) a product is listed under. Its codes are kept in the database.
 */
public class LcmProductSectorCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The code type id; the codes themselves are loaded from the database and are not declared in
   * this class.
   */
  public static final Long ID = 108574L;

}
