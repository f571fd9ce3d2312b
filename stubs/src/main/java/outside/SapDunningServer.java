// Replacement for the SAP accounting system's invoice dunning SOAP service (ZCHNGEINVOICEDUNNWEBSERV): keeps the due date, dunning block,
// dunning date and level of each document it is asked to change and answers as the SAP function module does (BAPIRET1 return).
package outside;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SapDunningServer extends SoapServlet {
  private static final long serialVersionUID = 1L;
  public static final String NS = "urn:sap-com:document:sap:soap:functions:mc-style";
  /** Message class and number of "document changed", the reply the callers count as success. */
  public static final String CHANGED_ID = "F5";
  public static final String CHANGED_NUMBER = "300";

  /** An accounts receivable document: company code + document number identify it. */
  public static class Receivable {
    public String invoiceNo;
    public String docDate;
    public String dueDate;
    public String dunnBlock = "";
    public String dunnDate;
    public String dunnLevel = "0";
  }

  private final Map<String, Receivable> m_documents = new ConcurrentHashMap<String, Receivable>();

  public SapDunningServer(Map<String, String> users) {
    super(users);
  }

  /**
   * The document as last changed, null if it was never changed.
   */
  public Receivable getDocument(String companyCode, String docNo) {
    return m_documents.get(companyCode + "/" + docNo);
  }

  @Override
  protected Element answer(Element req, Document out) {
    if (!NS.equals(req.getNamespaceURI()) || !"ZBapiAracChngeInvoiceDunn".equals(req.getLocalName())) {
      throw new IllegalArgumentException("unknown operation " + req.getLocalName());
    }
    String docNo = text(req, "DocNo");
    Element res = out.createElementNS(NS, "n0:ZBapiAracChngeInvoiceDunnResponse");
    add(res, "DocNoOut", docNo);
    Element ret = add(res, "Return", null);
    String error = change(req, text(req, "CompanyCode"), docNo);
    add(ret, "Type", error == null ? "S" : "E");
    add(ret, "Id", error == null ? CHANGED_ID : "ZCRM");
    add(ret, "Number", error == null ? CHANGED_NUMBER : "001");
    add(ret, "Message", error == null ? "Document " + docNo + " " + text(req, "CompanyCode") + " was changed" : error);
    return res;
  }

  /**
   * Applies the flagged changes ("X") to the document; returns the error message, null on success.
   */
  private String change(Element req, String companyCode, String docNo) {
    String docDate = text(req, "DocDate");
    String invoiceNo = text(req, "InvoiceNo");
    if (companyCode == null || docNo == null || docDate == null) {
      return "Company code, document number and document date are required";
    }
    boolean setDueDate = "X".equals(text(req, "SetDueDate"));
    boolean setDunnBlock = "X".equals(text(req, "SetDunnBlock"));
    boolean setDunnDate = "X".equals(text(req, "SetDunnDate"));
    boolean setDunnLevel = "X".equals(text(req, "SetDunnLevel"));
    if (!setDueDate && !setDunnBlock && !setDunnDate && !setDunnLevel) {
      return "Nothing to change for document " + docNo;
    }
    String dueDate = text(req, "DueDate");
    String dunnBlock = text(req, "DunnBlock");
    String dunnDate = text(req, "DunnDate");
    String dunnLevel = text(req, "DunnLevel");
    for (String date : new String[]{docDate, setDueDate ? dueDate : null, setDunnDate ? dunnDate : null}) {
      if (date != null && !isDate(date)) {
        return "Date " + date + " is not in the format YYYY-MM-DD";
      }
    }
    if (setDueDate && (dueDate == null || dueDate.compareTo(docDate) < 0)) {
      return "Due date " + dueDate + " is missing or before the document date " + docDate;
    }
    if (setDunnBlock && dunnBlock != null && dunnBlock.length() > 1) {
      return "Dunning block " + dunnBlock + " is longer than one character";
    }
    if (setDunnLevel && (dunnLevel == null || !dunnLevel.matches("[0-9]"))) {
      return "Dunning level " + dunnLevel + " is not a digit";
    }
    synchronized (m_documents) {
      Receivable d = m_documents.get(companyCode + "/" + docNo);
      if (d != null && (!docDate.equals(d.docDate) || (invoiceNo != null && d.invoiceNo != null && !invoiceNo.equals(d.invoiceNo)))) {
        return "Document " + docNo + " " + companyCode + " has another document date or invoice number";
      }
      if (d == null) {
        d = new Receivable();
        d.docDate = docDate;
        d.dueDate = docDate;
        m_documents.put(companyCode + "/" + docNo, d);
      }
      if (invoiceNo != null) {
        d.invoiceNo = invoiceNo;
      }
      if (setDueDate) {
        d.dueDate = dueDate;
      }
      if (setDunnBlock) {
        // an empty block releases the document for dunning
        d.dunnBlock = dunnBlock == null ? "" : dunnBlock;
      }
      if (setDunnDate) {
        d.dunnDate = dunnDate;
      }
      if (setDunnLevel) {
        d.dunnLevel = dunnLevel;
      }
    }
    return null;
  }

  private static boolean isDate(String s) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
    f.setLenient(false);
    try {
      return s.length() == 10 && f.parse(s) != null;
    }
    catch (ParseException e) {
      return false;
    }
  }
}
