/*
 * Builds a JSON offer document from an LcmOfferBean, posts it to a configured HTTP endpoint and
 * returns the numeric "Id" from the reply. createOrUpdateContract maps the bean into a nested
 * OfferMain tree holding two addresses, one position and at most one replacement. Jackson
 * serializes that tree, and postRequest sends it. executeRequest performs and times the exchange,
 * postRequest reports the duration to StatsD, and only a 200 reply is parsed into a JsonNode. The
 * endpoint field is the only state the service keeps between calls, so setOfferEndpoint must run
 * before the first request.
 */
package ch.local.crm.server.interfaces.samba.offerapi;

import ch.local.crm.server.sl.LcmOfferBean;
import ch.local.crm.server.statsd.IStatsDService;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Web Service for CRM offer management
 */
public class LcmRestOfferApiBaseService extends AbstractService implements ILcmRestOfferApiBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmRestOfferApiBaseService.class);

  /**
   * Target URL for every POST. It is read on each call, so changing it affects later requests
   * only.
   */
  private String m_offerEndpoint;

  public String getOfferEndpoint() {
    return m_offerEndpoint;
  }

  public void setOfferEndpoint(String offerEndpoint) {
    this.m_offerEndpoint = offerEndpoint;
  }

  /**
   * Serializes the bean, posts it and reads "Id" from the reply. For example, {"Id":42} and
   * {"Id":"42"} both give 42, while {} gives -1. Parse failures of the bean's numeric strings in
   * the OfferMain constructor are NumberFormatExceptions, which the catch below does not cover, so
   * they reach the caller unchecked.
   */
  @Override
  public int createOrUpdateContract(LcmOfferBean bean) throws ProcessingException {
    String _json;
    try {
      ObjectMapper mapper = new ObjectMapper();
      OfferMain offer = new LcmRestOfferApiBaseService.OfferMain(bean);
      _json = mapper.writeValueAsString(offer);
    }
    catch (JsonProcessingException e) {
      // Only the Jackson message is carried into the ProcessingException; the original exception
      // is not attached as its cause.
      throw new ProcessingException(e.getMessage());
    }

    JsonNode  responseJson = postRequest(getOfferEndpoint(), _json);
    String key = "Id";
    // postRequest either returns a parsed tree or throws, so this path is reached only after a 200
    // reply. A null tree or one without the key falls back to -1. asInt yields 0 for a value it
    // cannot read as a number.
    if(responseJson != null && responseJson.has(key)) {
      return responseJson.get(key).asInt();
    }
    return -1;
  }

  /**
   * Sends json as the POST body and returns the parsed reply for status 200. Every other status
   * ends in a ProcessingException that carries the status code and the raw body.
   */
  private JsonNode postRequest(String endpoint, String json) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug("Sending json message to " + endpoint);
    }
    PostMethod request = new PostMethod(endpoint);
    try {
      // A null charset leaves the body encoding to HttpClient's default while keeping the JSON
      // content type.
      request.setRequestEntity(new StringRequestEntity(json, "application/json", null));
    }
    catch (UnsupportedEncodingException e) {
      throw new ProcessingException(e.getMessage());
    }
    RequestResult requestResult = executeRequest(request);
    IStatsDService statsD = SERVICES.getService(IStatsDService.class);
    // The timing is recorded for every request that produced a status, including failed ones,
    // because it runs before the status check. Transport errors thrown by executeRequest skip it.
    statsD.time("silosub2.put_request", requestResult.getDuration());
    // Only exactly 200 counts as success. Other 2xx codes such as 201 fall through to the
    // exception below.
    if (requestResult.getStatusCode() == HttpStatus.SC_OK) {
      try {
        ObjectMapper mapper = new ObjectMapper();
        // The body is parsed by a fresh mapper. Malformed JSON becomes a logged
        // ProcessingException that keeps the cause.
        return mapper.readTree(requestResult.getResponseBody());
      }
      catch (Exception e) {
        LOG.error("Error parsing json", e);
        throw new ProcessingException("Error parsing json", e);
      }
    }
    // A 401 is logged without its body. Other codes log the body too, and both branches reach the
    // same throw.
    if (requestResult.getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
      if (LOG.isDebugEnabled()) {
        LOG.debug("Received status 401");
      }
    }
    else {
      if (LOG.isDebugEnabled()) {
        LOG.debug("Received status " + requestResult.getStatusCode() + " with response '" + requestResult.getResponseBody());
      }
    }
    throw new ProcessingException("Status code: " + requestResult.getStatusCode() + "\nResponse: " + requestResult.getResponseBody());
  }

  /**
   * Executes the request on a new HttpClient and returns status, body and elapsed wall-clock
   * milliseconds. The elapsed time includes reading the body. Any exception becomes a
   * ProcessingException with the cause attached.
   */
  private RequestResult executeRequest(HttpMethod request) throws ProcessingException {
    long tStart = System.currentTimeMillis();
    try {
      HttpClient client = new HttpClient();
      int _returnCode = client.executeMethod(request);
      String _responseBody = request.getResponseBodyAsString();
      // Releases the connection only after the body has been read as a string. Releasing it
      // earlier would lose the response stream.
      request.releaseConnection();
      return new RequestResult(_returnCode, _responseBody, System.currentTimeMillis() - tStart);
    }
    catch (Exception e) {
      if (e instanceof ProcessingException) {
        throw ((ProcessingException) e);
      }
      LOG.error("Exception when performing http request", e);
      throw new ProcessingException("Exception when performing http request", e);
    }
  }

  /**
   * Immutable holder that lets executeRequest hand back status, body and duration together.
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
   * Payload root that Jackson writes through its public getters. Fields with inline initializers,
   * such as Id 0, Validated false and null DocumentURL, ContractDate and OfferSignature, are never
   * changed by the constructor, so they are sent with those values.
   */
  private class OfferMain {
    private int Id = 0;
    private int CustomerComplexNumber;
    private double FirstYearPriceCents;
    private double TotalPriceCents;
    private String OfferState;
    private String LanguageCode;
    private String DeliveryMethod;
    private String EmailAddress;
    private String SourceOfferId;
    private String OfferDate;
    private int SalesRepresentativeEmpKey;
    private int AssistantSalesManagerEmpKey;
    private int SalesManagerEmpKey;
    private int RegionalDirectorEmpKey;
    private String DocumentURL = null;
    private String ContractDate = null;
    private int ContractNumber = 0;
    private boolean Validated = false;
    private OfferAddress ContractAddress;
    private OfferAddress InvoiceAddress;
    private List<OfferPosition> OfferPositions ;
    private Object OfferSignature = null;

    public OfferMain(LcmOfferBean bean) {
      // Throws NumberFormatException if the complex number is null or not a plain integer.
      this.CustomerComplexNumber = Integer.parseInt(bean.getComplexNo());
      // Both the first-year and the total price take the same bean total, so the two always match.
      this.FirstYearPriceCents = bean.getTotalPriceInCents();
      this.TotalPriceCents = bean.getTotalPriceInCents();
      this.OfferState = bean.getOfferState();
      this.LanguageCode = bean.getLanguage();
      this.DeliveryMethod = bean.getDeliveryMethod();
      this.EmailAddress = bean.getEmailAddress();
      this.SourceOfferId = bean.getSourceOfferId();
      this.OfferDate = bean.getOfferDate();
      // All four employee keys receive the same user key from the bean.
      this.SalesRepresentativeEmpKey = bean.getUserEmpKey();
      this.AssistantSalesManagerEmpKey = bean.getUserEmpKey();
      this.SalesManagerEmpKey = bean.getUserEmpKey();
      this.RegionalDirectorEmpKey = bean.getUserEmpKey();

      // Contract and invoice addresses are two separate objects built from the same parsed
      // customer number. A non-numeric value fails here before any request is sent.
      int sambaCustomerNo = Integer.parseInt(bean.getSambaCustomerNo());
      this.ContractAddress = new OfferAddress(sambaCustomerNo);
      this.InvoiceAddress = new OfferAddress(sambaCustomerNo);

      // The list always holds exactly one position built from the same bean.
      OfferPositions = new ArrayList<LcmRestOfferApiBaseService.OfferPosition>();
      OfferPositions.add(new OfferPosition(bean));
    }

    public int getId() {
      return Id;
    }

    public int getCustomerComplexNumber() {
      return CustomerComplexNumber;
    }

    public double getFirstYearPriceCents() {
      return FirstYearPriceCents;
    }

    public double getTotalPriceCents() {
      return TotalPriceCents;
    }

    public String getOfferState() {
      return OfferState;
    }

    public String getLanguageCode() {
      return LanguageCode;
    }

    public String getDeliveryMethod() {
      return DeliveryMethod;
    }

    public String getEmailAddress() {
      return EmailAddress;
    }

    public String getSourceOfferId() {
      return SourceOfferId;
    }

    public String getOfferDate() {
      return OfferDate;
    }

    public int getSalesRepresentativeEmpKey() {
      return SalesRepresentativeEmpKey;
    }

    public int getAssistantSalesManagerEmpKey() {
      return AssistantSalesManagerEmpKey;
    }

    public int getSalesManagerEmpKey() {
      return SalesManagerEmpKey;
    }

    public int getRegionalDirectorEmpKey() {
      return RegionalDirectorEmpKey;
    }

    public String getDocumentURL() {
      return DocumentURL;
    }

    public String getContractDate() {
      return ContractDate;
    }

    public int getContractNumber() {
      return ContractNumber;
    }

    public boolean isValidated() {
      return Validated;
    }

    public OfferAddress getContractAddress() {
      return ContractAddress;
    }

    public OfferAddress getInvoiceAddress() {
      return InvoiceAddress;
    }

    public List<OfferPosition> getOfferPositions() {
      return OfferPositions;
    }

    public Object getOfferSignature() {
      return OfferSignature;
    }
  }

  /**
   * Address reference sent by customer number only. LCMAddressId stays 0 because nothing assigns
   * it.
   */
  private class OfferAddress {
    private int SambaCustomerNumber;
    private int LCMAddressId = 0;

    public OfferAddress(int sambaCustomerNo) {
      this.SambaCustomerNumber = sambaCustomerNo;
    }

    public int getSambaCustomerNumber() {
      return SambaCustomerNumber;
    }

    public int getLCMAddressId() {
      return LCMAddressId;
    }
  }

  private class OfferPosition {
    /**
     * Fixed at 1, which matches the single position OfferMain creates.
     */
    private int ContractPositionNumber = 1;
    private int ProductId;
    private String ArticleCode;
    private double NetPriceCents;
    private double DiscountCents = 0.0;
    private String DesiredStartDate;
    private int NumberOfPeriods;
    private String OnlineEntryId;
    private String SalesArticleText = null;
    private int SalesUnitId = 0;
    private String SalesUnitCode;
    private String SalesUnitText = null;
    private int SalesCodeId = 0;
    private String SlotText = null;
    private int SalesArticleId = 0;
    private double UnitPriceListCents = 0.0;
    private double CreditPointRubric;
    private double CreditPointVZO;
    private String Comment = "";
    private String PlacementLink = null;
    private List<OfferPositionReplace> OfferPositionReplacements;
    /**
     * Always sent as an empty list, since nothing adds to it.
     */
    private List<Object> OfferPositionOptions = new ArrayList<>();

    public OfferPosition(LcmOfferBean bean) {
      this.ProductId = bean.getProductId();
      this.ArticleCode = bean.getProductCode();
      // The net price repeats the offer total used in OfferMain, and DesiredStartDate below reuses
      // the offer date.
      this.NetPriceCents = bean.getTotalPriceInCents();
      this.DesiredStartDate = bean.getOfferDate();
      this.NumberOfPeriods = bean.getNumberOfPeriods();
      this.OnlineEntryId = bean.getEntryId();
      // SalesUnitCode takes the same product code as ArticleCode.
      this.SalesUnitCode = bean.getProductCode();
      // Cent amounts are scaled to whole units in double arithmetic. For example, 12345 cents
      // becomes 123.45, subject to binary rounding.
      this.CreditPointRubric = bean.getCategoryPriceInCents() * 0.01;
      this.CreditPointVZO = bean.getDirectoryCityPriceInCents() * 0.01;

      OfferPositionReplacements = new ArrayList<LcmRestOfferApiBaseService.OfferPositionReplace>();
      // A replacement entry is added only when the bean flags one; otherwise an empty list is
      // serialized. Both contract numbers are parsed here, and bad input throws
      // NumberFormatException.
      if(bean.isReplaceContract()) {
        OfferPositionReplacements.add(new OfferPositionReplace(Integer.parseInt(bean.getReplaceContractNo()), Integer.parseInt(bean.getReplaceContractPosition())));
      }
    }

    public int getContractPositionNumber() {
      return ContractPositionNumber;
    }

    public int getProductId() {
      return ProductId;
    }

    public String getArticleCode() {
      return ArticleCode;
    }

    public double getNetPriceCents() {
      return NetPriceCents;
    }

    public double getDiscountCents() {
      return DiscountCents;
    }

    public String getDesiredStartDate() {
      return DesiredStartDate;
    }

    public int getNumberOfPeriods() {
      return NumberOfPeriods;
    }

    public String getOnlineEntryId() {
      return OnlineEntryId;
    }

    public String getSalesArticleText() {
      return SalesArticleText;
    }

    public int getSalesUnitId() {
      return SalesUnitId;
    }

    public String getSalesUnitCode() {
      return SalesUnitCode;
    }

    public String getSalesUnitText() {
      return SalesUnitText;
    }

    public int getSalesCodeId() {
      return SalesCodeId;
    }

    public String getSlotText() {
      return SlotText;
    }

    public int getSalesArticleId() {
      return SalesArticleId;
    }

    public double getUnitPriceListCents() {
      return UnitPriceListCents;
    }

    public double getCreditPointRubric() {
      return CreditPointRubric;
    }

    public double getCreditPointVZO() {
      return CreditPointVZO;
    }

    public String getComment() {
      return Comment;
    }

    public String getPlacementLink() {
      return PlacementLink;
    }

    public List<OfferPositionReplace> getOfferPositionReplacements() {
      return OfferPositionReplacements;
    }

    public List<Object> getOfferPositionOptions() {
      return OfferPositionOptions;
    }
  }

  /**
   * Names the existing contract position that the new one supersedes. ImmediateCancellation is
   * always true because no constructor or setter changes it.
   */
  private class OfferPositionReplace {
    private int ContractNumber;
    private int ContractPositionNumber;
    private boolean ImmediateCancellation = true;

    public OfferPositionReplace(int contractNo, int contractPositionNo) {
      this.ContractNumber = contractNo;
      this.ContractPositionNumber = contractPositionNo;
    }

    public int getContractNumber() {
      return ContractNumber;
    }

    public int getContractPositionNumber() {
      return ContractPositionNumber;
    }

    public boolean isImmediateCancellation() {
      return ImmediateCancellation;
    }
  }
}
