package ch.local.crm.shared.document;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;

/**
 * Document data with the local attributes: language and number of the document in the archive (Windream).
 */
public class LcmDocumentData extends DocumentData {
  private static final long serialVersionUID = 1L;

  /**
   * The archive number is kept as a String, so it is compared as text rather than as a number.
   * Both fields are null until set.
   */
  private String m_windreamDocNo;
  private Uid m_languageUid;

  public String getWindreamDocNo() {
    return m_windreamDocNo;
  }

  public void setWindreamDocNo(String windreamDocNo) {
    m_windreamDocNo = windreamDocNo;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }
}
