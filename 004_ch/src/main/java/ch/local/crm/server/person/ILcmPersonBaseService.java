/*
 * Declares and implements the local person services: loading, saving and creating persons,
 * duplicate suggestions, and lookup texts.
 */
package ch.local.crm.server.person;

import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.shared.core.user.UserKey;

public interface ILcmPersonBaseService extends IPersonBaseService {

	/**
	 * Returns the display name of the person that the given user key maps to.
	 */
	public String getDisplayName(UserKey key);

}
