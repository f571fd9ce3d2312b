/*
 * Code type with a single provider code. That code's id is one above the type id (991071 against
 * 991070), and its Uid is built from that id and this code type class when the class initializes.
 */
package ch.local.crm.shared.cti;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The CTI providers a user's phone can be connected through.
 */
public class LcmCtiProviderServiceCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 991070L;

  public static class UciAltitudeProviderCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991071L;
    public static final Uid UID = Uid.create(ID, LcmCtiProviderServiceCodeType.class);
  }
}
