package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.services.common.code.ICode;

/**
 * The technical users: accounts that interfaces and jobs act as, not people. Each code names the
 * user it stands for.
 */
public class LcmTechnicalUserCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 300100L;

  /**
   * The users of all active codes of this type.
   */
  public List<UserKey> getTechnicalUsers() {
    List<UserKey> users = new ArrayList<UserKey>();
    for (ICode<Uid> code : getCodes()) {
      // Every code of this type must extend AbstractTechnicalUserCode, else this cast throws
      // ClassCastException. Codes sharing a user appear twice.
      users.add(((AbstractTechnicalUserCode) code).getUserKey());
    }
    return users;
  }

  /**
   * The user that interfaces write their changes as (user 6, the SQL default of change user
   * columns).
   */
  public static class InterfaceUserCode extends AbstractTechnicalUserCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300101L;
    public static final Uid UID = Uid.create(ID, LcmTechnicalUserCodeType.class);
    /**
     * Static, so callers can use this user without loading the code type.
     */
    public static final UserKey USER_KEY = UserKey.create(6L);

    @Override
    public UserKey getUserKey() {
      return USER_KEY;
    }
  }

  /**
   * The user that stands in as advisor of a sales region without a field sales advisor.
   */
  public static class ZalmerexUserCode extends AbstractTechnicalUserCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300102L;
    public static final Uid UID = Uid.create(ID, LcmTechnicalUserCodeType.class);
    public static final UserKey USER_KEY = UserKey.create(8L);

    @Override
    public UserKey getUserKey() {
      return USER_KEY;
    }
  }

  /**
   * Base of every code of this type; getTechnicalUsers casts each code to it.
   */
  public abstract static class AbstractTechnicalUserCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;

    public abstract UserKey getUserKey();
  }
}
