package ch.local.crm.server.interfaces.restsync.contract;

/**
 * A code in the JSON body: its id (or external key) and its German text.
 */
public class CodeItem {

  private String m_id;
  private String m_text;

  public CodeItem() {
  }

  /**
   * The values are stored as given; neither id nor text is checked.
   */
  public CodeItem(String id, String text) {
    m_id = id;
    m_text = text;
  }

  public String getId() {
    return m_id;
  }

  public void setId(String id) {
    m_id = id;
  }

  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }
}
