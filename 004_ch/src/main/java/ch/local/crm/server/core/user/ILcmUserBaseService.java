/*
 * Extends the user base service with one operation, logUserLogin, which takes the key of the
 * logging-in user.
 */
package ch.local.crm.server.core.user;

import com.drasavo.crm.server.core.user.IUserBaseService;
import com.drasavo.crm.shared.core.user.UserKey;

public interface ILcmUserBaseService extends IUserBaseService {

  void logUserLogin(UserKey loginUserKey);
}
