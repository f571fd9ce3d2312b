/*
 * Declares a service returning the user names that the timed login filter always lets through.
 */
package ch.local.crm.server.auth;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmTimedAuthService extends IService {
  List<String> getPrivelegedUserNames() throws ProcessingException;
}
