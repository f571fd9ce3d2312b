/*
 * Holds the names of database sequences as string constants; as interface fields they are
 * implicitly public static final. All but one value carry the BSI_X_ prefix, and a constant's name
 * does not always match its value, so callers must use the constant rather than derive the name.
 */
package ch.local.crm.server.core.persistence;

public interface LcmSequences {

  String LCM_JOIN_NO_SEQ = "BSI_X_JOIN_NO_SEQ";
  String LCM_COMPLAINT_NO_SEQ = "BSI_X_COMPLAINT_NO_SEQ";
  String LCM_SAMBA_WEBSERVICE_CALL_NO_SEQ = "BSI_X_SAMBA_WS_CALL_NO_SEQ";
  String LCM_WEBSERVICE_LOG_SEQ = "BSI_X_WEBSERVICE_LOG_SEQ";
  String LCM_WEBSERVICE_QUEUE_SEQ = "BSI_X_WEBSERVICE_QUEUE_SEQ";
  String LCM_NOVIS_NR_SEQ = "BSI_X_NOVIS_SEQ";
  String LCM_SHORT_URL_MAPPING_SEQ = "BSI_X_SHORT_URL_MAPPING_SEQ";
  String LCM_LEAD_NO_SEQ = "BSI_X_LEAD_NO_SEQ";
  String LCM_OFFER_NO_SEQ = "BSI_X_OFFER_NO_SEQ";
  String LCM_COMPLEX_NO_SEQ = "BSI_X_COMPLEX_NO_SEQ";
  String LCM_WINDREAM_DOC_ID_SEQ = "BSI_X_WINDREAM_DOC_ID_SEQ";
  String LCM_CUSTOMER_QUADRANT_HISTORY_ID_SEQ = "BSI_X_CUST_QUAD_HISTORY_ID_SEQ";
  String LCM_ADDRESS_NO_SEQ = "BSI_X_ADDRESS_NO_SEQ";
  String LCM_USER_LOGIN_NR_SEQ = "BSI_X_USER_LOGIN_NR_SEQ";
  String LCM_DUPLICATE_REPORT_NR_SEQ = "BSI_X_DUPLICATE_REPORT_NR_SEQ";
  String LCM_COLLECTION_NO_SEQ = "BSI_X_COLLECTION_NO_SEQ";
  String LCM_REST_LOG_SEQ = "BSI_X_REST_LOG_SEQ";
  /**
   * This is the only value here that uses the LCM_ prefix instead of BSI_X_.
   */
  String LCM_STREET_NO_SEQ = "LCM_STREET_NO_SEQ";
  String LCM_COMPLEX_PUBLISH_SEQ = "BSI_X_COMPLEX_PUBLISH_SEQ";

}
