// Replacement for the service the complex publish job posts each customer complex to (POST <endpoint><complex no> with the
// complex's directory customers "sd" (id, type KORR or BILL) and address customers "ltv" (id)): keeps the last publication of
// each complex.
package outside;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fasterxml.jackson.databind.JsonNode;

public class ComplexPublishServer extends JsonServlet {
  private static final long serialVersionUID = 1L;

  private final Map<String, JsonNode> m_complexes = new ConcurrentHashMap<String, JsonNode>();

  /** The last publication of the complex, null if none. */
  public JsonNode getComplex(String complexNo) {
    return m_complexes.get(complexNo);
  }

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
    String complexNo = req.getPathInfo() == null ? "" : req.getPathInfo().substring(1);
    JsonNode doc = read(req, res);
    if (doc == null) {
      return;
    }
    String fault = complexNo.isEmpty() ? "no complex number" : !doc.path("sd").isArray() || !doc.path("ltv").isArray() ? "sd and ltv lists required" : null;
    for (JsonNode customer : doc.path("sd")) {
      String type = customer.path("type").asText();
      fault = customer.path("id").asText().isEmpty() || !("KORR".equals(type) || "BILL".equals(type)) ? "sd customer without id or type KORR/BILL" : fault;
    }
    for (JsonNode customer : doc.path("ltv")) {
      fault = customer.path("id").asText().isEmpty() ? "ltv customer without id" : fault;
    }
    if (fault != null) {
      error(res, HttpServletResponse.SC_BAD_REQUEST, fault);
      return;
    }
    m_complexes.put(complexNo, doc);
    write(res, HttpServletResponse.SC_OK, MAPPER.createObjectNode().put("complex", complexNo).put("customers", doc.path("sd").size() + doc.path("ltv").size()));
  }
}
