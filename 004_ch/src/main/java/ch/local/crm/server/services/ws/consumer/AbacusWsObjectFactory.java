/*
 * Builds the SOAP request objects for the receipt web service from the request beans.
 * createLoginType fills the credentials from configuration. Each createRequestType overload first
 * calls createBaseRequest for the common document, connection and application parameters, then
 * adds either a payment term or a reminder procedure with extended fields. Every date is sent in
 * date-only form, and the only shared state is one generated ObjectFactory.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.ApplicationParameterType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.DecimalDataType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LevelType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LoginType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.ObjectDataType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.RequestParameterType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.StringDataType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.UserLoginType;
import ch.abacus.abaconnect._2015_00.debi.document.RequestType;
import ch.abacus.abaconnect._2015_00.debi.documenttypes.DocumentAbaDefaultType;
import ch.abacus.abaconnect._2015_00.debi.documenttypes.DocumentComType;
import ch.abacus.abaconnect._2015_00.debi.documenttypes.ObjectFactory;
import ch.abacus.abaconnect._2015_00.debi.documenttypes.PaymentTermComType;
import ch.local.crm.server.receipt.AbacusWsConfig;
import ch.local.crm.shared.receipt.LcmOverdueBlockCodeType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class AbacusWsObjectFactory {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbacusWsObjectFactory.class);

  /**
   * Shared generated factory, used here only to wrap the payment-term deadline.
   */
  private static final ObjectFactory m_documentTypesObjFactory = new ObjectFactory();

  /**
   * Names and values of the application parameter block that createBaseRequest attaches to every
   * request; Version goes into the decimal list and the other three go into the string list.
   */
  public static final String APPLICATION_FIELD_NAME = "Application";
  public static final String ID_FIELD_NAME = "Id";
  public static final String MAP_ID_FIELD_NAME = "MapId";
  public static final String VERSION_FIELD_NAME = "Version";

  public static final String EMPTY_VALUE = "";
  public static final String APPLICATION_VALUE = "DEBI";
  public static final String ID_VALUE = "Belege";
  public static final String MAP_ID_VALUE = "AbaDefault";
  public static final BigDecimal VERSION_VALUE = new BigDecimal(2015);

  /**
   * Blocking codes that set extended field 13 to "true" in an overdue-block request.
   */
  public static final String COLLECTION_STOP_CODE_G = "G";
  public static final String COLLECTION_STOP_CODE_I = "I";

  /**
   * Reads the mandator, password and user name from configuration on each call; the result is
   * carried by the beans and copied into each request's connection parameters.
   */
  public static LoginType createLoginType() throws ProcessingException {
    UserLoginType userLoginType = new UserLoginType();
    userLoginType.setMandant(AbacusWsConfig.getAbacusMandator());
    userLoginType.setPassword(AbacusWsConfig.getAbacusPassword());
    userLoginType.setUserName(AbacusWsConfig.getAbacusUserName());

    LoginType loginType = new LoginType();
    loginType.setUserLogin(userLoginType);
    return loginType;
  }

  /**
   * The payment term is attached after createBaseRequest has set the data and document. The new
   * due date must not be null, because the converter calls getTime on it.
   */
  public static RequestType createRequestType(AbacusWsNewDueDateBean bean) throws VetoException {
    RequestType requestType = createBaseRequest(bean);
    PaymentTermComType paymentTermComType = new PaymentTermComType();
    paymentTermComType.setType(AbacusWsNewDueDateBean.TYPE);
    paymentTermComType.setCopyFromTable(AbacusWsNewDueDateBean.COPY_FROM_TABLE);
    paymentTermComType.setNumber(AbacusWsNewDueDateBean.PAYMENT_TERM_NR);
    // The deadline goes through the generated factory as an element wrapper, holding only year,
    // month and day.
    paymentTermComType.setDeadlineAsDate(m_documentTypesObjFactory.createPaymentTermComTypeDeadlineAsDate(convertDateToXMLGregorianCalendar(bean.getNewDueDate())));
    requestType.getData().getDocument().setPaymentTerm(paymentTermComType);
    return requestType;
  }

  public static RequestType createRequestType(AbacusWsOverdueBlockBean bean) throws VetoException {
    // Placing a block sends the fixed SPER procedure together with the bean's blocking code.
    return createRequestTypeOverdueBlock(bean, AbacusWsOverdueBlockBean.REMINDER_PROCEDURE_SPER, bean.getBlockingCode());
  }

  /**
   * Shared by placing and cancelling a block. Field 11 always carries the blocking code, which may
   * be empty. Field 13 is added as "true" for G or I. Otherwise it is added as "false" only when
   * the receipt's overdue block uid is InternalCollection or ClosedInternalCollection; in all
   * other cases it is left out.
   */
  private static RequestType createRequestTypeOverdueBlock(AbacusWsBean bean, String overdueProcedure, String overdueBlockingCode) throws VetoException {
    RequestType requestType = createBaseRequest(bean);
    requestType.getData().getDocument().setReminderProcedure(overdueProcedure);
    ObjectDataType objectDataType = new ObjectDataType();
    List<StringDataType> stringFieldsList = new ArrayList<StringDataType>();
    StringDataType stringDataType = new StringDataType();
    stringDataType.setName(AbacusWsOverdueBlockBean.USER_FIELD_11);
    stringDataType.setValue(overdueBlockingCode);
    stringFieldsList.add(stringDataType);

    // Example: code "G" yields _USERFIELD11 = "G" and _USERFIELD13 = "true", while a cancel with
    // an empty code on a receipt in InternalCollection yields _USERFIELD11 = "" and _USERFIELD13 =
    // "false".
    if (CompareUtility.isOneOf(overdueBlockingCode, COLLECTION_STOP_CODE_G, COLLECTION_STOP_CODE_I)) {
      StringDataType stringDataTypeCollectionStop = new StringDataType();
      stringDataTypeCollectionStop.setName(AbacusWsOverdueBlockBean.USER_FIELD_13);
      stringDataTypeCollectionStop.setValue(Boolean.TRUE.toString());
      stringFieldsList.add(stringDataTypeCollectionStop);
    }
    else {
      if (isCancelCollectionStop(bean)) {
        StringDataType stringDataTypeCancelCollectionStop = new StringDataType();
        stringDataTypeCancelCollectionStop.setName(AbacusWsOverdueBlockBean.USER_FIELD_13);
        stringDataTypeCancelCollectionStop.setValue(Boolean.FALSE.toString());
        stringFieldsList.add(stringDataTypeCancelCollectionStop);
      }
    }
    objectDataType.getStringData().addAll(stringFieldsList);
    requestType.getData().getDocument().setExtendedFields(objectDataType);
    return requestType;
  }

  /**
   * A null receipt never cancels a collection stop; otherwise the result depends only on the
   * receipt's overdue block uid.
   */
  private static boolean isCancelCollectionStop(AbacusWsBean bean) {
    if (bean.getReceipt() == null) {
      return false;
    }
    else {
      return CompareUtility.isOneOf(bean.getReceipt().getOverdueBlockReceiptUid(), LcmOverdueBlockCodeType.ClosedInternalCollection.UID, LcmOverdueBlockCodeType.InternalCollection.UID);
    }
  }

  public static RequestType createRequestType(AbacusWsCancelOverdueBlockBean bean) throws VetoException {
    // Needs a non-null receipt, whose stored reminder procedure is sent back. Because the blocking
    // code is empty, field 13 can only be added as "false".
    return createRequestTypeOverdueBlock(bean, bean.getReceipt().getAbacusOverdueProcedure(), EMPTY_VALUE);
  }

  /**
   * The amount including VAT is sent both as amount and as key amount, and the receipt creation
   * date becomes the receivable date. The configured message level string goes to
   * LevelType.valueOf unchanged, so it must match one of its constant names.
   */
  private static RequestType createBaseRequest(AbacusWsBean bean) throws VetoException {
    RequestType request = new RequestType();

    DocumentAbaDefaultType documentAbaDefaultType = new DocumentAbaDefaultType();
    DocumentComType document = new DocumentComType();
    RequestParameterType paramType = new RequestParameterType();
    ApplicationParameterType applicationParam = new ApplicationParameterType();

    document.setMode(AbacusWsBean.SAVE_OR_UPDATE_MODE);
    document.setCurrency(AbacusWsBean.CURRENCY);
    document.setCustomerNumber(bean.getCustomerNo());
    document.setNumber(bean.getInvoiceNo());
    document.setDocumentCode(bean.getReceiptType());
    document.setAmount(bean.getAmountInclVat());
    document.setKeyAmount(bean.getAmountInclVat());
    document.setAccountReceivableDate(convertDateToXMLGregorianCalendar(bean.getEventCreateReceipt()));

    paramType.setLevel(LevelType.valueOf(AbacusWsConfig.getAbacusMessageLevel()));
    paramType.setLogin(bean.getLoginType());
    paramType.setRevision(AbacusWsConfig.getAbacusRevisionNr());

    applicationParam.setParameters(getObjectDataTypeForApplication());

    documentAbaDefaultType.setDocument(document);

    request.setAbaConnectParam(paramType);
    request.setData(documentAbaDefaultType);
    request.setApplicationParam(applicationParam);

    return request;
  }

  private static ObjectDataType getObjectDataTypeForApplication() {
    ObjectDataType objectDataType = new ObjectDataType();
    List<StringDataType> stringFieldsList = new ArrayList<StringDataType>();
    List<DecimalDataType> decimalFieldsList = new ArrayList<DecimalDataType>();

    StringDataType application = new StringDataType();
    StringDataType id = new StringDataType();
    StringDataType mapId = new StringDataType();
    DecimalDataType version = new DecimalDataType();

    application.setName(AbacusWsObjectFactory.APPLICATION_FIELD_NAME);
    application.setValue(AbacusWsObjectFactory.APPLICATION_VALUE);
    id.setName(AbacusWsObjectFactory.ID_FIELD_NAME);
    id.setValue(AbacusWsObjectFactory.ID_VALUE);
    mapId.setName(AbacusWsObjectFactory.MAP_ID_FIELD_NAME);
    mapId.setValue(AbacusWsObjectFactory.MAP_ID_VALUE);
    version.setName(AbacusWsObjectFactory.VERSION_FIELD_NAME);
    version.setValue(AbacusWsObjectFactory.VERSION_VALUE);

    stringFieldsList.add(application);
    stringFieldsList.add(id);
    stringFieldsList.add(mapId);
    decimalFieldsList.add(version);

    objectDataType.getDecimalData().addAll(decimalFieldsList);
    objectDataType.getStringData().addAll(stringFieldsList);
    return objectDataType;
  }

  /**
   * Always asks for the date-only form of the date's instant.
   */
  private static XMLGregorianCalendar convertDateToXMLGregorianCalendar(Date aDate) throws VetoException {
    return convertMillisecsToXMLGregorianCalendar(aDate.getTime(), true);
  }

  /**
   * A value of -1 means no date and yields null. Otherwise the instant is read in the JVM's
   * default time zone. In date-only mode, year, month and day are copied and all time and zone
   * fields stay undefined; otherwise the full calendar with time and offset is converted.
   */
  private static XMLGregorianCalendar convertMillisecsToXMLGregorianCalendar(long milliseconds, boolean dateYmdOnly) throws VetoException {
    if (milliseconds == -1) {
      return null;
    }
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTime(new Date(milliseconds));
    int year;
    int month;
    int day;
    XMLGregorianCalendar gcDate = null;
    try {
      if (dateYmdOnly) {
        year = gc.get(Calendar.YEAR);
        // Calendar months start at 0, so March arrives as 2 and is sent as 3.
        month = gc.get(Calendar.MONTH) + 1;
        day = gc.get(Calendar.DAY_OF_MONTH);

        gcDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(year, month, day, DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED,
            DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED).normalize();
      }
      else {
        gcDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(gc);
      }
    }
    catch (DatatypeConfigurationException e) {
      LOG.error(e.getCause().getMessage());
      throw new VetoException(e.getCause().getMessage());
    }
    catch (Exception ge) {
      LOG.error(ge.getCause().getMessage());
      throw new VetoException(ge.getCause().getMessage());
    }
    return gcDate;
  }

}
