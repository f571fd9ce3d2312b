// Replacement helper for the outside REST servers: reads the JSON request body and writes JSON answers.
package outside;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public abstract class JsonServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;
  protected static final ObjectMapper MAPPER = new ObjectMapper();

  /**
   * The JSON document of the request body; null after answering 400 (no JSON or empty).
   */
  protected static JsonNode read(HttpServletRequest req, HttpServletResponse res) throws IOException {
    JsonNode doc;
    try {
      doc = MAPPER.readTree(req.getInputStream());
    }
    catch (IOException e) {
      error(res, HttpServletResponse.SC_BAD_REQUEST, "no JSON: " + e.getMessage());
      return null;
    }
    if (doc == null || doc.isMissingNode()) {
      error(res, HttpServletResponse.SC_BAD_REQUEST, "empty request");
      return null;
    }
    return doc;
  }

  protected static void error(HttpServletResponse res, int status, String message) throws IOException {
    write(res, status, MAPPER.createObjectNode().put("error", message));
  }

  protected static void write(HttpServletResponse res, int status, JsonNode body) throws IOException {
    res.setStatus(status);
    res.setContentType("application/json;charset=UTF-8");
    MAPPER.writeValue(res.getOutputStream(), body);
  }
}
