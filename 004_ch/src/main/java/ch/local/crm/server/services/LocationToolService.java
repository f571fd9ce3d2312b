/*
 * Checks a city and street pair against the location web service. It fetches the registered
 * client, copies the city's zip and name and the street's number, name and language into a Street
 * object, and returns the service's validity answer.
 */
package ch.local.crm.server.services;

import ch.local.crm.server.services.ws.consumer.LocationToolWebServiceClient;

import org.datacontract.schemas._2004._07.esbservices.LookUpStreets;
import org.datacontract.schemas._2004._07.esbservices.Street;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.tempuri.LocationService;

public class LocationToolService extends AbstractService implements ILocationToolService {

  @Override
  public boolean validate(LocationToolCity city, LocationToolStreet street) throws ProcessingException {
    LocationToolWebServiceClient ws = SERVICES.getService(LocationToolWebServiceClient.class);
    LocationService wsPortType = ws.getPortType();

    LookUpStreets streetInputParameters = new LookUpStreets();
    if (city.getCityNo() != null) {
      streetInputParameters.setPlaceId(Integer.valueOf(city.getCityNo()));
    }
    streetInputParameters.setQuery(street.getStreetName());

    Street streetParam = new Street();
    // Zip and city name are set only when present, and the zip must parse as an int, so "8001"
    // becomes 8001.
    if (city.getZipCode() != null) {
      streetParam.setZip(Integer.parseInt(city.getZipCode()));
    }
    if (city.getCityName() != null) {
      streetParam.setLocationName(city.getCityName());
    }
    // Null or empty street numbers stay unset; a non-numeric one such as "12a" becomes a
    // ProcessingException instead of an unchecked parse error.
    if (!StringUtility.isNullOrEmpty(street.getStreetNo())) {
      try {
        streetParam.setStreetId(Integer.parseInt(street.getStreetNo()));
      }
      catch (NumberFormatException e) {
        throw new ProcessingException("non-numeric street no", e);
      }
    }
    streetParam.setStreetName(street.getStreetName());
    streetParam.setLanguage(street.getStreetLang());

    // BooleanUtility.nvl turns a null reply into false, so a missing answer counts as an invalid
    // street.
    return BooleanUtility.nvl(wsPortType.isValidStreet(streetParam));
  }
}
