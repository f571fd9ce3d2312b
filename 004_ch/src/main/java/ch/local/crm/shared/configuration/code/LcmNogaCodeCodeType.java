package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

/**
 * The NOGA codes (general classification of economic activities; kept in the code table, with
 * their super sector in BSI_X_UC_NOGA_CODE).
 */
public class LcmNogaCodeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 124217L;
}
