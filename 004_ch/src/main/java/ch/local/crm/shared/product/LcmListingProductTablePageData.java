/*
 * Typed row container of the LcmListingProduct table page. Unlike the sibling row classes, its row
 * class has one extra text column, content, beside the inherited product row values.
 */
package ch.local.crm.shared.product;

/**
 * The rows of the LcmListingProduct table page.
 */
public class LcmListingProductTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmListingProductTableRowData[] getRows() {
    return (LcmListingProductTableRowData[]) super.getRows();
  }

  @Override
  public LcmListingProductTableRowData addRow() {
    return (LcmListingProductTableRowData) super.addRow();
  }

  public static class LcmListingProductTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setContent is called, and stored and returned exactly as given.
     */
    private String m_content;

    public String getContent() {
      return m_content;
    }

    public void setContent(String content) {
      m_content = content;
    }
  }
}
