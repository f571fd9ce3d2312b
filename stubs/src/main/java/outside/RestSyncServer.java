// Replacement for the REST target the sync job posts customers and contracts to (an OAuth2 token endpoint and a JSON data
// endpoint): issues bearer tokens for the configured client and user, and keeps the JSON documents posted with a valid token.
package outside;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class RestSyncServer extends JsonServlet {
  private static final long serialVersionUID = 1L;

  private final Map<String, String> m_users;
  private final Map<String, String> m_clients;
  private final long m_tokenMillis;
  /** token -> expiry time */
  private final Map<String, Long> m_tokens = new ConcurrentHashMap<String, Long>();
  /** data path -> documents posted to it */
  private final Map<String, List<JsonNode>> m_documents = new ConcurrentHashMap<String, List<JsonNode>>();

  /**
   * @param clients
   *          the OAuth2 clients (id -> secret); users: the users of the password grant (name -> password)
   */
  public RestSyncServer(Map<String, String> users, Map<String, String> clients, long tokenSeconds) {
    m_users = users;
    m_clients = clients;
    m_tokenMillis = tokenSeconds * 1000L;
  }

  /**
   * The documents posted to the data path (e.g. "/customers"), oldest first.
   */
  public List<JsonNode> getDocuments(String path) {
    List<JsonNode> docs = m_documents.get(path);
    return docs == null ? new ArrayList<JsonNode>() : new ArrayList<JsonNode>(docs);
  }

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
    String path = req.getPathInfo() == null ? "" : req.getPathInfo();
    if (path.equals("/oauth2/token")) {
      token(req, res);
    }
    else if (path.startsWith("/data/")) {
      data(path.substring("/data".length()), req, res);
    }
    else {
      res.sendError(HttpServletResponse.SC_NOT_FOUND);
    }
  }

  private void token(HttpServletRequest req, HttpServletResponse res) throws IOException {
    String grant = req.getParameter("grant_type");
    String client = req.getParameter("client_id");
    boolean clientOk = client != null && req.getParameter("client_secret") != null && req.getParameter("client_secret").equals(m_clients.get(client));
    boolean userOk = "client_credentials".equals(grant)
        || ("password".equals(grant) && req.getParameter("username") != null && req.getParameter("password") != null && req.getParameter("password").equals(m_users.get(req.getParameter("username"))));
    // An unknown grant type gets invalid_grant here, as a wrong password does; OAuth2 answers it
    // with unsupported_grant_type.
    if (!clientOk || !userOk) {
      write(res, HttpServletResponse.SC_BAD_REQUEST, MAPPER.createObjectNode().put("error", clientOk ? "invalid_grant" : "invalid_client"));
      return;
    }
    String token = UUID.randomUUID().toString();
    m_tokens.put(token, System.currentTimeMillis() + m_tokenMillis);
    String base = req.getRequestURL().toString();
    ObjectNode answer = MAPPER.createObjectNode();
    answer.put("access_token", token);
    answer.put("instance_url", base.substring(0, base.length() - "/oauth2/token".length()) + "/data");
    answer.put("token_type", "Bearer");
    answer.put("issued_at", String.valueOf(System.currentTimeMillis()));
    write(res, HttpServletResponse.SC_OK, answer);
  }

  /**
   * Whether the request carries a bearer token this server issued and that has not expired (else answers 401); the other
   * REST replacements accept its tokens too.
   */
  boolean authorized(HttpServletRequest req, HttpServletResponse res) throws IOException {
    String auth = req.getHeader("Authorization");
    // Only the exact prefix "Bearer " counts, unlike HTTP, whose auth scheme names ignore case.
    Long expiry = auth != null && auth.startsWith("Bearer ") ? m_tokens.get(auth.substring(7).trim()) : null;
    if (expiry == null || expiry < System.currentTimeMillis()) {
      error(res, HttpServletResponse.SC_UNAUTHORIZED, "invalid or expired token");
      return false;
    }
    return true;
  }

  private void data(String path, HttpServletRequest req, HttpServletResponse res) throws IOException {
    JsonNode doc = authorized(req, res) ? read(req, res) : null;
    if (doc == null) {
      return;
    }
    m_documents.computeIfAbsent(path, p -> new ArrayList<JsonNode>()).add(doc);
    write(res, HttpServletResponse.SC_OK, MAPPER.createObjectNode().put("received", doc.isArray() ? doc.size() : 1));
  }
}
