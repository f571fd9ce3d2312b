/*
 * Code type with four letter channel codes. Each code is a nested class that holds its numeric id
 * and a Uid built from that id and this code type class.
 */
package ch.local.crm.shared.correspondence;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * How letters reach a customer: e-mail or fax, alone or with a letter.
 */
public class LcmLetterChannelCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The nested code ids are this id plus one, two, three and four, in declaration order: 123255
   * through 123258.
   */
  public static final Long ID = 123254L;

  public static class EmailCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 123255L;
    /**
     * Built once when the class initializes, from the ID above and the owning code type class. The
     * other three codes follow the same pattern.
     */
    public static final Uid UID = Uid.create(ID, LcmLetterChannelCodeType.class);
  }

  public static class EmailLetterCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 123256L;
    public static final Uid UID = Uid.create(ID, LcmLetterChannelCodeType.class);
  }

  public static class FaxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 123257L;
    public static final Uid UID = Uid.create(ID, LcmLetterChannelCodeType.class);
  }

  public static class FaxLetterCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 123258L;
    public static final Uid UID = Uid.create(ID, LcmLetterChannelCodeType.class);
  }
}
