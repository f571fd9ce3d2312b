// Replacement helper for the outside SOAP servers: checks HTTP basic authentication, reads the SOAP 1.1 request and writes the answer or a SOAP fault.
package outside;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class SoapServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;
  public static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

  private final Map<String, String> m_users;

  /**
   * @param users the user names and passwords the server accepts (empty: no authentication)
   */
  protected SoapServlet(Map<String, String> users) {
    m_users = users;
  }

  /**
   * Answers the request element of the SOAP body: returns the response element, created in the given document.
   *
   * @throws IllegalArgumentException
   *           for a request the server does not understand (sent as a client fault)
   */
  protected abstract Element answer(Element request, Document response);

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
    if (!authenticated(req.getHeader("Authorization"))) {
      res.setHeader("WWW-Authenticate", "Basic realm=\"" + getClass().getSimpleName() + "\"");
      res.sendError(HttpServletResponse.SC_UNAUTHORIZED);
      return;
    }
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      Document in = f.newDocumentBuilder().parse(req.getInputStream());
      Element body = child(in.getDocumentElement(), SOAP_NS, "Body");
      Element request = body == null ? null : child(body, null, null);
      if (request == null) {
        throw new IllegalArgumentException("no request in the SOAP body");
      }
      Document out = f.newDocumentBuilder().newDocument();
      Element answer;
      try {
        answer = answer(request, out);
      }
      catch (IllegalArgumentException e) {
        answer = fault(out, "Client", e.getMessage());
        res.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
      Element envelope = out.createElementNS(SOAP_NS, "soap:Envelope");
      Element outBody = out.createElementNS(SOAP_NS, "soap:Body");
      out.appendChild(envelope).appendChild(outBody).appendChild(answer);
      res.setContentType("text/xml; charset=utf-8");
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(out), new StreamResult(res.getOutputStream()));
    }
    catch (Exception e) {
      if (!res.isCommitted()) {
        res.sendError(HttpServletResponse.SC_BAD_REQUEST, String.valueOf(e.getMessage()));
      }
    }
  }

  private boolean authenticated(String header) {
    if (m_users.isEmpty()) {
      return true;
    }
    if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
      return false;
    }
    String credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
    int i = credentials.indexOf(':');
    return i > 0 && credentials.substring(i + 1).equals(m_users.get(credentials.substring(0, i)));
  }

  private static Element fault(Document out, String code, String text) {
    Element fault = out.createElementNS(SOAP_NS, "soap:Fault");
    fault.appendChild(out.createElement("faultcode")).setTextContent("soap:" + code);
    fault.appendChild(out.createElement("faultstring")).setTextContent(text);
    return fault;
  }

  /**
   * The first child element with that namespace and local name (null: any).
   */
  protected static Element child(Element parent, String ns, String name) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && (name == null || name.equals(n.getLocalName())) && (ns == null || ns.equals(n.getNamespaceURI()))) {
        return (Element) n;
      }
    }
    return null;
  }

  /**
   * The trimmed text of the child element (of any namespace), null if it is missing or empty.
   */
  protected static String text(Element parent, String name) {
    Element e = child(parent, null, name);
    String t = e == null ? null : e.getTextContent().trim();
    return t == null || t.isEmpty() ? null : t;
  }

  /**
   * Appends an unqualified child element with the text (none for null).
   */
  protected static Element add(Element parent, String name, String text) {
    return add(parent, null, name, text);
  }

  /**
   * Appends a child element of the namespace (null: unqualified) with the text (none for null).
   */
  protected static Element add(Element parent, String ns, String name, String text) {
    Element e = ns == null ? parent.getOwnerDocument().createElement(name) : parent.getOwnerDocument().createElementNS(ns, name);
    if (text != null) {
      e.setTextContent(text);
    }
    parent.appendChild(e);
    return e;
  }
}
