// Stand-in for the host platform's advisor key contract: the key of an advisor of a customer (company or person): customer, user, advisor type.
package com.drasavo.crm.shared.core.advisor;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

public interface IAdvisorKey extends Serializable {

  ILegalEntityKey getLegalEntityKey();

  UserKey getAdvisorUserKey();

  Uid getAdvisorUid();
}
