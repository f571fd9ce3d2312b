/*
 * Builds an LcmOfferBean for one entry from a REST API that uses OAuth client-credentials bearer
 * tokens. loadSlChanges fetches the place resource and follows its href links to directories,
 * categories, the main directory city and contracts. It picks the single trial contract whose
 * product code is in the SL list, then posts a price request and copies the total and extension
 * prices into the bean. Every HTTP call goes through getRequest or postRequest, which fetch a
 * token on first use, retry once after a 401 with a fresh token and time each call in StatsD. The
 * endpoints and credentials come from the setters, and a session holder created per call carries
 * the token.
 */
package ch.local.crm.server.interfaces.restsilosub2;

import ch.local.crm.server.sl.LcmOfferBean;
import ch.local.crm.server.statsd.IStatsDService;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmRestSiloSub2BaseService extends AbstractService implements ILcmRestSiloSub2BaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmRestSiloSub2BaseService.class);

  /**
   * tryGetRequest and tryPostRequest start counting at 1, so a request goes out at most twice: the
   * first attempt and one retry after a 401.
   */
  private static final int MAX_TRIES = 2;
  private String m_authEndpoint;
  /**
   * loadSlChanges appends the entry id directly to this value, so it must already end in the way
   * the API path expects.
   */
  private String m_placesEndpoint;
  private String m_pricesEndpoint;
  private String m_clientId;
  private String m_clientSecret;
  private String m_grantType = "client_credentials"; // Could be configurable
  // All silo products starting with SL
  private String[] swissListProducts = new String[] {"SLL", "SLT", "SLB", "SLS"};

  public String getAuthEndpoint() {
    return m_authEndpoint;
  }

  public void setAuthEndpoint(String authEndpoint) {
    m_authEndpoint = authEndpoint;
  }

  public String getClientId() {
    return m_clientId;
  }

  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  public String getClientSecret() {
    return m_clientSecret;
  }

  public void setClientSecret(String clientSecret) {
    m_clientSecret = clientSecret;
  }

  public String getGrantType() {
    return m_grantType;
  }

  public String getPlacesEndpoint() {
    return m_placesEndpoint;
  }

  public void setPlacesEndpoint(String placeEndpoint) {
    m_placesEndpoint = placeEndpoint;
  }

  public String getPricesEndpoint() {
    return m_pricesEndpoint;
  }

  public void setPricesEndpoint(String pricesEndpoint) {
    m_pricesEndpoint = pricesEndpoint;
  }

  /**
   * Returns the internal array itself, so a caller who changes its elements changes what
   * isSwissListProduct accepts.
   */
  public String[] getSwissListProducts() {
    return swissListProducts;
  }

  /**
   * Calls are chained: the place, then the linked directory, category, city and contract
   * resources, then one price POST. Any missing attribute or failed request ends in a
   * ProcessingException, so the caller gets either a filled bean or an exception.
   */
  @Override
  public LcmOfferBean loadSlChanges(String entryId, String languageCode) throws ProcessingException {
    // A fresh holder per call means the first request of each call fetches a new token. Tokens are
    // not shared between calls.
    LcmRestSiloSub2SessionHolder session = new LcmRestSiloSub2SessionHolder();

    LcmOfferBean offerBean = new LcmOfferBean();

    // --- Request places
    JsonNode place = getRequest(session, getPlacesEndpoint() + entryId);

    // --- Endpoints
    String contractsEndpoint = getAttribute(getAttribute(place, "contracts"), "href").asText();
    // These href lists go only into the price request body; the same JSON arrays are read again
    // below to load localized names.
    List<String> directoryCityRelationEndpoints = extractStringAttributesFromJsonListItems(getAttribute(place, "directory_city_relations"), "href");
    List<String> categoryRelationEndpoints = extractStringAttributesFromJsonListItems(getAttribute(place, "category_relations"), "href");

    // --- Name
    String companyName = "company_name";
    // company_name wins when present. Otherwise first_name and last_name are joined with one
    // space, and if either is missing getAttribute throws.
    if (place.has(companyName)) {
      offerBean.setName(getAttribute(place, companyName).asText());
    }
    else {
      offerBean.setName(getAttribute(place, "first_name").asText() + " " + getAttribute(place, "last_name").asText());
    }

    // --- Simple case for fields directly in place
    offerBean.setStreet(getAttribute(place, "street").asText());
    offerBean.setHouseNumber(getAttribute(place, "house_number").asText());
    // Jackson asInt returns 0 when the zipcode text cannot be read as a number.
    offerBean.setZipCode(getAttribute(place, "zipcode").asInt());
    offerBean.setCity(getAttribute(place, "city").asText());

    // --- Contacts
    JsonNode contacts = getAttribute(place, "contacts");
    // Each contact needs type, details and refuse_advertising, or getAttribute throws and the
    // whole load fails.
    for (JsonNode contact : contacts) {
      offerBean.addContact(getAttribute(contact, "type").asText(), getAttribute(contact, "details").asText(),
          getAttribute(contact, "refuse_advertising").asBoolean());
    }

    // --- Urls
    JsonNode urls = getAttribute(place, "urls");
    for (JsonNode url : urls) {
      offerBean.addUrl(getAttribute(url, "print").asText());
    }

    // --- Main directory
    String mainDirectoryEndpoint = getAttribute(getAttribute(place, "main_directory_city"), "href").asText();
    // loadName fetches the linked resource and reads its name in the requested language.
    offerBean.setMainDirectory(loadName(session, mainDirectoryEndpoint, languageCode));

    // --- Other directories
    JsonNode otherDirectories = getAttribute(place, "directory_city_relations");
    for (JsonNode directory : otherDirectories) {
      offerBean.addOtherDirectory(loadName(session, getAttribute(directory, "href").asText(), languageCode));
    }

    // --- Main sector
    JsonNode sectors = getAttribute(place, "category_relations");
    // At least one category is required because the first one becomes the main sector.
    if (sectors.size() < 1) {
      throw new ProcessingException("No categories obtained for entry with ID " + entryId);
    }

    JsonNode mainSector = getRequest(session, getAttribute(sectors.get(0), "href").asText());
    // The main sector is stored by its numeric nx_id as text, not by name. Only the remaining
    // categories (index 1 and up) get localized names.
    offerBean.setMainSectorExtKey(String.valueOf(getAttribute(mainSector, "nx_id").asInt()));

    // --- Other sectors
    for (int i = 1; i < sectors.size(); i++) {
      offerBean.addOtherSector(loadName(session, getAttribute(sectors.get(i), "href").asText(), languageCode));
    }

    // --- Main directory city
    String mainDirectoryCityEndpoint = getAttribute(getAttribute(place, "main_directory_city"), "href").asText();
    // This city resource gives the numeric id, and its href is also the main directory city sent
    // in the price body.
    JsonNode mainDirectoryCity = getRequest(session, mainDirectoryCityEndpoint);
    offerBean.setMainDirectoryCityId(getAttribute(mainDirectoryCity, "id").asInt());

    // --- Request the contracts
    // Change the limit to the maximum
    JsonNode contracts = getRequest(session, contractsEndpoint);
    int totalContracts = getAttribute(contracts, "total").asInt();
    int limitContracts = getAttribute(contracts, "limit").asInt();
    // The contracts href is paged. If total exceeds limit, the limit value in the URL is replaced
    // by the total: with "...limit=20" and total 45, "...limit=45" is requested. If the href does
    // not contain "limit=" followed by the old value, the replace leaves it unchanged and the same
    // page is fetched again.
    if (totalContracts > limitContracts) {
      String limitParam = "limit=";
      String allContractsEndpoint = contractsEndpoint.replace(limitParam + Integer.toString(limitContracts), limitParam + Integer.toString(totalContracts));
      contracts = getRequest(session, allContractsEndpoint);
    }

    // --- Product
    JsonNode contractItems = getAttribute(contracts, "items");
    // Will hold the product involved in the contract
    String productToActivateEndpoint = null;
    for (JsonNode contract : contractItems) {
      // hasNonNull is false both for a missing type and for a JSON null, so such contracts are
      // ignored.
      if (!contract.hasNonNull("type")) {
        continue;
      }

      String type = getAttribute(contract, "type").asText();
      if ("trial".equals(type)) {
        // Retrieve the product the contract is associated with
        String productEndpoint = getAttribute(getAttribute(contract, "product"), "href").asText();
        JsonNode product = getRequest(session, productEndpoint);

        String productCode = getAttribute(product, "product_code").asText();

        // A trial contract matters only if its product code is one of the SL codes. A second match
        // throws, so the product to activate is unique.
        if (isSwissListProduct(productCode)) {
          // This is the product potentially to activate. If there was already one, throw an exception
          if (productToActivateEndpoint != null) {
            throw new ProcessingException(TEXTS.get("MoreThanOneSLxTrialContractFoundForEntryWithID") + entryId);
          }

          productToActivateEndpoint = productEndpoint;
          offerBean.setProductCode(productCode);
        }
      }
      else if ("published".equals(type)) {
        // Check if this product will be replaced
        String productEndpoint = getAttribute(getAttribute(contract, "product"), "href").asText();
        JsonNode product = getRequest(session, productEndpoint);

        String productCode = getAttribute(product, "product_code").asText();

        // For a published SL contract, contract_ref_id is split on dots. Only exactly three parts
        // mark a replacement: "123.4.5" gives contract number "123" and position "4". If several
        // published SL contracts qualify, the last one processed sets these values.
        if (isSwissListProduct(productCode)) {
          String[] contractRefId = getAttribute(contract, "contract_ref_id").asText().split("\\.");
          // check if we actually have 3 parts
          if (contractRefId.length == 3) {
            offerBean.setReplaceContract(true);
            offerBean.setReplaceContractNo(contractRefId[0]);
            offerBean.setReplaceContractPosition(contractRefId[1]);
          }
        }
      }
    }

    // Was a contract found, if not -> error
    if (productToActivateEndpoint == null) {
      throw new ProcessingException(TEXTS.get("NoSLxTrialContractFoundForEntryWithID") + entryId);
    }

    // --- Calculate the price
    String requestBody;
    try {
      // Jackson builds the JSON property names from the getters, so getMain_directory_city becomes
      // "main_directory_city", which is why those getters keep underscores.
      requestBody = new ObjectMapper().writeValueAsString(new PricePostBodyMain(productToActivateEndpoint, mainDirectoryCityEndpoint, directoryCityRelationEndpoints, categoryRelationEndpoints));
    }
    catch (JsonProcessingException e) {
      throw new ProcessingException(e.getMessage());
    }
    // If the POST does not end with status 200, postRequest returns null and getAttribute throws
    // "No json response obtained".
    JsonNode price = postRequest(session, getPricesEndpoint(), requestBody);
    offerBean.setTotalPriceInCents(getAttribute(price, "total_price_in_cents").asInt());

    // Extract the 2 extension prices from the returned price
    JsonNode extensions = getAttribute(price, "extensions");
    // Only the two known extension types are read and any other type is skipped. If one is absent,
    // its price field on the bean stays unset.
    for (JsonNode extension : extensions) {
      String type = getAttribute(extension, "type").asText();
      if ("DIRECTORY_CITY_REACH_EXTENSIONS".equals(type)) {
        offerBean.setDirectoryCityPriceInCents(getAttribute(extension, "price_in_cents").asInt());
      }
      else if ("CATEGORY_REACH_EXTENSIONS".equals(type)) {
        offerBean.setCategoryPriceInCents(getAttribute(extension, "price_in_cents").asInt());
      }
    }

    return offerBean;
  }

  /**
   * Reads name.<languageCode> from the linked resource. With languageCode "de" it returns name.de,
   * and a missing language key throws.
   */
  private String loadName(LcmRestSiloSub2SessionHolder session, String endpoint, String languageCode)
      throws ProcessingException {
    JsonNode resource = getRequest(session, endpoint);

    return getAttribute(getAttribute(resource, "name"), languageCode).asText();
  }

  /**
   * Exact, case-sensitive match against the SL codes; a null code matches nothing and returns
   * false.
   */
  private boolean isSwissListProduct(String productCode) {
    for (String swissListProduct : swissListProducts) {
      if (swissListProduct.equals(productCode)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns one value per list item in the list's order, and an empty list when there are no
   * items. Any item without the attribute throws.
   */
  private List<String> extractStringAttributesFromJsonListItems(JsonNode list, String stringAttribute)
      throws ProcessingException {
    List<String> result = new ArrayList<String>();

    for (JsonNode item : list) {
      result.add(getAttribute(item, stringAttribute).asText());
    }

    return result;
  }

  /**
   * Fetches a token only when none is held yet. If the auth endpoint is empty, reinitializeSession
   * does nothing, and tryGetRequest then throws "Session not initialized".
   */
  private JsonNode getRequest(LcmRestSiloSub2SessionHolder session, String endpointUrl) throws ProcessingException {
    if (!session.isInitialized()) {
      reinitializeSession(session);
    }

    return tryGetRequest(session, endpointUrl, 1);
  }

  /**
   * Returns parsed JSON on status 200. After a 401 below MAX_TRIES it refreshes the token and
   * calls itself with tries + 1. Any other outcome returns null, which callers turn into an
   * exception through getAttribute.
   */
  private JsonNode tryGetRequest(LcmRestSiloSub2SessionHolder session, String endpointUrl, int tries)
      throws ProcessingException {
    if (!session.isInitialized()) {
      throw new ProcessingException("Session not initialized");
    }

    if (LOG.isDebugEnabled()) {
      LOG.debug("Sending json message to " + endpointUrl);
    }

    GetMethod getRequest = new GetMethod(endpointUrl);
    getRequest.setRequestHeader("Authorization", "Bearer " + session.getBearerToken());

    // --- Execute
    RequestResult result = executeRequest(getRequest);
    // The duration is recorded for every response, whatever its status.
    IStatsDService statsd = SERVICES.getService(IStatsDService.class);
    statsd.time("silosub2.get_request", result.getDuration());

    // --- Success
    if (result.getStatusCode() == 200) {
      JsonNode jsonResponse;
      try {
        jsonResponse = new ObjectMapper().readTree(result.getResponseBody());
      }
      catch (Exception e) {
        LOG.error("Error parsing json", e);
        throw new ProcessingException("Error parsing json", e);
      }

      return jsonResponse;
    }

    if (result.getStatusCode() == 401) {
      // With MAX_TRIES 2, the first 401 (tries 1) retries with tries 2. A second 401 fails 2 < 2
      // and falls through to return null.
      if (tries < MAX_TRIES) {
        if (LOG.isDebugEnabled()) {
          LOG.debug("Received status 401. Retrying...");
        }

        reinitializeSession(session);
        return tryGetRequest(session, endpointUrl, tries + 1);
      }
      else if (LOG.isDebugEnabled()) {
        LOG.debug("Received status 401");
      }
    }
    else if (LOG.isDebugEnabled()) {
      LOG.debug("Received status " + result.getStatusCode() + " with response '" + result.getResponseBody());
    }

    return null;
  }

  /**
   * Same lazy token step as getRequest, with a JSON body to post.
   */
  private JsonNode postRequest(LcmRestSiloSub2SessionHolder session, String endpointUrl, String jsonBody)
      throws ProcessingException {
    if (!session.isInitialized()) {
      reinitializeSession(session);
    }

    return tryPostRequest(session, endpointUrl, jsonBody, 1);
  }

  private JsonNode tryPostRequest(LcmRestSiloSub2SessionHolder session, String endpointUrl, String jsonBody,
      int tries) throws ProcessingException {
    if (!session.isInitialized()) {
      throw new ProcessingException("Session not initialized");
    }

    if (LOG.isDebugEnabled()) {
      LOG.debug("Sending json message to " + endpointUrl);
    }

    PostMethod postRequest = new PostMethod(endpointUrl);
    postRequest.setRequestHeader("Authorization", "Bearer " + session.getBearerToken());
    try {
      // The body is sent with content type application/json.
      postRequest.setRequestEntity(new StringRequestEntity(jsonBody, "application/json", null));
    }
    catch (UnsupportedEncodingException e) {
      throw new ProcessingException(e.getMessage());
    }

    // --- Execute
    RequestResult result = executeRequest(postRequest);
    IStatsDService statsd = SERVICES.getService(IStatsDService.class);
    // POST timings go under their own metric name, apart from the GET timings.
    statsd.time("silosub2.put_request", result.getDuration());

    // --- Success
    if (result.getStatusCode() == 200) {
      JsonNode jsonResponse;
      try {
        jsonResponse = new ObjectMapper().readTree(result.getResponseBody());
      }
      catch (Exception e) {
        LOG.error("Error parsing json", e);
        throw new ProcessingException("Error parsing json", e);
      }

      return jsonResponse;
    }

    if (result.getStatusCode() == 401) {
      if (tries < MAX_TRIES) {
        if (LOG.isDebugEnabled()) {
          LOG.debug("Received status 401. Retrying...");
        }

        reinitializeSession(session);
        return tryPostRequest(session, endpointUrl, jsonBody, tries + 1);
      }
      else if (LOG.isDebugEnabled()) {
        LOG.debug("Received status 401");
      }
    }
    else if (LOG.isDebugEnabled()) {
      LOG.debug("Received status " + result.getStatusCode() + " with response '" + result.getResponseBody());
    }

    return null;
  }

  /**
   * Posts a form-encoded client-credentials grant. It returns without changing the session when no
   * auth endpoint is set. A non-200 status or a response without access_token throws. On success
   * the token is stored and the session is marked as initialized.
   */
  private void reinitializeSession(LcmRestSiloSub2SessionHolder session) throws ProcessingException {
    String authEndpoint = getAuthEndpoint();
    if (StringUtility.isNullOrEmpty(authEndpoint)) {
      return;
    }

    // --- Build the session request
    PostMethod postSessionRequest = new PostMethod(authEndpoint);
    postSessionRequest.addRequestHeader(new Header("Content-Type", "application/x-www-form-urlencoded"));
    postSessionRequest.addParameter(new NameValuePair("grant_type", getGrantType()));
    postSessionRequest.addParameter(new NameValuePair("client_id", getClientId()));
    postSessionRequest.addParameter(new NameValuePair("client_secret", getClientSecret()));

    // --- Execute
    RequestResult result = executeRequest(postSessionRequest);
    IStatsDService statsd = SERVICES.getService(IStatsDService.class);
    statsd.time("silosub2.session_request", result.getDuration());
    if (result.getStatusCode() != 200) {
      throw new ProcessingException(
          "Error requesting session (" + result.getStatusCode() + "): " + result.getResponseBody());
    }

    JsonNode jsonResponse;
    try {
      jsonResponse = new ObjectMapper().readTree(result.getResponseBody());
    }
    catch (Exception e) {
      LOG.error("Error parsing json", e);
      throw new ProcessingException("Error parsing json", e);
    }

    if (!jsonResponse.has("access_token")) {
      throw new ProcessingException("Missing access_token in session request response");
    }

    // --- Read the token
    session.reinitialize(jsonResponse.get("access_token").asText());
  }

  /**
   * Shared check for every response read. A null node (a failed request) and a missing key both
   * throw. A key that is present with a JSON null value passes, and asText on it yields the text
   * "null".
   */
  private JsonNode getAttribute(JsonNode json, String attribute) throws ProcessingException {
    if (json == null) {
      throw new ProcessingException("No json response obtained");
    }

    if (!json.has(attribute)) {
      throw new ProcessingException("Missing " + attribute + " attribute in rest request response json");
    }

    return json.get(attribute);
  }

  /**
   * Uses a new HttpClient for each request and measures wall-clock milliseconds, including reading
   * the body. A ProcessingException passes through unchanged, and any other exception is logged
   * and wrapped.
   */
  private RequestResult executeRequest(HttpMethod request) throws ProcessingException {
    long start = System.currentTimeMillis();

    try {
      int statusCode = new HttpClient().executeMethod(request);
      String responseBody = request.getResponseBodyAsString();
      request.releaseConnection();
      return new RequestResult(statusCode, responseBody, System.currentTimeMillis() - start);
    }
    catch (Exception e) {
      if (e instanceof ProcessingException) {
        throw (ProcessingException) e;
      }

      LOG.error("Exception when performing http request", e);
      throw new ProcessingException("Exception when performing http request", e);
    }
  }

  /**
   * Holds the bearer token for one loadSlChanges call. It is not synchronized and is used by one
   * thread at a time within that call.
   */
  private static class LcmRestSiloSub2SessionHolder {
    private boolean m_isInitialized = false;
    private String m_bearerToken;

    public void reinitialize(String bearerToken) {
      m_bearerToken = bearerToken;
      m_isInitialized = true;
    }

    public boolean isInitialized() {
      return m_isInitialized;
    }

    public String getBearerToken() {
      return m_bearerToken;
    }
  }

  /**
   * Immutable snapshot of one HTTP exchange: status, body text and duration in milliseconds.
   */
  private static class RequestResult {
    private final int m_statusCode;
    private final String m_responseBody;
    private final long m_duration;

    public RequestResult(int statusCode, String responseBody, long duration) {
      m_statusCode = statusCode;
      m_responseBody = responseBody;
      m_duration = duration;
    }

    public int getStatusCode() {
      return m_statusCode;
    }

    public String getResponseBody() {
      return m_responseBody;
    }

    public long getDuration() {
      return m_duration;
    }
  }

  /**
   * Serializes to a body of the form
   * {"product":{"href":..},"main_directory_city":{"href":..},"extensions":[{directory
   * cities},{categories}]}.
   */
  private class PricePostBodyMain {
    private PricePostBodyHref product;

    private PricePostBodyHref main_directory_city;
    private List<Object> extensions;

    PricePostBodyMain(String productValue, String mainDirectoryCityValue, List<String> directoryCityValues, List<String> categoryValues) {
      product = new PricePostBodyHref(productValue);
      main_directory_city = new PricePostBodyHref(mainDirectoryCityValue);
      extensions = new ArrayList<Object>();

      // 2 different extensions, 0 is directory cities, 1 category
      extensions.add(new PricePostBodyDirectoryCities(directoryCityValues));
      extensions.add(new PricePostBodyCategories(categoryValues));
    }

    public PricePostBodyHref getProduct() {
      return product;
    }

    public PricePostBodyHref getMain_directory_city() {
      return main_directory_city;
    }

    public List<Object> getExtensions() {
      return extensions;
    }
  }

  /**
   * Wraps a link so that it serializes as {"href": value}.
   */
  private class PricePostBodyHref {
    private String href;

    public PricePostBodyHref(String hrefValue) {
      href = hrefValue;
    }

    public String getHref() {
      return href;
    }
  }

  /**
   * The type text matches the value that loadSlChanges reads back from the price response to pick
   * the directory city price.
   */
  private class PricePostBodyDirectoryCities {
    private List<PricePostBodyHref> directory_cities;
    private String type = "DIRECTORY_CITY_REACH_EXTENSIONS";

    public PricePostBodyDirectoryCities(List<String> hrefValues) {
      directory_cities = new ArrayList<PricePostBodyHref>();

      for (String hrefValue : hrefValues) {
        directory_cities.add(new PricePostBodyHref(hrefValue));
      }
    }

    public List<PricePostBodyHref> getDirectory_cities() {
      return directory_cities;
    }

    public String getType() {
      return type;
    }
  }

  /**
   * The type text matches the value that loadSlChanges reads back from the price response to pick
   * the category price.
   */
  private class PricePostBodyCategories {
    private List<PricePostBodyHref> categories;
    private String type = "CATEGORY_REACH_EXTENSIONS";

    public PricePostBodyCategories(List<String> hrefValues) {
      categories = new ArrayList<PricePostBodyHref>();

      for (String hrefValue : hrefValues) {
        categories.add(new PricePostBodyHref(hrefValue));
      }
    }

    public List<PricePostBodyHref> getCategories() {
      return categories;
    }

    public String getType() {
      return type;
    }
  }
}
