/*
 * Contract that checks a city and a street together and returns the result as a boolean.
 */
package ch.local.crm.server.services;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILocationToolService extends IService {

  boolean validate(LocationToolCity city, LocationToolStreet street) throws ProcessingException;
}
