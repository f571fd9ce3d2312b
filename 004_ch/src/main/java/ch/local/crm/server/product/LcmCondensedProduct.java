/*
 * Plain holder for one condensed product: its ExtProductCondensedKey plus join number, entry id,
 * initial ad id and content strings. All fields are null until set, and setters store values
 * unchecked.
 */
package ch.local.crm.server.product;

import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;

public class LcmCondensedProduct {

  /**
   * Read and written only through getCondesedProductKey and setCondesedProductKey, so callers must
   * use that spelling.
   */
  private ExtProductCondensedKey m_condesedProductKey;
  private String m_joinNo;
  /**
   * Entry id stored as a single string, with no link kept to any other field here.
   */
  private String m_entryId;
  private String m_initialAdId;
  private String m_content;

  public ExtProductCondensedKey getCondesedProductKey() {
    return m_condesedProductKey;
  }

  public void setCondesedProductKey(ExtProductCondensedKey condesedProductKey) {
    this.m_condesedProductKey = condesedProductKey;
  }

  public String getJoinNo() {
    return m_joinNo;
  }

  public void setJoinNo(String joinNo) {
    m_joinNo = joinNo;
  }

  public String getEntryId() {
    return m_entryId;
  }

  public void setEntryId(String entryId) {
    m_entryId = entryId;
  }

  public String getInitialAdId() {
    return m_initialAdId;
  }

  public void setInitialAdId(String initialAdId) {
    m_initialAdId = initialAdId;
  }

  public String getContent() {
    return m_content;
  }

  public void setContent(String content) {
    m_content = content;
  }

}
