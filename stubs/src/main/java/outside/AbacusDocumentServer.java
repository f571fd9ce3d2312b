// Replacement for the accounting system's (Abacus) receivable document SOAP service (Login, Logout, Save, IsFinished): checks the
// login, keeps the documents saved under a login token (by customer and document number) and answers each save with a
// finished request and its messages.
package outside;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AbacusDocumentServer extends SoapServlet {
  private static final long serialVersionUID = 1L;
  public static final String CORE = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes";
  public static final String DOC = "http://www.abacus.ch/abaconnect/2015.00/debi/document";

  private final Map<String, String> m_users;
  /** login token -> mandant */
  private final Map<String, String> m_sessions = new HashMap<String, String>();
  /** request id -> error text (null: saved) */
  private final Map<String, String> m_requests = new HashMap<String, String>();
  /** "mandant/customer/number" -> field path -> value of the saved document */
  private final Map<String, Map<String, String>> m_documents = new HashMap<String, Map<String, String>>();

  public AbacusDocumentServer(Map<String, String> users) {
    super(new HashMap<String, String>());
    m_users = users;
  }

  /**
   * The fields of the saved document (paths like "PaymentTerm/DeadlineAsDate"), null if none was saved.
   */
  public synchronized Map<String, String> getDocument(String mandant, String customerNumber, String number) {
    return m_documents.get(mandant + "/" + customerNumber + "/" + number);
  }

  @Override
  protected synchronized Element answer(Element req, Document out) {
    switch (req.getLocalName()) {
      case "Login":
        Element user = child(req, null, "UserLogin");
        boolean ok = user != null && text(user, "UserName") != null && text(user, "Mandant") != null
            && String.valueOf(text(user, "Password")).equals(m_users.get(text(user, "UserName")));
        String token = ok ? UUID.randomUUID().toString() : null;
        if (ok) {
          m_sessions.put(token, text(user, "Mandant"));
        }
        return loginResponse(out, "LoginResponse", token, ok ? 0 : 1, ok ? "logged in to mandant " + text(user, "Mandant") : "login failed");
      case "Logout":
        boolean known = m_sessions.remove(String.valueOf(text(req, "LoginToken"))) != null;
        return loginResponse(out, "LogoutResponse", null, known ? 0 : 1, known ? "logged out" : "unknown login token");
      case "SaveRequest":
        String id = UUID.randomUUID().toString();
        m_requests.put(id, save(req));
        return response(out, "SaveResponse", id);
      case "IsFinishedRequest":
        String requestId = text(req, "RequestID");
        return response(out, "IsFinishedResponse", m_requests.containsKey(requestId) ? requestId : null);
      default:
        throw new IllegalArgumentException("unknown operation " + req.getLocalName());
    }
  }

  /**
   * Saves the document of the request; returns the error text, null when it was saved.
   */
  private String save(Element req) {
    Element param = child(req, null, "AbaConnectParam");
    Element login = param == null ? null : child(param, null, "Login");
    String mandant = login == null ? null : m_sessions.get(String.valueOf(text(login, "LoginToken")));
    if (mandant == null) {
      return "not logged in";
    }
    Element data = child(req, null, "Data");
    Element doc = data == null ? null : child(data, null, "Document");
    if (doc == null || text(doc, "CustomerNumber") == null || text(doc, "Number") == null) {
      return "the document needs a customer number and a document number";
    }
    String key = mandant + "/" + text(doc, "CustomerNumber") + "/" + text(doc, "Number");
    Map<String, String> fields = m_documents.get(key);
    if (fields == null) {
      fields = new LinkedHashMap<String, String>();
      m_documents.put(key, fields);
    }
    collect(doc, "", fields);
    return null;
  }

  /**
   * Adds the leaf values below the element (extended fields by their Name, an element or an attribute) to the map.
   */
  private static void collect(Element e, String path, Map<String, String> fields) {
    boolean leaf = true;
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        leaf = false;
        Element c = (Element) n;
        String name = text(c, "Name") != null && child(c, null, "Value") != null ? text(c, "Name") : c.getLocalName();
        if (child(c, null, "Value") != null && text(c, "Name") != null) {
          fields.put(path + name, text(c, "Value"));
        }
        else if (c.hasAttribute("Name")) {
          // an extended field whose name is its attribute and whose value is its text
          fields.put(path + c.getAttribute("Name"), c.getTextContent().trim());
        }
        else {
          collect(c, path + name + "/", fields);
        }
      }
    }
    if (leaf && !path.isEmpty() && !e.getTextContent().trim().isEmpty()) {
      fields.put(path.substring(0, path.length() - 1), e.getTextContent().trim());
    }
  }

  private static Element loginResponse(Document out, String name, String token, long code, String message) {
    Element res = out.createElementNS(CORE, name);
    if (token != null) {
      add(res, CORE, "LoginToken", token);
    }
    add(res, CORE, "Code", String.valueOf(code));
    add(res, CORE, "Message", message);
    return res;
  }

  /**
   * The finished response of the request (null: unknown request) with its message.
   */
  private Element response(Document out, String name, String requestId) {
    String error = requestId == null ? "unknown request" : m_requests.get(requestId);
    Element res = out.createElementNS(DOC, name);
    Element msg = add(res, DOC, "ResponseMessage", null);
    add(msg, CORE, "IsFinished", "true");
    if (requestId != null) {
      add(msg, CORE, "RequestID", requestId);
    }
    Element message = add(add(msg, CORE, "Messages", null), CORE, "Message", null);
    add(message, CORE, "Code", error == null ? "0" : "1");
    add(message, CORE, "Text", error == null ? "document saved" : error);
    add(message, CORE, "Level", error == null ? "INFORMATION" : "ERROR");
    return res;
  }
}
